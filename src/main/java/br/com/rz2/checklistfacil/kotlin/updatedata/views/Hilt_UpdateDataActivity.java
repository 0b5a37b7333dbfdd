/*
 * Wires Hilt dependency injection into UpdateDataActivity as its abstract superclass. The
 * constructor registers a listener so inject() runs once the activity's context becomes available.
 * inject() fetches the activity component through the lazily created component manager and hands
 * the concrete activity to the injector. onCreate then takes the saved-state handle holder from
 * the same manager, and onDestroy clears it. The default ViewModel factory is routed through Hilt
 * so view models can receive injected dependencies.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import br.com.rz2.checklistfacil.kotlin.BaseActivity;

public abstract class Hilt_UpdateDataActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Makes inject() act at most once, even if the context-available callback fires again.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built instance
     * created on another thread.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;

    class ContextAvailableListener implements OnContextAvailableListener {
        @Override
        public void onContextAvailable(Context context) {
            // Runs injection as soon as a context exists, so injected fields are set before
            // subclass code in onCreate reads them.
            inject();
        }
    }

    Hilt_UpdateDataActivity() {
        componentManager = null;
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener());
    }

    private void initSavedStateHandleHolder() {
        // The holder stays null when the application does not implement GeneratedComponentManagerHolder, which is why
        // onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default ViewModel creation extras before
            // it is used.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Called only from getComponentManager while holding the lock; a subclass may override it to
     * supply another manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public GeneratedComponentManager<Object> componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object object = componentManagerLock;
            synchronized (object) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so Hilt builds its own view models and the default factory
        // handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does nothing; this object
            // must be an UpdateDataActivity for the cast that follows.
            injected = true;
            ((UpdateDataActivity_GeneratedInjector) generatedComponent()).injectUpdateDataActivity(UnsafeCasts.<UpdateDataActivity>unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, which has already fired the context listener and so
        // injection.
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never set it, for example when the application is
        // not a component holder.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
