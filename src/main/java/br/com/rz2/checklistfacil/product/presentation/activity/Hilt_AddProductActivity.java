/*
 * Base that AddProductActivity extends so Hilt can inject it: a lazily built
 * ActivityComponentManager supplies the activity component, which injects the activity once when
 * its context becomes available. After super.onCreate, the component's SavedStateHandleHolder is
 * fetched and, when invalid, given the default creation extras; onDestroy clears it. View models
 * come from Hilt's activity factory.
 */
package br.com.rz2.checklistfacil.product.presentation.activity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.common.activities.BaseActivity;

/** An activity that Hilt instruments for injecting dependencies into {@link AddProductActivity}. */
public abstract class Hilt_AddProductActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created at most once by activityComponentManager; volatile so a thread that sees it non-null
   * also sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its injection only the first time, even if called again.
   */
  private boolean injected = false;

  public ActivityComponentManager componentManager() {
    return activityComponentManager();
  }

  public final ActivityComponentManager activityComponentManager() {
    // The unlocked check skips the lock once the manager exists; the locked check keeps two
    // threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
        	componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_AddProductActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens during onCreate, before code after
    // super.onCreate reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManagerHolder, the holder stays null, which onDestroy checks before use.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet, so it receives this activity's default ViewModel
      // creation extras.
      if(savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
  	return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped and serves the view models Hilt does not build itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddProductActivity_GeneratedInjector) generatedComponent()).injectAddProductActivity(UnsafeCasts.<AddProductActivity>unsafeCast(this));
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
}
