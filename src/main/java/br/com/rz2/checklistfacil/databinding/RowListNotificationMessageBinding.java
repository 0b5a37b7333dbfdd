/*
 * Exposes the row_list_notification_message layout's views by id: a badge, an info image, a main
 * container, and date, subtitle and title text views. The constructor assigns each reference once
 * to a final field. Inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and forward. The others call ViewDataBinding with this
 * layout's id, which builds the concrete binding that supplies these views.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the row_list_notification_message layout, holding its views with an id.
 */
public abstract class RowListNotificationMessageBinding extends ViewDataBinding {
  /**
   * Typed as plain View rather than a specific widget, so only View methods are available without
   * a cast.
   */
  @NonNull public final android.view.View imageViewBadge;

  @NonNull public final android.widget.ImageView imageViewInfo;

  /**
   * Also a plain View, so container-specific calls need a cast by the caller.
   */
  @NonNull public final android.view.View linearLayoutMain;

  @NonNull public final android.widget.TextView textViewDate;

  @NonNull public final android.widget.TextView textViewSubTitle;

  @NonNull public final android.widget.TextView textViewTitle;

  /**
   * The arguments are stored by position in the alphabetical order of the ids. The two View
   * parameters, and likewise the three TextView parameters, would compile if swapped, so the order
   * must be kept to avoid crossing fields.
   */
  protected RowListNotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imageViewBadge,
      android.widget.ImageView imageViewInfo,
      android.view.View linearLayoutMain,
      android.widget.TextView textViewDate,
      android.widget.TextView textViewSubTitle,
      android.widget.TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBadge = imageViewBadge;
    this.imageViewInfo = imageViewInfo;
    this.linearLayoutMain = linearLayoutMain;
    this.textViewDate = textViewDate;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static RowListNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowListNotificationMessageBinding>inflateInternal(inflater, R.layout.row_list_notification_message, root, attachToRoot, component);
  }

  @NonNull
  public static RowListNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout parameters are not resolved against any container at
    // inflate time.
    return ViewDataBinding.<RowListNotificationMessageBinding>inflateInternal(inflater, R.layout.row_list_notification_message, null, false, component);
  }

  @NonNull
  public static RowListNotificationMessageBinding bind(@NonNull View view) {
    // Binds an already inflated row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListNotificationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from row_list_notification_message.
    return (RowListNotificationMessageBinding)bind(component, view, R.layout.row_list_notification_message);
  }
}
