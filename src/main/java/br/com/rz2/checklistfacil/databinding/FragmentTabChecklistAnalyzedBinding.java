/*
 * Holds typed references to the views of the fragment_tab_checklist_analyzed layout that callers
 * need, as final fields set once through the protected constructor. Three of the fields are
 * bindings of included layouts rather than plain views. The inflate overloads build the view tree
 * from the layout, and the bind overloads wrap a tree that is already inflated; both pass the
 * layout id to ViewDataBinding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentTabChecklistAnalyzedBindingImpl extends this
 * class and supplies the views it finds.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public abstract class FragmentTabChecklistAnalyzedBinding extends ViewDataBinding {
  /**
   * This holds the binding of an included layout, not a view. The subclass registers it and the
   * next two fields as child bindings, so rebinds and the lifecycle owner pass down to them.
   */
  @NonNull
  public final ContentEmptyReprovedChecklistsBinding contentEmptyReprovedChecklists;

  @NonNull
  public final ContentErrorReprovedChecklistsBinding contentErrorReprovedChecklists;

  @NonNull
  public final ContentLoadingBinding contentLoading;

  @NonNull
  public final LinearLayout linearLayoutChecklists;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * There are two refresh containers. The subclass's include table places
   * content_empty_reproved_checklists inside the view it passes as swipeRefreshLayoutLoading.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutLoading;

  @NonNull
  public final TextView textViewChecklistsCounter;

  /**
   * _localFieldCount is the number of observed local fields that the subclass tracks;
   * FragmentTabChecklistAnalyzedBindingImpl passes 3, one per included binding. Arguments are
   * stored exactly as given. Two arguments of the same type, such as the two SwipeRefreshLayouts,
   * can be swapped without a compile error.
   */
  protected FragmentTabChecklistAnalyzedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentEmptyReprovedChecklistsBinding contentEmptyReprovedChecklists,
      ContentErrorReprovedChecklistsBinding contentErrorReprovedChecklists,
      ContentLoadingBinding contentLoading, LinearLayout linearLayoutChecklists,
      LinearLayout linearLayoutHeader, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayoutContent, SwipeRefreshLayout swipeRefreshLayoutLoading,
      TextView textViewChecklistsCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyReprovedChecklists = contentEmptyReprovedChecklists;
    this.contentErrorReprovedChecklists = contentErrorReprovedChecklists;
    this.contentLoading = contentLoading;
    this.linearLayoutChecklists = linearLayoutChecklists;
    this.linearLayoutHeader = linearLayoutHeader;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayoutContent = swipeRefreshLayoutContent;
    this.swipeRefreshLayoutLoading = swipeRefreshLayoutLoading;
    this.textViewChecklistsCounter = textViewChecklistsCounter;
  }

  @NonNull
  public static FragmentTabChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabChecklistAnalyzedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklist_analyzed, null, false, component);
  }

  @NonNull
  public static FragmentTabChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, or none if root is null.
    return ViewDataBinding.<FragmentTabChecklistAnalyzedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklist_analyzed, root, attachToRoot, component);
  }

  public static FragmentTabChecklistAnalyzedBinding bind(@NonNull View view) {
    // This has the same effect as passing the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabChecklistAnalyzedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type. The view
    // must come from fragment_tab_checklist_analyzed for the layout id to match.
    return (FragmentTabChecklistAnalyzedBinding)bind(component, view, R.layout.fragment_tab_checklist_analyzed);
  }
}
