/*
 * Declares typed handles to the views of the navigation_view_checklist_filter layout and the
 * static entry points that create them. Every inflate and bind overload ends in a ViewDataBinding
 * helper keyed on R.layout.navigation_view_checklist_filter, which builds the concrete subclass
 * and hands each located view to the protected constructor. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated ones, so each
 * operation has a single code path. Callers read the public final fields after inflation, and the
 * class holds no other state.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationViewChecklistFilterBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so it refers to the same view for the
   * whole life of the binding.
   */
  @NonNull
  public final ImageButton btnActionPlan;

  @NonNull
  public final ImageButton btnComment;

  @NonNull
  public final ImageButton btnMedia;

  @NonNull
  public final ImageButton btnScaleAlert;

  @NonNull
  public final ImageButton btnScaleBad;

  @NonNull
  public final ImageButton btnScaleGood;

  @NonNull
  public final ImageButton btnScaleMedal;

  @NonNull
  public final Button btnScaleNot;

  @NonNull
  public final Button btnScaleNotApply;

  @NonNull
  public final ImageButton btnScaleRegular;

  @NonNull
  public final Button btnScaleYes;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final Button buttonFilterClean;

  @NonNull
  public final NavigationView navViewRight;

  @NonNull
  public final Spinner spinnerCategories;

  @NonNull
  public final Switch switchUnanswered;

  /**
   * Arguments arrive in alphabetical field order, not layout order. Several share a type, such as
   * the eight ImageButtons, so a swapped argument still compiles and binds the wrong view.
   * _localFieldCount is passed straight up to ViewDataBinding.
   */
  protected NavigationViewChecklistFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnActionPlan, ImageButton btnComment,
      ImageButton btnMedia, ImageButton btnScaleAlert, ImageButton btnScaleBad,
      ImageButton btnScaleGood, ImageButton btnScaleMedal, Button btnScaleNot,
      Button btnScaleNotApply, ImageButton btnScaleRegular, Button btnScaleYes,
      Button buttonFilter, Button buttonFilterClean, NavigationView navViewRight,
      Spinner spinnerCategories, Switch switchUnanswered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionPlan = btnActionPlan;
    this.btnComment = btnComment;
    this.btnMedia = btnMedia;
    this.btnScaleAlert = btnScaleAlert;
    this.btnScaleBad = btnScaleBad;
    this.btnScaleGood = btnScaleGood;
    this.btnScaleMedal = btnScaleMedal;
    this.btnScaleNot = btnScaleNot;
    this.btnScaleNotApply = btnScaleNotApply;
    this.btnScaleRegular = btnScaleRegular;
    this.btnScaleYes = btnScaleYes;
    this.buttonFilter = buttonFilter;
    this.buttonFilterClean = buttonFilterClean;
    this.navViewRight = navViewRight;
    this.spinnerCategories = spinnerCategories;
    this.switchUnanswered = switchUnanswered;
  }

  @NonNull
  public static NavigationViewChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with a non-null root and
    // attachToRoot true, the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationViewChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationViewChecklistFilterBinding>inflateInternal(inflater, R.layout.navigation_view_checklist_filter, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationViewChecklistFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationViewChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout attributes of the XML root are not resolved against a
    // container and nothing is attached.
    return ViewDataBinding.<NavigationViewChecklistFilterBinding>inflateInternal(inflater, R.layout.navigation_view_checklist_filter, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static NavigationViewChecklistFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationViewChecklistFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view.
    return (NavigationViewChecklistFilterBinding)bind(component, view, R.layout.navigation_view_checklist_filter);
  }
}
