/*
 * Gives typed access to the views of the activity_policy layout: accept and close buttons, an
 * image, four accept texts and a dialog title. The inflate overloads build the layout through
 * inflateInternal, and the bind overloads wrap a view that already exists. The component-free
 * overloads use DataBindingUtil's default component. No included binding is declared, so every
 * field refers directly to a view.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAccept;

  @NonNull
  public final TextView textViewAccept2;

  @NonNull
  public final TextView textViewAccept3;

  @NonNull
  public final TextView textViewAccept4;

  @NonNull
  public final TextView textViewDialogTitle;

  /**
   * A subclass passes each view already cast to its field type, and the fields are final, so they
   * are set only here.
   */
  protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAccept, Button buttonClose, ImageView imageView, TextView textViewAccept,
      TextView textViewAccept2, TextView textViewAccept3, TextView textViewAccept4,
      TextView textViewDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAccept = buttonAccept;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.textViewAccept = textViewAccept;
    this.textViewAccept2 = textViewAccept2;
    this.textViewAccept3 = textViewAccept3;
    this.textViewAccept4 = textViewAccept4;
    this.textViewDialogTitle = textViewDialogTitle;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_policy under root, attaching the view only when attachToRoot is true.
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached view whose layout parameters do not come from
    // a parent.
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, null, false, component);
  }

  public static ActivityPolicyBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view built from activity_policy; the cast relies on that layout id.
    return (ActivityPolicyBinding)bind(component, view, R.layout.activity_policy);
  }
}
