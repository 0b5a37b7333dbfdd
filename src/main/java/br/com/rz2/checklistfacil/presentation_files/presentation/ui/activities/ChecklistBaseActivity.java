/*
 * Injection is triggered by a context listener registered in the constructor. onCreate then sets
 * up a saved-state holder from the same lazily created component manager, and onDestroy clears it.
 * View models are created through Hilt's factory, which wraps the default one.
 */
package br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.common.activities.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the compose camera screens (OldPictureCameraComposeActivity and
 * ImageRecognitionCameraComposeActivity): builds the activity component lazily, injects the
 * screen once it gets a context, and gives its view models Hilt's factory.
 */
public abstract class ChecklistBaseActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The constructor is package-private, so subclasses must be in this package. It registers the
   * injection listener before any context exists.
   */
  ChecklistBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The listener fires during activity creation, so fields are injected before any subclass
        // code that follows super.onCreate.
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the application is itself a Hilt component holder. Otherwise
    // it stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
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
    return activityComponentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    // This is double-checked locking. volatile makes a manager written by one thread visible to
    // the others, and the second null check under the lock stops two threads from each creating
    // one.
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
    // The flag ensures injection runs only once, even if the listener fires again.
    if (!injected) {
      injected = true;
      Object component = generatedComponent();
      // Only the two listed screen types are injected. Any other subclass is marked as injected
      // with nothing set.
      if (this instanceof OldPictureCameraComposeActivity) {
        ((OldPictureCameraComposeActivity_GeneratedInjector) component).injectOldPictureCameraComposeActivity(UnsafeCasts.<OldPictureCameraComposeActivity>unsafeCast(this));
      } else if (this instanceof ImageRecognitionCameraComposeActivity) {
        ((ImageRecognitionCameraComposeActivity_GeneratedInjector) component).injectImageRecognitionCameraComposeActivity(UnsafeCasts.<ImageRecognitionCameraComposeActivity>unsafeCast(this));
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, which remains the fallback for view models Hilt does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
