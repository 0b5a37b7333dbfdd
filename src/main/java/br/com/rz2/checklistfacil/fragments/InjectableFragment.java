/*
 * Gives a fragment Hilt-style field injection through a lazily built FragmentComponentManager.
 * Either onAttach overload wraps the host context once and then injects at most once, casting the
 * generated component to ChecklistFragment_GeneratedInjector. getContext, the layout inflater and
 * the default ViewModel factory are all routed through that component so that views and ViewModels
 * created by the fragment can reach it. The component manager is created under a lock, and the
 * wrapper and the injected flag persist for the life of the instance.
 */
package br.com.rz2.checklistfacil.fragments;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Classe Fragment que utiliza injeção automática por Hilt.
 */
abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Guards the lazy creation of the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Written once by componentManager() using double-checked locking, so volatile makes the fully
     * built manager visible to other threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Built on the first attach, or on the first getContext call, and then reused; it is the
     * context that getContext returns.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the flag once, at the moment the wrapper is built; getContext uses it to decide
     * whether a detached fragment returns null.
     */
    private boolean usesParentContext;
    /**
     * Both onAttach overloads can run for one attach, so this flag stops the second call from
     * injecting again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Check for multiple contexts.
        ContextWrapper contextFromWrapper = contextWrapper;
        // A wrapper from an earlier attach must belong to the same activity; attaching to a
        // different activity fails the check instead of silently keeping a stale wrapper.
        Preconditions.checkState(
                contextFromWrapper == null || FragmentComponentManager.findActivity(contextFromWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built only while it is null, so later attaches to the same activity
            // keep the first wrapper and its component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two managers.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a custom component manager. Only called once. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does not
            // inject twice.
            injected = true;
            ((ChecklistFragment_GeneratedInjector) generatedComponent()).injectChecklistFragment(UnsafeCasts.<ChecklistFragment>unsafeCast(this));
        }
    }

    // Generated component implementation.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the fix flag is not disabled, this returns null
        // instead of building a wrapper around a null base context.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one, so injected ViewModels resolve first and
        // others fall back to the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapped context so that views inflated by this fragment
        // can find the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

}
