/*
 * Holds the injection plumbing that NewUpdateDataActivity inherits. The constructor registers a
 * context listener, so inject() runs inside super.onCreate, and the fields are set by the time it
 * returns. onCreate then fetches the SavedStateHandleHolder from the same component manager and
 * fills in view-model creation extras when the holder is invalid. onDestroy clears the holder.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for NewUpdateDataActivity that builds its component lazily and injects its fields
 * once, when the activity first gets a context.
 */
public abstract class Hilt_NewUpdateDataActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Created on the first call to componentManager(), then reused by generatedComponent() and
   * initSavedStateHandleHolder().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NewUpdateDataActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder stays null when the application holds no component; onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Gives the holder the extras it needs to build a SavedStateHandle only when it has none
        // yet; a valid holder is left as it is.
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager() calls it at most
   * once, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again under the lock so two threads that both passed the first check create only
    // one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and the injector call, so if that call throws, a later callback will
      // not retry.
      injected = true;
      ((NewUpdateDataActivity_GeneratedInjector) this.generatedComponent()).injectNewUpdateDataActivity(UnsafeCasts.<NewUpdateDataActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own factory so that view models Hilt knows get their dependencies from
    // the component, while the others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
