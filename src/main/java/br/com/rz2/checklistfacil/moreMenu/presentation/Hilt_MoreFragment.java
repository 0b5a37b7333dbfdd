/*
 * Base class for MoreFragment that connects it to the Hilt component. On attach, it wraps the
 * context once and injects the fragment once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then route the context, inflated views and view models
 * through that wrapper and Hilt's factories. The component manager is created lazily and shared by
 * generatedComponent and inject.
 */
package br.com.rz2.checklistfacil.moreMenu.presentation;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

@Instrumented
public abstract class Hilt_MoreFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  private ContextWrapper contextWrapper;

  /**
   * True when the fragment context fix is disabled; in that case getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean hasHiltContext;

  /**
   * Volatile so the double checked locking in componentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  public Trace _nr_trace;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that calling both onAttach overloads injects the fragment only once.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects reattaching to a different activity, because the wrapper and the injected objects
    // were built for the first one. A first attach, with no wrapper yet, always passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  Hilt_MoreFragment() {
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      _nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when detached, as a plain fragment would, unless hasHiltContext says to keep
    // serving the wrapper.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper so that views inflated for this fragment can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant call does not inject twice. The
      // casts assume the component implements MoreFragment_GeneratedInjector and that this object
      // is a MoreFragment.
      injected = true;
      ((MoreFragment_GeneratedInjector) generatedComponent()).injectMoreFragment(UnsafeCasts.<MoreFragment>unsafeCast(this));
    }
  }
}
