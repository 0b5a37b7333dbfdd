/*
 * Exposes the views of the activity_checklist layout as final typed fields, so callers reach them
 * without findViewById. The constructor receives every view already resolved and stores each one
 * once. The inflate overloads build the layout and the bind overloads wrap an existing view. All
 * of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() unless a component is given.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_checklist layout: the drawer root, the included content view and
 * the area list, search and finish views of the drawer.
 */
public abstract class ActivityChecklistBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so they keep pointing at the views of this
   * one inflated tree; a fresh inflation needs a new binding.
   */
  @NonNull public final Button buttonAreasFinish;

  @NonNull public final Button buttonChecklistDetails;

  /**
   * Included layout, so this field is a nested binding rather than a view.
   */
  @NonNull public final ActivityChecklistContentViewBinding contentView;

  @NonNull public final DrawerLayout drawerLayout;

  @NonNull public final ImageView imageViewPendenciesInfo;

  @NonNull public final ProgressBar progressBarFinish;

  @NonNull public final RecyclerView recyclerViewAreas;

  /**
   * The object behind this field is a NavigationView, so only NavigationView members are reachable
   * through it.
   */
  @NonNull public final NavigationView searchEditFrame;

  @NonNull public final SearchView searchViewAreas;

  @NonNull public final TextView textViewAreasFinish;

  @NonNull public final TextView textViewTitle;

  /**
   * Parameters follow the field order, which is alphabetical by field name. A view added to the
   * layout adds a parameter here, and every subclass call has to change with it.
   */
  protected ActivityChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAreasFinish, Button buttonChecklistDetails,
      ActivityChecklistContentViewBinding contentView, DrawerLayout drawerLayout,
      ImageView imageViewPendenciesInfo, ProgressBar progressBarFinish,
      RecyclerView recyclerViewAreas, NavigationView searchEditFrame, SearchView searchViewAreas,
      TextView textViewAreasFinish, TextView textViewTitle) {
    // One local field: the included content view, which the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAreasFinish = buttonAreasFinish;
    this.buttonChecklistDetails = buttonChecklistDetails;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.imageViewPendenciesInfo = imageViewPendenciesInfo;
    this.progressBarFinish = progressBarFinish;
    this.recyclerViewAreas = recyclerViewAreas;
    this.searchEditFrame = searchEditFrame;
    this.searchViewAreas = searchViewAreas;
    this.textViewAreasFinish = textViewAreasFinish;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout root's own layout parameters are not applied; attachToRoot only
    // adds the view to root when root is non-null.
    return ViewDataBinding.<ActivityChecklistBinding>inflateInternal(inflater, R.layout.activity_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container or set it as content.
    return ViewDataBinding.<ActivityChecklistBinding>inflateInternal(inflater, R.layout.activity_checklist, null, false, component);
  }

  @NonNull
  public static ActivityChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_checklist.
    return (ActivityChecklistBinding)bind(component, view, R.layout.activity_checklist);
  }
}
