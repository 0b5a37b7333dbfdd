/*
 * Exposes the views of the activity_contact_list layout as non-null final fields, and exposes the
 * included action bar as its own CommonActionBarBinding. The static inflate methods create the
 * tree from that layout, with or without a parent. The bind methods wrap a tree that already
 * exists. The forms without a component fall back to DataBindingUtil's default one. The layout's
 * binding subclass locates each view and passes it to the protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callers use this abstract type; the layout's binding subclass fills the fields.
 */
public abstract class ActivityContactListBinding extends ViewDataBinding {

  /**
   * Binding of the included common action bar; its inner views live on that object.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final LinearLayout addEmailLayout;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSync;

  /**
   * Declared as AutoCompleteTextView, so adapter and suggestion methods are available without a
   * cast.
   */
  @NonNull
  public final AutoCompleteTextView emailEditTextAutocomplete;

  @NonNull
  public final FloatingActionButton floatingActionButtonLocked;

  @NonNull
  public final FloatingActionButton floatingActionMenuAdd;

  @NonNull
  public final ImageView imageViewAddEmail;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearLayoutList;

  @NonNull
  public final LinearLayout noContact;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewAddEmail;

  /**
   * Typed only as View; a subtype requires a cast.
   */
  @NonNull
  public final View viewButtons;

  /**
   * Stores each view passed in unchanged; the subclass passes 1 as _localFieldCount, for the
   * action bar binding.
   */
  protected ActivityContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, LinearLayout addEmailLayout, Button buttonCancel,
      Button buttonSync, AutoCompleteTextView emailEditTextAutocomplete,
      FloatingActionButton floatingActionButtonLocked,
      FloatingActionButton floatingActionMenuAdd, ImageView imageViewAddEmail,
      LinearLayout linearLayoutButtons, LinearLayout linearLayoutList, LinearLayout noContact,
      RecyclerView recyclerView, TextView textViewAddEmail, View viewButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addEmailLayout = addEmailLayout;
    this.buttonCancel = buttonCancel;
    this.buttonSync = buttonSync;
    this.emailEditTextAutocomplete = emailEditTextAutocomplete;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.floatingActionMenuAdd = floatingActionMenuAdd;
    this.imageViewAddEmail = imageViewAddEmail;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearLayoutList = linearLayoutList;
    this.noContact = noContact;
    this.recyclerView = recyclerView;
    this.textViewAddEmail = textViewAddEmail;
    this.viewButtons = viewButtons;
  }

  /**
   * Inflates activity_contact_list with the default component; when attachToRoot is true, root
   * also receives the new tree.
   */
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; inflateInternal maps the layout id to its binding subclass.
   */
  @Deprecated
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactListBinding>inflateInternal(inflater, R.layout.activity_contact_list, null, false, component);
  }

  /**
   * Wraps an existing tree of this layout with the default component.
   */
  public static ActivityContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_contact_list.
    return (ActivityContactListBinding)bind(component, view, R.layout.activity_contact_list);
  }
}
