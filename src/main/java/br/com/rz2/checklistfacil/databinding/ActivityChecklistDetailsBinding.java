/*
 * Declares the typed handle for the checklist details layout: twenty public final references to
 * its views, each set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_checklist_details layout id. The
 * shorter overloads fill in the default component from DataBindingUtil, and the forms without a
 * parent inflate unattached.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChecklistDetailsBinding extends ViewDataBinding {
  /**
   * This field is typed as a plain View, as are gridFrame2 and viewTitle, so only View methods
   * apply without a cast.
   */
  public final android.view.View gridFrame;

  public final android.view.View gridFrame2;

  public final ImageView imageViewMenu;

  /**
   * This field and layout2 are ConstraintLayouts taken from slots 16 and 19 of the
   * implementation's array.
   */
  public final ConstraintLayout layout;

  public final ConstraintLayout layout2;

  public final LinearLayout linearLayoutChecklistFiles;

  public final LinearLayout linearLayoutChecklistImages;

  public final LinearLayout linearLayoutDescription;

  public final ConstraintLayout linearLayoutHeader;

  public final LinearLayout linearLayoutPartialResult;

  public final LinearLayout linearLayoutUnit;

  public final NestedScrollView nestedScrollView;

  public final TextView textViewChecklist;

  public final TextView textViewDescription;

  public final TextView textViewLastEdit;

  public final TextView textViewPartialResult;

  public final TextView textViewStartDate;

  public final TextView textViewTitle;

  public final TextView textViewUnit;

  public final android.view.View viewTitle;

  /**
   * Each reference is stored exactly as passed, with no checks, and none of the fields can be
   * reassigned afterwards.
   */
  protected ActivityChecklistDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View gridFrame, android.view.View gridFrame2,
      ImageView imageViewMenu, ConstraintLayout layout, ConstraintLayout layout2,
      LinearLayout linearLayoutChecklistFiles, LinearLayout linearLayoutChecklistImages,
      LinearLayout linearLayoutDescription, ConstraintLayout linearLayoutHeader,
      LinearLayout linearLayoutPartialResult, LinearLayout linearLayoutUnit,
      NestedScrollView nestedScrollView, TextView textViewChecklist, TextView textViewDescription,
      TextView textViewLastEdit, TextView textViewPartialResult, TextView textViewStartDate,
      TextView textViewTitle, TextView textViewUnit, android.view.View viewTitle) {
    // _localFieldCount tells ViewDataBinding how many fields are observed; the implementation
    // passes 0 because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridFrame = gridFrame;
    this.gridFrame2 = gridFrame2;
    this.imageViewMenu = imageViewMenu;
    this.layout = layout;
    this.layout2 = layout2;
    this.linearLayoutChecklistFiles = linearLayoutChecklistFiles;
    this.linearLayoutChecklistImages = linearLayoutChecklistImages;
    this.linearLayoutDescription = linearLayoutDescription;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutPartialResult = linearLayoutPartialResult;
    this.linearLayoutUnit = linearLayoutUnit;
    this.nestedScrollView = nestedScrollView;
    this.textViewChecklist = textViewChecklist;
    this.textViewDescription = textViewDescription;
    this.textViewLastEdit = textViewLastEdit;
    this.textViewPartialResult = textViewPartialResult;
    this.textViewStartDate = textViewStartDate;
    this.textViewTitle = textViewTitle;
    this.textViewUnit = textViewUnit;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ActivityChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; if attachToRoot is true, the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_checklist_details and returns its binding; the component is passed through
    // untyped.
    return ViewDataBinding.<ActivityChecklistDetailsBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the path with no parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityChecklistDetailsBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_details, null, false, component);
  }

  public static ActivityChecklistDetailsBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from the activity_checklist_details layout named in
    // the call.
    return (ActivityChecklistDetailsBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_checklist_details);
  }
}
