/*
 * Abstract base activity that injects CameraXActivity's dependencies through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener, so inject()
 * runs once the activity gets its context, and an injected flag keeps that to a single injection.
 * onCreate fetches the SavedStateHandleHolder when the application is itself a component holder,
 * and onDestroy clears it. ViewModels obtained through the default factory are routed via
 * DefaultViewModelFactories, which wraps the superclass factory.
 */
package br.com.rz2.checklistfacil.activity.camerax.presentation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.kotlin.BaseActivity;

/** An activity that Hilt instruments for injecting dependencies. */
public abstract class Hilt_CameraXActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  public ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /** Registers the OnContextAvailableListener with the activity for injection. */
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  private void initSavedStateHandleHolder() {
    // When the application is not a component holder this is skipped, and savedStateHandleHolder
    // stays null; onDestroy checks for that before clearing.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, using the activity's
      // default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Set before injecting, so any later call to inject() does nothing.
    if (!injected) {
      injected = true;
      // Inject this Activity.
      CameraXActivity_GeneratedInjector injector = ((CameraXActivity_GeneratedInjector) generatedComponent());
      CameraXActivity activity = UnsafeCasts.<CameraXActivity>unsafeCast(this);
      injector.injectCameraXActivity(activity);
    }
  }

  /**
   * Package-private constructor; it hooks injection in before the activity has a context.
   */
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
