/*
 * Gives typed access to the views of layout_choose_all_scale_dialog: nine button views, an action
 * row, one LinearLayout per scale option and their container. An AreaActionDialog can be attached
 * as the layout variable; getDialog reads mDialog and setDialog is left to a concrete subclass.
 * Instances come from the static inflate and bind methods, which go through ViewDataBinding with
 * either the default component or one the caller passes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog;

/**
 * Base binding for the layout_choose_all_scale_dialog layout, holding its views with an id and the
 * dialog variable.
 */
public abstract class LayoutChooseAllScaleDialogBinding extends ViewDataBinding {
  /**
   * The buttons are typed as plain View, so only View methods such as setOnClickListener can be
   * called without a cast.
   */
  @NonNull public final View btnApply;
  @NonNull public final View btnCancel;
  @NonNull public final View btnScaleBad;
  @NonNull public final View btnScaleGood;
  @NonNull public final View btnScaleMedal;
  @NonNull public final View btnScaleNa;
  @NonNull public final View btnScaleNo;
  @NonNull public final View btnScaleRegular;
  @NonNull public final View btnScaleYes;
  @NonNull public final View layoutActions;
  /**
   * One LinearLayout per scale option, alongside the matching btnScale field; layoutScales is the
   * container that holds them.
   */
  @NonNull public final LinearLayout layoutScaleBad;
  @NonNull public final LinearLayout layoutScaleGood;
  @NonNull public final LinearLayout layoutScaleHidden;
  @NonNull public final LinearLayout layoutScaleMedal;
  @NonNull public final LinearLayout layoutScaleNa;
  @NonNull public final LinearLayout layoutScaleNo;
  @NonNull public final LinearLayout layoutScaleRegular;
  @NonNull public final LinearLayout layoutScaleYes;
  @NonNull public final LinearLayout layoutScales;

  /**
   * Protected, so the subclass that implements setDialog can write it; getDialog returns null
   * until something assigns it.
   */
  @Nullable protected AreaActionDialog mDialog;

  /**
   * Arguments are assigned in this exact order, and many share the type View, so swapping two of
   * them would still compile but bind the wrong view to the field.
   */
  protected LayoutChooseAllScaleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnApply, View btnCancel, View btnScaleBad, View btnScaleGood, View btnScaleMedal,
      View btnScaleNa, View btnScaleNo, View btnScaleRegular, View btnScaleYes, View layoutActions,
      LinearLayout layoutScaleBad, LinearLayout layoutScaleGood, LinearLayout layoutScaleHidden,
      LinearLayout layoutScaleMedal, LinearLayout layoutScaleNa, LinearLayout layoutScaleNo,
      LinearLayout layoutScaleRegular, LinearLayout layoutScaleYes, LinearLayout layoutScales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnScaleBad = btnScaleBad;
    this.btnScaleGood = btnScaleGood;
    this.btnScaleMedal = btnScaleMedal;
    this.btnScaleNa = btnScaleNa;
    this.btnScaleNo = btnScaleNo;
    this.btnScaleRegular = btnScaleRegular;
    this.btnScaleYes = btnScaleYes;
    this.layoutActions = layoutActions;
    this.layoutScaleBad = layoutScaleBad;
    this.layoutScaleGood = layoutScaleGood;
    this.layoutScaleHidden = layoutScaleHidden;
    this.layoutScaleMedal = layoutScaleMedal;
    this.layoutScaleNa = layoutScaleNa;
    this.layoutScaleNo = layoutScaleNo;
    this.layoutScaleRegular = layoutScaleRegular;
    this.layoutScaleYes = layoutScaleYes;
    this.layoutScales = layoutScales;
  }

  /**
   * Abstract here, so a concrete subclass decides how the dialog reaches the layout; getDialog
   * only reflects what that implementation stores in mDialog.
   */
  public abstract void setDialog(@Nullable AreaActionDialog dialog);

  @Nullable
  public AreaActionDialog getDialog() {
    // No fallback value: null means no dialog has been set yet.
    return mDialog;
  }

  @NonNull
  public static LayoutChooseAllScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default data binding component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseAllScaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutChooseAllScaleDialogBinding>inflateInternal(inflater, R.layout.layout_choose_all_scale_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseAllScaleDialogBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseAllScaleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_choose_all_scale_dialog.
    return (LayoutChooseAllScaleDialogBinding)bind(component, view, R.layout.layout_choose_all_scale_dialog);
  }
}
