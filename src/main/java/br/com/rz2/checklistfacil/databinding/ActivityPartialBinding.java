/*
 * Gives typed access to the views of the activity_partial layout and creates instances either by
 * inflating that layout or by binding to a view already inflated from it. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * Object-typed twin, which hands R.layout.activity_partial to ViewDataBinding. The concrete
 * subclass built there passes the located views up through the protected constructor. Every view
 * reference is final and set once there, so callers read them directly after inflation.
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

import br.com.rz2.checklistfacil.R;

/**
 * Abstract so that ViewDataBinding's inflate and bind paths can return the subclass that maps the
 * layout's views, while callers only see this type.
 */
public abstract class ActivityPartialBinding extends ViewDataBinding {
  /**
   * A nested binding for the included action bar layout rather than a plain view, so its views are
   * reached through it.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final LinearLayout contentDefault;

  @NonNull
  public final LinearLayout contentRefund;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout linearLayoutAnswersLine1;

  @NonNull
  public final LinearLayout linearLayoutAnswersLine2;

  @NonNull
  public final LinearLayout linearLayoutComplements;

  @NonNull
  public final LinearLayout linearLayoutPeriod;

  @NonNull
  public final LinearLayout linearLayoutRefound;

  @NonNull
  public final TextView textViewLabelPeriod;

  @NonNull
  public final TextView textViewLabelRefound;

  @NonNull
  public final TextView textViewLabelResult;

  @NonNull
  public final TextView textViewLastUpdate;

  @NonNull
  public final TextView textViewRefoundLabelResult;

  @NonNull
  public final TextView textViewRefoundResult;

  @NonNull
  public final TextView textViewResult;

  /**
   * Receives views already found in the inflated hierarchy, in this fixed parameter order.
   * _localFieldCount goes to ViewDataBinding to size its tracking of observed fields, and the
   * subclass passes one for the action bar.
   */
  protected ActivityPartialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, LinearLayout contentDefault,
      LinearLayout contentRefund, LinearLayout layoutContainer, LinearLayout linearLayoutAnswersLine1,
      LinearLayout linearLayoutAnswersLine2, LinearLayout linearLayoutComplements,
      LinearLayout linearLayoutPeriod, LinearLayout linearLayoutRefound, TextView textViewLabelPeriod,
      TextView textViewLabelRefound, TextView textViewLabelResult, TextView textViewLastUpdate,
      TextView textViewRefoundLabelResult, TextView textViewRefoundResult, TextView textViewResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentDefault = contentDefault;
    this.contentRefund = contentRefund;
    this.layoutContainer = layoutContainer;
    this.linearLayoutAnswersLine1 = linearLayoutAnswersLine1;
    this.linearLayoutAnswersLine2 = linearLayoutAnswersLine2;
    this.linearLayoutComplements = linearLayoutComplements;
    this.linearLayoutPeriod = linearLayoutPeriod;
    this.linearLayoutRefound = linearLayoutRefound;
    this.textViewLabelPeriod = textViewLabelPeriod;
    this.textViewLabelRefound = textViewLabelRefound;
    this.textViewLabelResult = textViewLabelResult;
    this.textViewLastUpdate = textViewLastUpdate;
    this.textViewRefoundLabelResult = textViewRefoundLabelResult;
    this.textViewRefoundResult = textViewRefoundResult;
    this.textViewResult = textViewResult;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters, and the caller
   * must add the returned root view itself.
   */
  @NonNull
  public static ActivityPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPartialBinding>inflateInternal(inflater, R.layout.activity_partial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is
   * attached.
   */
  @NonNull
  public static ActivityPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPartialBinding>inflateInternal(inflater, R.layout.activity_partial, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the layout id
   * passed along tells ViewDataBinding which binding to build.
   */
  public static ActivityPartialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPartialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns to this class.
    return (ActivityPartialBinding)bind(component, view, R.layout.activity_partial);
  }
}
