/*
 * Field injection has to happen before the screen runs its own setup, so the constructor registers
 * a context-available listener that calls inject as the activity's onCreate starts. inject reaches
 * the component through generatedComponent, which builds the component manager on first use. That
 * manager is shared with the saved-state holder set up after super.onCreate, and the holder is
 * cleared again in onDestroy.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.common.activities.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link StartedOnWebChecklistsActivity}: builds the activity component lazily,
 * injects the screen once it gets a context, and gives its view models Hilt's factory.
 */
public abstract class Hilt_StartedOnWebChecklistsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first check in componentManager never sees a half-published
   * manager from another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a second injection if inject is called again, for example by a subclass or a
   * repeated context callback.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  Hilt_StartedOnWebChecklistsActivity() {
    super();
    // The listener must be registered here, before onCreate, because the context-available
    // callback fires inside onCreate and a later registration would miss it.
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

  private SavedStateHandleHolder savedStateHandleHolder;
  private void initSavedStateHandleHolder() {
    // If the application holds no component, the holder stays null and onDestroy skips clearing
    // it.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // When the holder reports itself invalid, it receives the activity's default creation extras
      // so saved-state handles can be built from them.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time injection has already created the component
    // manager.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application was not a component holder at onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /**
   * Lazily creates the component manager.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // second check stops two racing threads from both creating a manager.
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models the component knows come from Hilt and all
    // others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity's fields once.
   */
  protected void inject() {
    // The flag is set before the injector call, so re-entry during injection does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((StartedOnWebChecklistsActivity_GeneratedInjector) generatedComponent()).injectStartedOnWebChecklistsActivity(
          UnsafeCasts.<StartedOnWebChecklistsActivity>unsafeCast(this)
          );
    }
  }
}
