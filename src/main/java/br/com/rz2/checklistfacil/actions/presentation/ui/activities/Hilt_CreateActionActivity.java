package br.com.rz2.checklistfacil.actions.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import he.g_2;

/**
 * Activity base that injects its subclass once and holds the saved-state holder from onCreate
 * until onDestroy.
 */
public abstract class Hilt_CreateActionActivity extends ComponentActivity implements je.b_2 {
  private volatile he.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private g_2 savedStateHandleHolder;

  Hilt_CreateActionActivity() {
    _initHiltInternal();
  }

  Hilt_CreateActionActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public je.b_2 componentManager() {
    return getComponentManager();
  }

  public final he.a_2 getComponentManager() {
    // Double-checked locking: the volatile field publishes the manager, so createComponentManager
    // runs at most once even when several threads call this.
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
    // The flag makes repeated calls a no-op. It is set before injecting, so a call made during
    // injection cannot inject twice.
    if (!injected) {
      injected = true;
      ((CreateActionActivity_GeneratedInjector) this.generatedComponent()).injectCreateActionActivity((CreateActionActivity) je.d_2.a(this));
    }
  }

  private void initSavedStateHandleHolder() {
    // The holder is only set when the application implements the same interface. Otherwise it
    // stays null and onDestroy skips it.
    if (getApplication() instanceof je.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  private void _initHiltInternal() {
    // Registered from both constructors, so injection happens inside ComponentActivity.onCreate,
    // before the subclass code after super.onCreate.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected he.a_2 createComponentManager() {
    return new he.a_2(this);
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate so that injection is done and the default creation extras exist.
    initSavedStateHandleHolder();
  }

  @Override
  @CallSuper
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ge.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
