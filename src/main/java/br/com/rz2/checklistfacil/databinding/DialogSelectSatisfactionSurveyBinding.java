/*
 * Exposes the views of the dialog_select_satisfaction_survey layout as typed public fields: two
 * buttons, two radio buttons, a radio group and two text views. Instances come from the inflate
 * overloads, which create a fresh view tree, or from bind, which attaches to a tree that already
 * exists. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated ones. Those then call inflateInternal or bind with the fixed layout id, and the
 * constructor stores each view once.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * DialogSelectSatisfactionSurveyBindingImpl extends this class and supplies the views in
 * constructor order.
 */
public abstract class DialogSelectSatisfactionSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClean;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final RadioButton radioApplyOnce;

  @NonNull
  public final RadioButton radioApplySeveral;

  @NonNull
  public final RadioGroup rgMethod;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Argument order must match the order in which the subclass reads its bindings array, or views
   * would land in the wrong fields or fail their casts.
   */
  protected DialogSelectSatisfactionSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonClean, Button buttonOk, RadioButton radioApplyOnce,
      RadioButton radioApplySeveral, RadioGroup rgMethod, TextView textViewSubtitle,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClean = buttonClean;
    this.buttonOk = buttonOk;
    this.radioApplyOnce = radioApplyOnce;
    this.radioApplySeveral = radioApplySeveral;
    this.rgMethod = rgMethod;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * With attachToRoot true the new root is added to root at once; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogSelectSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path for this layout reaches inflateInternal through this overload or the
   * two-argument one below.
   */
  @NonNull
  @Deprecated
  public static DialogSelectSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSatisfactionSurveyBinding>inflateInternal(inflater, R.layout.dialog_select_satisfaction_survey, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller owns the returned root and must add it to a view
   * hierarchy.
   */
  @NonNull
  public static DialogSelectSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectSatisfactionSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectSatisfactionSurveyBinding>inflateInternal(inflater, R.layout.dialog_select_satisfaction_survey, null, false, component);
  }

  /**
   * Use this for a view already built from dialog_select_satisfaction_survey, such as one inflated
   * elsewhere.
   */
  public static DialogSelectSatisfactionSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectSatisfactionSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSelectSatisfactionSurveyBinding)bind(component, view, R.layout.dialog_select_satisfaction_survey);
  }
}
