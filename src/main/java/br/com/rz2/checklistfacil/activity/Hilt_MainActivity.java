/*
 * Connects MainActivity to Hilt injection on top of BaseActivity. Its constructor registers a
 * context-available listener. That listener's inject() casts the component from a lazily made
 * ActivityComponentManager to MainActivity_GeneratedInjector and injects the subclass only once.
 * onCreate attaches a SavedStateHandleHolder from that manager and onDestroy clears it. The
 * default ViewModel factory goes through Hilt.
 */
package br.com.rz2.checklistfacil.activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;

abstract class Hilt_MainActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {
  
  /**
   * Volatile so that the lock-free read in activityComponentManager() never sees a manager that is
   * only partly constructed.
   */
  private volatile ActivityComponentManager componentManager;
  

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity calls this listener during onCreate, which is when injection takes place.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  /**
   * Provides the ActivityComponentManager, creating it once on first use.
   */
  public final ActivityComponentManager activityComponentManager() {
    // The first check avoids locking once the manager exists. The second check, made under the
    // lock, stops a concurrent caller from replacing it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ActivityComponentManager for this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Sets up our {@link SavedStateHandleHolder} when the application provides a component.
   */
  private void initSavedStateHandleHolder() {
    // A non-holder Application leaves the holder null, and the null check in onDestroy covers that
    // case.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder; a valid holder is left unchanged.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Flipping the flag before the injector call makes any repeated callback a no-op.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clear the SavedStateHandle holder when this activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles the ViewModels it knows and hands the rest to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Its initializer runs before the constructor registers the listener, so it never resets a
   * completed injection.
   */
  private boolean injected = false;
}
