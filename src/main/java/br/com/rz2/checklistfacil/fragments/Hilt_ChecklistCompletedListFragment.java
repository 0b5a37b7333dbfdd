package br.com.rz2.checklistfacil.fragments;

import injection.ChecklistCompletedListComponent;

import Ch.b_2;
import Ch.c_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import wh.a_2;

/**
 * inject() casts to ListChecklistCompletedListFragment, so only that subclass can extend this
 * class without a cast failure.
 */
abstract class Hilt_ChecklistCompletedListFragment extends BaseFragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private volatile Ah.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject() so that getContext() during injection returns it.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A repeat attach passes only if Ah.f_2.d of the existing wrapper is this same activity.
    c_2.c(
        wrapper == null || Ah.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // Built once; later attaches reuse the first wrapper, hence the activity check above.
    if (contextWrapper == null) {
      contextWrapper = Ah.f_2.b(super.getContext(), this);
      hasBaseContext = a_2.a(super.getContext());
    }
  }

  public final Ah.f_2 getComponentManager() {
    // Double-checked locking; the volatile field lets the unlocked read see a fully assigned
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected Ah.f_2 createComponentManager() {
    return new Ah.f_2(this);
  }

  protected void inject() {
    // Both onAttach overloads can run for one attach; the flag limits injection to one pass.
    if (!injected) {
      injected = true;
      ((ChecklistCompletedListComponent) generatedComponent()).injectListChecklistCompletedListFragment((ListChecklistCompletedListFragment) Ch.d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return zh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    return cloned.cloneInContext(Ah.f_2.c(cloned, this));
  }
}
