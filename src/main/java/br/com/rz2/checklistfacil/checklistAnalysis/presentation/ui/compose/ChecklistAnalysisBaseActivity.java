/*
 * Hilt base class of the analysis screen. The constructor registers a listener that runs inject
 * once a context exists, so the injected fields are set before the subclass's own onCreate code.
 * onCreate then links a SavedStateHandleHolder taken from the component manager, and onDestroy
 * clears it. The default view model factory is wrapped so that Hilt can provide the screen's view
 * models.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChecklistAnalysisComponentActivity, the checklist analysis screen: builds the activity
 * component lazily and injects the screen's fields once, when the activity first gets a context.
 */
public abstract class ChecklistAnalysisBaseActivity extends ComponentActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Stays null when the application holds no generated component, which is why onDestroy checks it
   * before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so that a manager written inside the lock is seen fully by threads that read it
   * outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that the injector runs only once, even if the context listener fires again.
   */
  private boolean injected = false;

  ChecklistAnalysisBaseActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this at the start of its onCreate, so the fields are injected
    // before the code a subclass runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Only an application that holds a generated component can supply the holder.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // A holder marked invalid is given the activity's default view model creation extras.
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
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check inside the lock keeps two threads from each creating one.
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
      // Set before the injector runs, so a reentrant call does nothing.
      injected = true;
      ((ChecklistAnalysisComponentActivity_GeneratedInjector) generatedComponent()).injectChecklistAnalysisComponentActivity(UnsafeCasts.<ChecklistAnalysisComponentActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
