/*
 * Base for ChecklistActivityVersion2 that wires Hilt dependency injection. A listener registered
 * in the constructor calls inject once the context is available. inject takes the component from a
 * lazily built ActivityComponentManager and injects the activity through
 * ChecklistActivityVersion2_GeneratedInjector. onCreate prepares a SavedStateHandleHolder after
 * the superclass onCreate, onDestroy clears it, and the default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package br.com.rz2.checklistfacil.activity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class Hilt_ChecklistActivityVersion2 extends BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation below publishes a fully built manager to every
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final GeneratedComponentManager<Object> componentManager() {
    return componentManager_2();
  }

  /**
   * The unlocked null test skips the lock once the manager exists; the locked test stops two
   * threads from each building one.
   */
  public final ActivityComponentManager componentManager_2() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_ChecklistActivityVersion2() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Register the listener to inject the activity
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application implements GeneratedComponentManagerHolder. Otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      // Extras are set only when the holder reports itself invalid.
      savedStateHandleHolder = componentManager_2().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag keeps injection to a single run, even if the context callback fires again.
    if (!injected) {
      injected = true;
      ((ChecklistActivityVersion2_GeneratedInjector) generatedComponent()).injectChecklistActivityVersion2(UnsafeCasts.<ChecklistActivityVersion2>unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
