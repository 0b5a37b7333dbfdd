/*
 * Gives typed access to the two views of the fragment_file_manager layout: a RecyclerView and a
 * LinearLayout named noMidia. Callers get it from inflate, which builds the views, or from bind,
 * which wraps views that already exist. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call the library with the fixed layout id; the
 * constructor sets both fields once.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

public abstract class FragmentFileManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noMidia;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the two views; no listeners, adapters or state are set up here.
   */
  protected FragmentFileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noMidia, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMidia = noMidia;
    this.recyclerView = recyclerView;
  }

  /**
   * attachToRoot false lets a fragment return the root from onCreateView while root still supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerBinding>inflateInternal(inflater, R.layout.fragment_file_manager, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent; the caller places the returned root.
   */
  @NonNull
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileManagerBinding>inflateInternal(inflater, R.layout.fragment_file_manager, null, false, component);
  }

  /**
   * Wraps an existing view tree built from fragment_file_manager without inflating again.
   */
  public static FragmentFileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileManagerBinding)bind(component, view, R.layout.fragment_file_manager);
  }
}
