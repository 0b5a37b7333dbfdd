/*
 * Supplies Hilt injection for DashboardsActivity on top of BaseActivity. A context-available
 * listener registered in the constructor triggers inject. inject casts the lazily created
 * component to DashboardsActivity_GeneratedInjector and injects the activity once. onCreate sets
 * up the SavedStateHandleHolder after super.onCreate, onDestroy clears it, and the default
 * view-model factory is wrapped through DefaultViewModelFactories.
 */
package br.com.rz2.checklistfacil.dashboards.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;

/**
 * Abstract and package-private, so only a subclass in this package, the one that inject casts to
 * DashboardsActivity, is ever instantiated.
 */
abstract class Hilt_DashboardsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager never hands out a partly built
   * manager to another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set on the first injection so that later calls to inject do nothing.
   */
  private boolean injected = false;

  Hilt_DashboardsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registering in the constructor ensures injection happens when the context is first
    // available, before subclass code in onCreate reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;
  private void initSavedStateHandleHolder() {
    // The holder is only obtained when the application is a Hilt component holder; otherwise it
    // stays null.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder first receives the activity's default view-model creation extras.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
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
    // Null when initSavedStateHandleHolder skipped setup, in which case there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory from super, so Hilt view models and ordinary ones both resolve through a
    // single factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity's fields once.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a nested call made during injection returns
      // without injecting again.
      injected = true;
      ((DashboardsActivity_GeneratedInjector) generatedComponent()).injectDashboardsActivity(UnsafeCasts.<DashboardsActivity>unsafeCast(this));
    }
  }
}
