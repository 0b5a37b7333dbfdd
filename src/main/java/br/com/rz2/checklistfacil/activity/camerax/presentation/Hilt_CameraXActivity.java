package br.com.rz2.checklistfacil.activity.camerax.presentation;

import Ah.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.kotlin.BaseActivity;

/** An activity that Hilt instruments for injecting dependencies. */
public abstract class Hilt_CameraXActivity extends BaseActivity implements Ch.b_2 {
  private volatile Ah.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g_2 savedStateHandleHolder;

  private boolean injected = false;

  public Ch.b_2 componentManager() {
    return getComponentManager();
  }

  /**
   * Double-checked locking: the volatile field plus the lock make sure the component manager is
   * created exactly once across threads.
   */
  public final Ah.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Ah.a_2 createComponentManager() {
    return new Ah.a_2(this);
  }

  /** Registers the OnContextAvailableListener with the activity for injection. */
  private void _initHiltInternal() {
    // Registered in the constructor so injection runs as soon as a context becomes available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // Setup happens only when the application implements this interface; otherwise the holder
    // stays null.
    if (getApplication() instanceof Ch.b_2) {
      savedStateHandleHolder = getComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return zh.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag turns repeated calls into no-ops, so fields are injected only once per instance.
    if (!injected) {
      injected = true;
      // Inject this Activity.
      CameraXActivity_GeneratedInjector injector = ((CameraXActivity_GeneratedInjector) generatedComponent());
      CameraXActivity activity = (CameraXActivity) Ch.d_2.a(this);
      injector.injectCameraXActivity(activity);
    }
  }

  Hilt_CameraXActivity() {
    super();
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder skipped setup, hence the check.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }
}
