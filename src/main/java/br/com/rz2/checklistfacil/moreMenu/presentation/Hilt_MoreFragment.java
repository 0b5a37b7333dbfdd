package br.com.rz2.checklistfacil.moreMenu.presentation;

import Ah.f_2;

import Ch.b_2;
import Ch.c_2;
import Ch.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.p_2;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import injection.MoreFragmentInjector;

import wh.a_2;

@Instrumented
public abstract class Hilt_MoreFragment extends p_2 implements b_2,
    TraceFieldInterface {
  /**
   * Wraps the host context once; reused for every later getContext() call.
   */
  private ContextWrapper contextWrapper;

  private boolean hasHiltContext;

  /**
   * Volatile so the double checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile f_2 componentManager;

  public Trace _nr_trace;

  private final Object componentLock = new Object();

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
    // Re-attaching to a different activity is rejected because the cached context wrapper would
    // still point at the old one.
    c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  Hilt_MoreFragment() {
  }

  private void initContextWrapper() {
    // Only the first attach creates the wrapper; later calls keep the existing one.
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      hasHiltContext = a_2.a(super.getContext());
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached, unless the base context was marked as a Hilt context, in which
    // case the cached wrapper is returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be supplied through Hilt.
    return zh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final f_2 getComponentManager() {
    // Checked again inside the lock so two threads racing here create only one manager.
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
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with the wrapped context so inflated views see the same context as
    // getContext().
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  protected void inject() {
    // Guards against injecting twice when both onAttach overloads run for the same attach.
    if (!injected) {
      injected = true;
      ((MoreFragmentInjector) generatedComponent()).injectMoreFragment((MoreFragment) d_2.a(this));
    }
  }
}
