/*
 * Holds the views of the row_login_email layout, two LinearLayouts and two TextViews, and offers
 * inflate and bind factories for it. Each overload without a component argument delegates to its
 * counterpart with DataBindingUtil.getDefaultComponent(). That counterpart then calls
 * ViewDataBinding.inflateInternal or bind with R.layout.row_login_email. The fields are assigned
 * once in the constructor from views supplied by a subclass.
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

public abstract class RowLoginEmailBinding extends ViewDataBinding {
  @NonNull public final LinearLayout linearLayoutDelete;

  @NonNull public final LinearLayout linearLayoutEmail;

  @NonNull public final TextView textViewEmail;

  @NonNull public final TextView textViewName;

  /**
   * Views are matched to fields by position alone, so a subclass must pass them in exactly this
   * order.
   */
  protected RowLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutDelete, LinearLayout linearLayoutEmail, TextView textViewEmail,
      TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutDelete = linearLayoutDelete;
    this.linearLayoutEmail = linearLayoutEmail;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
  }

  /**
   * root may be null; the row is added to root only when attachToRoot is true.
   */
  @NonNull
  public static RowLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoginEmailBinding>inflateInternal(inflater, R.layout.row_login_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned row is not attached to any container.
   */
  @NonNull
  public static RowLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLoginEmailBinding>inflateInternal(inflater, R.layout.row_login_email, null, false, component);
  }

  public static RowLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view was inflated from row_login_email.
   */
  @Deprecated
  public static RowLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLoginEmailBinding)bind(component, view, R.layout.row_login_email);
  }
}
