/*
 * Binds the row_checklist layout, which holds a single checklist name label, to a Checklist held
 * in mObj. A caller supplies the entity through setObj, which the concrete subclass implements.
 * That subclass later copies the name into checklistNameTextView during its binding pass. getObj
 * returns whatever was last set, including null. The inflate and bind overloads follow the same
 * path as the other row bindings, ending in ViewDataBinding.inflateInternal or bind with
 * R.layout.row_checklist.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.Checklist;

public abstract class RowChecklistBinding extends ViewDataBinding {
  @NonNull
  public final TextView checklistNameTextView;

  @Bindable
  protected Checklist mObj;

  protected RowChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checklistNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistNameTextView = checklistNameTextView;
  }

  /**
   * Implementations must store the value in mObj and schedule a rebind, or the label keeps showing
   * the previous name.
   */
  public abstract void setObj(@Nullable Checklist Obj);

  @Nullable
  public Checklist getObj() {
    // Returns the stored reference as is; it is null before setObj is first called.
    return mObj;
  }

  @NonNull
  public static RowChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_checklist, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns a row that is not yet added to root, with root used only for
    // layout parameters.
    return ViewDataBinding.<RowChecklistBinding>inflateInternal(inflater, R.layout.row_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static RowChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_checklist, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout_ attributes take effect only once the row
    // is placed in a container.
    return ViewDataBinding.<RowChecklistBinding>inflateInternal(inflater, R.layout.row_checklist, null, false, component);
  }

  public static RowChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from row_checklist, since this layout id chooses the
    // binding class.
    return (RowChecklistBinding)bind(component, view, R.layout.row_checklist);
  }
}
