/*
 * Binds the row_contact layout to a ContactResponse held in mContactResponse and exposes its
 * delete button as a field. The concrete subclass implements setContactResponse and is responsible
 * for showing the contact's data in the row. deleteButton is left for the caller to wire up, for
 * example with a click listener. The inflate overloads end in ViewDataBinding.inflateInternal, and
 * the bind overloads in bind, both using R.layout.row_contact, with DataBindingUtil's default
 * component filled in where none is given.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ContactResponse;

public abstract class RowContactBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly; the other views of the row are kept private in the subclass.
   */
  @NonNull
  public final ImageButton deleteButton;

  @Bindable
  protected ContactResponse mContactResponse;

  protected RowContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
  }

  /**
   * Implementations must store the value and request a rebind so the row's text follows the new
   * contact.
   */
  public abstract void setContactResponse(@Nullable ContactResponse ContactResponse);

  @Nullable
  public ContactResponse getContactResponse() {
    // Returns the last value set, or null before any call.
    return mContactResponse;
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_contact, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false root only sizes the layout parameters, and the row is not added to
    // it.
    return ViewDataBinding.<RowContactBinding>inflateInternal(inflater, R.layout.row_contact, root, attachToRoot, component);
  }

  @NonNull
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_contact, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root element's layout_ attributes unapplied until the row is placed
    // in a container.
    return ViewDataBinding.<RowContactBinding>inflateInternal(inflater, R.layout.row_contact, null, false, component);
  }

  public static RowContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_contact; the layout id here decides which binding class is
    // built.
    return (RowContactBinding)bind(component, view, R.layout.row_contact);
  }
}
