/*
 * Declares typed access to the twelve views of the checklist_area_actions_dialog layout and one
 * bindable variable, an AreaActionDialog handler; how the handler reaches the views is left to a
 * subclass. Of the ten LinearLayouts, eight receive a click listener in
 * ChecklistAreaActionsDialogBindingImpl and two are containers; the two TextViews are cancelButton
 * and confirmButton. In that subclass, setHandlers stores the handler in mHandlers and requests a
 * rebind, after which the eight layouts forward clicks to the handler's onActionSelected.
 * Instances come from the inflate and bind factories, which pass DataBindingUtil's default
 * component when none is given.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog;

public abstract class ChecklistAreaActionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertPlanButton;

  @NonNull
  public final LinearLayout badButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout confirmButtonsContainer;

  @NonNull
  public final LinearLayout goodButton;

  @NonNull
  public final LinearLayout medalButton;

  @NonNull
  public final LinearLayout noButton;

  @NonNull
  public final LinearLayout notApplicableButton;

  @NonNull
  public final LinearLayout regularButton;

  @NonNull
  public final LinearLayout scaleButtonsContainer;

  @NonNull
  public final LinearLayout yesButton;

  @Bindable
  protected AreaActionDialog mHandlers;

  /**
   * The view arguments arrive in a fixed order matched by the subclass's slot mapping; since most
   * share the LinearLayout type, swapping two would still compile and bind fields to the wrong
   * views.
   */
  protected ChecklistAreaActionsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alertPlanButton, LinearLayout badButton,
      TextView cancelButton, TextView confirmButton, LinearLayout confirmButtonsContainer,
      LinearLayout goodButton, LinearLayout medalButton, LinearLayout noButton,
      LinearLayout notApplicableButton, LinearLayout regularButton,
      LinearLayout scaleButtonsContainer, LinearLayout yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertPlanButton = alertPlanButton;
    this.badButton = badButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.confirmButtonsContainer = confirmButtonsContainer;
    this.goodButton = goodButton;
    this.medalButton = medalButton;
    this.noButton = noButton;
    this.notApplicableButton = notApplicableButton;
    this.regularButton = regularButton;
    this.scaleButtonsContainer = scaleButtonsContainer;
    this.yesButton = yesButton;
  }

  /**
   * Passing null clears the click listeners on the eight clickable layouts at the next rebind,
   * because the subclass then sets a null listener on each.
   */
  public abstract void setHandlers(@Nullable AreaActionDialog handlers);

  @Nullable
  public AreaActionDialog getHandlers() {
    // Returns null until setHandlers has stored a handler, and again after it was last given null.
    return mHandlers;
  }

  @NonNull
  public static ChecklistAreaActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChecklistAreaActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChecklistAreaActionsDialogBinding>inflateInternal(inflater, R.layout.checklist_area_actions_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChecklistAreaActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChecklistAreaActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChecklistAreaActionsDialogBinding>inflateInternal(inflater, R.layout.checklist_area_actions_dialog, null, false, component);
  }

  public static ChecklistAreaActionsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecklistAreaActionsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChecklistAreaActionsDialogBinding)bind(component, view, R.layout.checklist_area_actions_dialog);
  }
}
