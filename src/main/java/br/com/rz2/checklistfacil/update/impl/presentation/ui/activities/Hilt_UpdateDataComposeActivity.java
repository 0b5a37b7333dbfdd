package br.com.rz2.checklistfacil.update.impl.presentation.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import he.g_2;

/**
 * Generated base class that performs the Hilt injection of
 * {@link UpdateDataComposeActivity}.
 */
public abstract class Hilt_UpdateDataComposeActivity extends ComponentActivity
        implements je.b_2 {
    /**
     * Written once under the lock and read without it, so it is volatile: a thread that sees it
     * non-null also sees the finished object.
     */
    private volatile he.a_2 componentManager;
    private g_2 savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @SuppressWarnings("unused")
    Hilt_UpdateDataComposeActivity() {
        // Injection is tied to the context-available callback rather than run here, because the
        // activity has no context yet while it is being constructed.
        _initHiltInternal();
    }

    public je.b_2 componentManager() {
        return getComponentManager();
    }

    public final he.a_2 getComponentManager() {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner
        // test keeps two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
                new e.b_2() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolder() {
        // When the application does not implement je.b_2 the holder stays null, which is why
        // onDestroy checks it before use.
        if (!(getApplication() instanceof je.b_2)) {
            return;
        }

        savedStateHandleHolder =
                getComponentManager().b();
        if (savedStateHandleHolder.b()) {
            savedStateHandleHolder.c(
                    getDefaultViewModelCreationExtras());
        }
    }

    protected he.a_2 createComponentManager() {
        return new he.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ge.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag makes injection happen at most once, even if the callback fires again.
        if (!injected) {
            injected = true;
            ((UpdateDataComposeActivity_GeneratedInjector) generatedComponent())
                    .injectUpdateDataComposeActivity(
                            (UpdateDataComposeActivity) je.d_2.a(this));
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
}
