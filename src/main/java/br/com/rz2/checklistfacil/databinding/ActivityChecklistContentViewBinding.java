/*
 * Declares the typed handle for the checklist content layout: one public final field per view with
 * an id, plus the binding of the included action bar, all set once by the constructor from the
 * subclass's slot array. Callers get an instance by inflating the layout with one of the inflate
 * overloads, or by attaching to an already inflated view with bind. The shorter overloads fill in
 * the default binding component from DataBindingUtil.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityChecklistContentViewBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included action-bar layout, not a plain view, so that
   * layout's views are reached through it.
   */
  public final CommonActionBarBinding actionBar;

  public final LinearLayout bottomBarNavigation;

  public final Button buttonChecklistNext;

  public final Button buttonChecklistPrevious;

  public final TextView checklistStepCount;

  public final LinearLayout contentMain;

  public final FloatingActionButton floatingActionButtonLocked;

  public final SeekBar seekbar;

  public final ViewPager viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many fields are observed; the implementation passes
   * 1, for the included action bar.
   */
  protected ActivityChecklistContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, LinearLayout bottomBarNavigation,
      Button buttonChecklistNext, Button buttonChecklistPrevious, TextView checklistStepCount,
      LinearLayout contentMain, FloatingActionButton floatingActionButtonLocked, SeekBar seekbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomBarNavigation = bottomBarNavigation;
    this.buttonChecklistNext = buttonChecklistNext;
    this.buttonChecklistPrevious = buttonChecklistPrevious;
    this.checklistStepCount = checklistStepCount;
    this.contentMain = contentMain;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.seekbar = seekbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityChecklistContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil; when attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity_checklist_content_view resource and returns its binding, passing the
    // component through untyped.
    return ViewDataBinding.<ActivityChecklistContentViewBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistContentViewBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view, null, false, component);
  }

  public static ActivityChecklistContentViewBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_checklist_content_view, the
    // layout id passed to bind.
    return (ActivityChecklistContentViewBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view);
  }
}
