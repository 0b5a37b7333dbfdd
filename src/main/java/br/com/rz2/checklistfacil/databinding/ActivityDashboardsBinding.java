/*
 * Gives typed, non-null access to the views of the activity_dashboards layout, among them a
 * DrawerLayout, a right-side NavigationView, a NestedScrollView, a Spinner and an included action
 * bar binding. The static inflate methods create the tree from that layout, either under a parent
 * or standalone. The bind methods wrap a tree that was inflated elsewhere. The forms without a
 * component use DataBindingUtil's default component. A binding subclass for the layout supplies
 * the views through the protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.navigation.NavigationView;

/**
 * Abstract; the layout's binding subclass fills every field.
 */
public abstract class ActivityDashboardsBinding extends ViewDataBinding {

  /**
   * Binding of the included common action bar; its views are reached through this object.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final Button buttonClean;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final LinearLayout contentLoading;

  @NonNull
  public final LinearLayout contentNetworkError;

  /**
   * Held as a DrawerLayout, so drawer open and close calls need no cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editTextFinishPeriod;

  @NonNull
  public final EditText editTextStartPeriod;

  /**
   * layoutNetworkError and layoutZeroDashboards are typed only as View, while contentNetworkError
   * is a LinearLayout; both network-error fields are separate references.
   */
  @NonNull
  public final View layoutNetworkError;

  @NonNull
  public final View layoutZeroDashboards;

  @NonNull
  public final LinearLayout linearLayoutChecklist;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout linearLayoutCustomPeriod;

  @NonNull
  public final LinearLayout linearLayoutFinishPeriod;

  @NonNull
  public final LinearLayout linearLayoutRegion;

  @NonNull
  public final LinearLayout linearLayoutStartPeriod;

  @NonNull
  public final LinearLayout linearLayoutUser;

  /**
   * Typed as NavigationView, so menu and selection APIs are reachable directly.
   */
  @NonNull
  public final NavigationView navViewRight;

  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * Typed as Spinner, so its adapter and selection are available without a cast.
   */
  @NonNull
  public final Spinner spinnerCustomPeriod;

  @NonNull
  public final TextView textViewChecklist;

  @NonNull
  public final TextView textViewDashDate;

  @NonNull
  public final TextView textViewRegion;

  @NonNull
  public final TextView textViewUser;

  /**
   * Stores each view passed in unchanged; _localFieldCount tells the base class how many
   * observable local fields the subclass tracks.
   */
  protected ActivityDashboardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, Button buttonClean, Button buttonFilter,
      LinearLayout contentLoading, LinearLayout contentNetworkError, DrawerLayout drawerLayout,
      EditText editTextFinishPeriod, EditText editTextStartPeriod, View layoutNetworkError,
      View layoutZeroDashboards, LinearLayout linearLayoutChecklist,
      LinearLayout linearLayoutContent, LinearLayout linearLayoutCustomPeriod,
      LinearLayout linearLayoutFinishPeriod, LinearLayout linearLayoutRegion,
      LinearLayout linearLayoutStartPeriod, LinearLayout linearLayoutUser,
      NavigationView navViewRight, NestedScrollView scrollViewContent, Spinner spinnerCustomPeriod,
      TextView textViewChecklist, TextView textViewDashDate, TextView textViewRegion,
      TextView textViewUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonClean = buttonClean;
    this.buttonFilter = buttonFilter;
    this.contentLoading = contentLoading;
    this.contentNetworkError = contentNetworkError;
    this.drawerLayout = drawerLayout;
    this.editTextFinishPeriod = editTextFinishPeriod;
    this.editTextStartPeriod = editTextStartPeriod;
    this.layoutNetworkError = layoutNetworkError;
    this.layoutZeroDashboards = layoutZeroDashboards;
    this.linearLayoutChecklist = linearLayoutChecklist;
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutCustomPeriod = linearLayoutCustomPeriod;
    this.linearLayoutFinishPeriod = linearLayoutFinishPeriod;
    this.linearLayoutRegion = linearLayoutRegion;
    this.linearLayoutStartPeriod = linearLayoutStartPeriod;
    this.linearLayoutUser = linearLayoutUser;
    this.navViewRight = navViewRight;
    this.scrollViewContent = scrollViewContent;
    this.spinnerCustomPeriod = spinnerCustomPeriod;
    this.textViewChecklist = textViewChecklist;
    this.textViewDashDate = textViewDashDate;
    this.textViewRegion = textViewRegion;
    this.textViewUser = textViewUser;
  }

  /**
   * Inflates activity_dashboards with the default component; root supplies the layout params and,
   * when attachToRoot is true, also takes the tree as a child.
   */
  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; inflateInternal looks up the binding subclass for the layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardsBinding>inflateInternal(inflater, R.layout.activity_dashboards, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root where needed.
   */
  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless form with an explicit component, passing null and false for the parent arguments.
   */
  @Deprecated
  @NonNull
  public static ActivityDashboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardsBinding>inflateInternal(inflater, R.layout.activity_dashboards, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout using the default component.
   */
  public static ActivityDashboardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_dashboards.
    return (ActivityDashboardsBinding)bind(component, view, R.layout.activity_dashboards);
  }
}
