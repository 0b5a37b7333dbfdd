/*
 * Holds typed references to the views of the fragment_tab_checklist_completed layout, as final
 * fields set once in the protected constructor. The fields form three parallel groups: Fail,
 * WaitingSync and SuccessfulSync. Each group has a container and a header LinearLayout, a title
 * and a counter TextView, a collapse ImageView and a RecyclerView. Alongside the groups sit a
 * NestedScrollView, two more ImageViews and the included noChecklistsView binding. The inflate
 * overloads build the tree from the layout, and bind wraps one that already exists; both go
 * through ViewDataBinding with the layout id and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

/**
 * The class is abstract, so only a subclass that locates the views, such as
 * FragmentTabChecklistCompletedBindingImpl, can construct it. Callers get instances through the
 * static factories.
 */
public abstract class FragmentTabChecklistCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewFailCollapse;

  @NonNull
  public final ImageView imageViewSuccessfulSyncCollapse;

  @NonNull
  public final ImageView imageViewWaitingSyncCollapse;

  /**
   * This is the Fail group's container and header row. The group's title, counter, collapse icon
   * and list are in the TextView, ImageView and RecyclerView fields further down. The other two
   * groups repeat the same shape.
   */
  @NonNull
  public final LinearLayout linearLayoutChecklistsFail;

  @NonNull
  public final LinearLayout linearLayoutChecklistsFailHeader;

  @NonNull
  public final LinearLayout linearLayoutChecklistsSuccessfulSync;

  @NonNull
  public final LinearLayout linearLayoutChecklistsSuccessfulSyncHeader;

  @NonNull
  public final LinearLayout linearLayoutChecklistsWaitingSync;

  @NonNull
  public final LinearLayout linearLayoutChecklistsWaitingSyncHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This is the only field that holds a binding rather than a view. The subclass registers it as a
   * child and observes it as local field 0.
   */
  @NonNull
  public final app.ui.binding.TwoTextBaseBinding noChecklistsView;

  /**
   * There is one list per group. The order of the three list fields is alphabetical (fail,
   * successful sync, waiting sync), not the order in which the groups are mapped in the subclass.
   */
  @NonNull
  public final RecyclerView recyclerViewChecklistsFail;

  @NonNull
  public final RecyclerView recyclerViewChecklistsSuccessfulSync;

  @NonNull
  public final RecyclerView recyclerViewChecklistsWaitingSync;

  /**
   * Each group has a title TextView and a counter TextView. In the waiting-sync and
   * successful-sync groups, the title field's name has no Title suffix.
   */
  @NonNull
  public final TextView textViewChecklistsFailCounter;

  @NonNull
  public final TextView textViewChecklistsFailTitle;

  @NonNull
  public final TextView textViewChecklistsSuccessfulSync;

  @NonNull
  public final TextView textViewChecklistsSuccessfulSyncCounter;

  @NonNull
  public final TextView textViewChecklistsWaitingSync;

  @NonNull
  public final TextView textViewChecklistsWaitingSyncCounter;

  /**
   * Parameters follow the alphabetical order of the field names. Many share a type, so swapping
   * two of them compiles and wires the wrong view. FragmentTabChecklistCompletedBindingImpl fills
   * them from its slots, for example imageView from slot 5 and noChecklistsView from slot 1. It
   * passes 1 as _localFieldCount, for the single included binding.
   */
  protected FragmentTabChecklistCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageView2,
      ImageView imageViewFailCollapse, ImageView imageViewSuccessfulSyncCollapse,
      ImageView imageViewWaitingSyncCollapse, LinearLayout linearLayoutChecklistsFail,
      LinearLayout linearLayoutChecklistsFailHeader, LinearLayout linearLayoutChecklistsSuccessfulSync,
      LinearLayout linearLayoutChecklistsSuccessfulSyncHeader,
      LinearLayout linearLayoutChecklistsWaitingSync,
      LinearLayout linearLayoutChecklistsWaitingSyncHeader, NestedScrollView nestedScrollView,
      app.ui.binding.TwoTextBaseBinding noChecklistsView, RecyclerView recyclerViewChecklistsFail,
      RecyclerView recyclerViewChecklistsSuccessfulSync,
      RecyclerView recyclerViewChecklistsWaitingSync, TextView textViewChecklistsFailCounter,
      TextView textViewChecklistsFailTitle, TextView textViewChecklistsSuccessfulSync,
      TextView textViewChecklistsSuccessfulSyncCounter,
      TextView textViewChecklistsWaitingSync, TextView textViewChecklistsWaitingSyncCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewFailCollapse = imageViewFailCollapse;
    this.imageViewSuccessfulSyncCollapse = imageViewSuccessfulSyncCollapse;
    this.imageViewWaitingSyncCollapse = imageViewWaitingSyncCollapse;
    this.linearLayoutChecklistsFail = linearLayoutChecklistsFail;
    this.linearLayoutChecklistsFailHeader = linearLayoutChecklistsFailHeader;
    this.linearLayoutChecklistsSuccessfulSync = linearLayoutChecklistsSuccessfulSync;
    this.linearLayoutChecklistsSuccessfulSyncHeader = linearLayoutChecklistsSuccessfulSyncHeader;
    this.linearLayoutChecklistsWaitingSync = linearLayoutChecklistsWaitingSync;
    this.linearLayoutChecklistsWaitingSyncHeader = linearLayoutChecklistsWaitingSyncHeader;
    this.nestedScrollView = nestedScrollView;
    this.noChecklistsView = noChecklistsView;
    this.recyclerViewChecklistsFail = recyclerViewChecklistsFail;
    this.recyclerViewChecklistsSuccessfulSync = recyclerViewChecklistsSuccessfulSync;
    this.recyclerViewChecklistsWaitingSync = recyclerViewChecklistsWaitingSync;
    this.textViewChecklistsFailCounter = textViewChecklistsFailCounter;
    this.textViewChecklistsFailTitle = textViewChecklistsFailTitle;
    this.textViewChecklistsSuccessfulSync = textViewChecklistsSuccessfulSync;
    this.textViewChecklistsSuccessfulSyncCounter = textViewChecklistsSuccessfulSyncCounter;
    this.textViewChecklistsWaitingSync = textViewChecklistsWaitingSync;
    this.textViewChecklistsWaitingSyncCounter = textViewChecklistsWaitingSyncCounter;
  }

  @NonNull
  public static FragmentTabChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // This has the same effect as calling the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentTabChecklistCompletedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklist_completed, null, false, component);
  }

  @NonNull
  public static FragmentTabChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTabChecklistCompletedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklist_completed, root, attachToRoot, component);
  }

  public static FragmentTabChecklistCompletedBinding bind(@NonNull View view) {
    // This has the same effect as passing the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabChecklistCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general return type. The view must come from
    // fragment_tab_checklist_completed for the layout id to match.
    return (FragmentTabChecklistCompletedBinding)bind(component, view, R.layout.fragment_tab_checklist_completed);
  }
}
