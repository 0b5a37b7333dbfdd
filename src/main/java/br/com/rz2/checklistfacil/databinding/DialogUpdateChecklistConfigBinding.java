/*
 * Wraps the dialog_update_checklist_config layout and exposes its OK button and its title and
 * message text views as public final fields. A caller either inflates a new tree with one of the
 * inflate overloads or attaches to an existing view with bind. The non-deprecated overloads fill
 * in DataBindingUtil's default component and delegate to the deprecated ones, which call the
 * library with the fixed layout id.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class DialogUpdateChecklistConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView tvModalMessage;

  @NonNull
  public final TextView tvModalTitle;

  /**
   * Only assigns the three views; the base constructor registers _root and the number of
   * observable fields.
   */
  protected DialogUpdateChecklistConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOk, TextView tvModalMessage, TextView tvModalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.tvModalMessage = tvModalMessage;
    this.tvModalTitle = tvModalTitle;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new root is added to root or only
   * sized by it.
   */
  @NonNull
  public static DialogUpdateChecklistConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateChecklistConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateChecklistConfigBinding>inflateInternal(inflater, R.layout.dialog_update_checklist_config, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller adds binding.getRoot() wherever the dialog content
   * belongs.
   */
  @NonNull
  public static DialogUpdateChecklistConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateChecklistConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateChecklistConfigBinding>inflateInternal(inflater, R.layout.dialog_update_checklist_config, null, false, component);
  }

  /**
   * Attaches to a view tree that was already inflated from dialog_update_checklist_config.
   */
  public static DialogUpdateChecklistConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateChecklistConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library mapping this layout id to this binding type.
    return (DialogUpdateChecklistConfigBinding)bind(component, view, R.layout.dialog_update_checklist_config);
  }
}
