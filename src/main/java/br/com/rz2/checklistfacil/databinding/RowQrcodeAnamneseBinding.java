/*
 * Typed view holder for the row_qrcode_anamnese layout. The inflate overloads build the view tree
 * and return a binding, while bind wraps a tree already inflated from that layout. Either way the
 * caller gets six public final fields that point at the row's info image, its container and four
 * text views. The caller then sets content through these fields instead of looking views up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Abstract, so callers get instances from the static inflate and bind methods below, all of which
 * pass the layout id row_qrcode_anamnese.
 */
public abstract class RowQrcodeAnamneseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewSubTitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps each view so
   * later code reads it without another lookup.
   */
  protected RowQrcodeAnamneseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewInfo, LinearLayout linearLayout, TextView textViewDate,
      TextView textViewItem, TextView textViewSubTitle, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewInfo = imageViewInfo;
    this.linearLayout = linearLayout;
    this.textViewDate = textViewDate;
    this.textViewItem = textViewItem;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static RowQrcodeAnamneseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the row is added to root;
    // otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowQrcodeAnamneseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowQrcodeAnamneseBinding>inflateInternal(inflater, R.layout.row_qrcode_anamnese, root, attachToRoot, component);
  }

  @NonNull
  public static RowQrcodeAnamneseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowQrcodeAnamneseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowQrcodeAnamneseBinding>inflateInternal(inflater, R.layout.row_qrcode_anamnese, null, false, component);
  }

  public static RowQrcodeAnamneseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowQrcodeAnamneseBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowQrcodeAnamneseBinding)bind(component, view, R.layout.row_qrcode_anamnese);
  }
}
