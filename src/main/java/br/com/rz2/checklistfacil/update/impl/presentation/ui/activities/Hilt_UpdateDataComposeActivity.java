/*
 * Injects the dependencies of UpdateDataComposeActivity through Hilt. Each constructor registers a
 * context-available listener, and that listener calls inject() once. inject() casts the activity
 * component to its injector interface and fills in the activity's fields. The component manager is
 * built lazily, under double-checked locking, the first time it is requested. onCreate binds the
 * saved-state holder to that component and onDestroy clears it. Default ViewModel factories go
 * through Hilt's activity factory, which wraps the platform default.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base class that performs the Hilt injection of
 * {@link UpdateDataComposeActivity}.
 */
public abstract class Hilt_UpdateDataComposeActivity extends ComponentActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in getComponentManager can read a fully built
     * manager without taking the lock on every call.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Stops inject() from running the injector more than once for this instance.
     */
    private boolean injected = false;

    @SuppressWarnings("unused")
    Hilt_UpdateDataComposeActivity() {
        // Injection is tied to the context becoming available, which ComponentActivity reports
        // during its own onCreate, so injected fields are set before the subclass's onCreate
        // continues past its super call.
        _initHiltInternal();
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("unused")
    Hilt_UpdateDataComposeActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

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
        // When the application does not implement GeneratedComponentManagerHolder the holder stays null, which is why
        // onDestroy checks it before use.
        if (!(getApplication() instanceof GeneratedComponentManagerHolder)) {
            return;
        }

        savedStateHandleHolder =
                getComponentManager().getSavedStateHandleHolder();
        // An invalid holder is given this activity's default view-model creation extras before it
        // is used.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(
                    getDefaultViewModelCreationExtras());
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so that view models requested from this activity can
        // be built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so a re-entrant or repeated call does
            // nothing.
            injected = true;
            ((UpdateDataComposeActivity_GeneratedInjector) generatedComponent())
                    .injectUpdateDataComposeActivity(
                            UnsafeCasts.<UpdateDataComposeActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected the
        // activity.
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
