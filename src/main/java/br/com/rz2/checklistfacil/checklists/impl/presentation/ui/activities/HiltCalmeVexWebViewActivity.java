package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

import Ah.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0_2;

import br.com.rz2.checklistfacil.common.activities.BaseActivity;

import injectors.StartedOnWebWebViewActivity_GeneratedInjector;

public abstract class HiltCalmeVexWebViewActivity extends BaseActivity implements Ch.b_2 {
  private volatile Ah.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that the fields are injected at most once.
   */
  private boolean injected = false;

  HiltCalmeVexWebViewActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context-available callback because the constructor runs before the
    // activity has a context.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private g_2 savedStateHandleHolder;
  private void initSavedStateHandleHolder() {
    // The holder is created only when the application provides a generated component; otherwise it
    // stays null, which onDestroy checks.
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

  /**
   * Lazily creates the component manager.
   */
  public final Ah.a_2 componentManager() {
    // Double-checked locking: the volatile field lets other threads see a fully built manager
    // without taking the lock.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public i0_2.c_2 getDefaultViewModelProviderFactory() {
    return zh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity's fields once.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated callback cannot inject a second time.
      injected = true;
      ((StartedOnWebWebViewActivity_GeneratedInjector) generatedComponent()).injectCalmeVexWebViewActivity(
          ((CalmeVexWebViewActivity) Ch.d_2.a(this))
          );
    }
  }
}
