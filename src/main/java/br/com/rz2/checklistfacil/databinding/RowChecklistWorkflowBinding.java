/*
 * Gives typed access to the row_checklist_workflow layout, whose only bound view is a checklist
 * name label. Unlike the row_checklist binding, it declares no bindable variable, so callers set
 * the label text directly through checklistNameTextView. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.row_checklist_workflow. The overloads without a
 * component pass DataBindingUtil's default one, and bind wraps a view that is already inflated.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowChecklistWorkflowBinding extends ViewDataBinding {
  @NonNull
  public final TextView checklistNameTextView;

  /**
   * The text view passed in must belong to the given root; the super call also records how many
   * observed fields the subclass uses.
   */
  protected RowChecklistWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checklistNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistNameTextView = checklistNameTextView;
  }

  @NonNull
  public static RowChecklistWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which stays null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_checklist_workflow, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowChecklistWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the row is returned detached, and root only provides layout
    // parameters.
    return ViewDataBinding.<RowChecklistWorkflowBinding>inflateInternal(inflater, R.layout.row_checklist_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static RowChecklistWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_checklist_workflow, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowChecklistWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root element's layout_ attributes wait until the row is added to a
    // container.
    return ViewDataBinding.<RowChecklistWorkflowBinding>inflateInternal(inflater, R.layout.row_checklist_workflow, null, false, component);
  }

  public static RowChecklistWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowChecklistWorkflowBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from row_checklist_workflow, because this layout id determines
    // the binding class.
    return (RowChecklistWorkflowBinding)bind(component, view, R.layout.row_checklist_workflow);
  }
}
