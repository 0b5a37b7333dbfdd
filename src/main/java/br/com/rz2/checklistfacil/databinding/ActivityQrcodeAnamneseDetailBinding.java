/*
 * Gives typed access to the views of the activity_qrcode_anamnese_detail layout: the included
 * action-bar binding, a QR-code image, and text views for checklist, date, item and unit. The
 * inflate overloads build the layout through inflateInternal, and the bind overloads wrap a view
 * that already exists. The component-free overloads pass DataBindingUtil's default component.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityQrcodeAnamneseDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included action bar, not a view; its views are reached through this binding.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final ImageView imageViewQRCode;

  @NonNull
  public final TextView textViewChecklist;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewUnit;

  protected ActivityQrcodeAnamneseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, ImageView imageViewQRCode,
      TextView textViewChecklist, TextView textViewDate, TextView textViewItem,
      TextView textViewUnit) {
    // A subclass passes each view already cast, and the final fields are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.imageViewQRCode = imageViewQRCode;
    this.textViewChecklist = textViewChecklist;
    this.textViewDate = textViewDate;
    this.textViewItem = textViewItem;
    this.textViewUnit = textViewUnit;
  }

  @NonNull
  public static ActivityQrcodeAnamneseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeAnamneseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_qrcode_anamnese_detail, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityQrcodeAnamneseDetailBinding>inflateInternal(inflater, R.layout.activity_qrcode_anamnese_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeAnamneseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeAnamneseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that takes no parent layout parameters.
    return ViewDataBinding.<ActivityQrcodeAnamneseDetailBinding>inflateInternal(inflater, R.layout.activity_qrcode_anamnese_detail, null, false, component);
  }

  public static ActivityQrcodeAnamneseDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeAnamneseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_qrcode_anamnese_detail, or the cast does not hold.
    return (ActivityQrcodeAnamneseDetailBinding)bind(component, view, R.layout.activity_qrcode_anamnese_detail);
  }
}
