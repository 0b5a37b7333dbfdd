package br.com.rz2.checklistfacil.activity;

import Ah.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;

/**
 * Base for ChecklistActivityVersion2. It creates its component manager lazily and injects the
 * activity once the context is available.
 */
abstract class Hilt_ChecklistActivityVersion2 extends BaseActivity
    implements Ch.b_2 {
  private volatile Ah.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Ch.b_2 componentManager() {
    return componentManager_2();
  }

  /**
   * Double-checked locking: the volatile field publishes the manager to other threads, and the
   * lock ensures it is created only once.
   */
  public final Ah.a_2 componentManager_2() {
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
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private g_2 savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application implements Ch.b_2. Otherwise it stays null
    // and onDestroy skips it.
    if (getApplication() instanceof Ch.b_2) {
      savedStateHandleHolder = componentManager_2().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  protected Ah.a_2 createComponentManager() {
    return new Ah.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return zh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes repeated context callbacks inject only once.
    if (!injected) {
      injected = true;
      ((ChecklistActivityVersion2_GeneratedInjector) generatedComponent()).injectChecklistActivityVersion2((ChecklistActivityVersion2) Ch.d_2.a(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }
}
