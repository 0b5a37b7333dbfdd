package br.com.rz2.checklistfacil.dashboards.activity;

import Ah.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0_2;

import br.com.rz2.checklistfacil.activity.base.BaseActivity;

/**
 * Base class that injects DashboardsActivity once and owns its generated component.
 */
abstract class Hilt_DashboardsActivity extends BaseActivity implements Ch.b_2 {
  private volatile Ah.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from running its injection more than once.
   */
  private boolean injected = false;

  Hilt_DashboardsActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The constructor has no context yet, so injection waits for this callback.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private g_2 savedStateHandleHolder;
  private void initSavedStateHandleHolder() {
    // The holder exists only when the application provides a generated component; onDestroy skips
    // it when null.
    if (getApplication() instanceof Ch.b_2) {
      this.savedStateHandleHolder = componentManager().b();
      if(savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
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
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public i0_2.c_2 getDefaultViewModelProviderFactory() {
    return zh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager.
   */
  public final Ah.a_2 componentManager() {
    // Double-checked locking on a volatile field, so one manager is built even with concurrent
    // callers.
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
   * Creates the component manager. Subclasses may override this.
   */
  protected Ah.a_2 createComponentManager() {
    return new Ah.a_2(this);
  }

  /**
   * Injects the activity's fields once.
   */
  protected void inject() {
    if (!injected) {
      // Flag is set first, so a repeated callback returns without injecting again.
      injected = true;
      ((DashboardsActivity_GeneratedInjector) generatedComponent()).injectDashboardsActivity(((DashboardsActivity) Ch.d_2.a(this)));
    }
  }
}
