package br.com.rz2.checklistfacil.kotlin.updatedata.views;

import Ig.g_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.i0_2;

import br.com.rz2.checklistfacil.kotlin.BaseActivity;

public abstract class Hilt_UpdateDataActivity extends BaseActivity implements Kg.b_2 {
    private boolean injected;
    private g_2 savedStateHandleHolder;
    /**
     * Volatile so the double-checked read in getComponentManager never sees a partly built manager
     * from another thread.
     */
    private volatile Ig.a_2 componentManager;
    private final Object componentManagerLock;

    class ContextAvailableListener implements e.b_2 {
        @Override // e.b_2
        public void onContextAvailable(Context context) {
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
        // Registered in the constructor so injection runs from the context-available callback,
        // without each subclass calling inject itself.
        addOnContextAvailableListener(new ContextAvailableListener());
    }

    private void initSavedStateHandleHolder() {
        // The holder stays null when the application does not implement Kg.b_2, which is why
        // onDestroy checks for null.
        if (getApplication() instanceof Kg.b_2) {
            savedStateHandleHolder = getComponentManager().b();
            if (savedStateHandleHolder.b()) {
                savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    protected Ig.a_2 createComponentManager() {
        return new Ig.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // Kg.b_2
    public Kg.b_2 componentManager() {
        return getComponentManager();
    }

    public final Ig.a_2 getComponentManager() {
        if (componentManager == null) {
            Object object = componentManagerLock;
            synchronized (object) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public i0_2.c_2 getDefaultViewModelProviderFactory() {
        return Hg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Repeated calls do nothing, so members are injected at most once per instance.
        if (!injected) {
            injected = true;
            ((UpdateDataActivity_GeneratedInjector) generatedComponent()).injectUpdateDataActivity((UpdateDataActivity) Kg.d_2.a(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        g_2 savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a();
        }
    }
}
