/*
 * Gives typed access to the views of the activity_picture_detail layout. These are an included
 * action bar binding, a TouchImageView, a legend input with its save button and container, and two
 * floating action buttons from different libraries. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed versions. Those
 * pass R.layout.activity_picture_detail to ViewDataBinding, which builds the concrete subclass.
 * Each view reference is final and assigned once through the protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.utils.TouchImageView;

import com.github.clans.fab.FloatingActionButton;

public abstract class ActivityPictureDetailBinding extends ViewDataBinding {
  /**
   * A nested binding for the included action bar rather than a plain view, so its views are
   * reached through it.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final Button buttonSavePictureLegend;

  /**
   * This is the com.github.clans.fab class imported above, a different type from
   * floatingActionButtonLocked.
   */
  @NonNull
  public final FloatingActionButton editFab;

  /**
   * Written with its full package name because the simple name FloatingActionButton already refers
   * to the imported com.github.clans.fab class.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonLocked;

  /**
   * An AppCompatEditText, so the legend is read and set through the usual EditText methods such as
   * getText.
   */
  @NonNull
  public final AppCompatEditText inputTextPictureLegend;

  @NonNull
  public final ConstraintLayout layoutContentPictureDetailActivity;

  @NonNull
  public final LinearLayout linearLayoutPictureLegend;

  @NonNull
  public final TouchImageView touchImageViewPictureDetail;

  /**
   * Both floating action button parameters have distinct types, so a subclass that swaps them
   * fails to compile instead of binding the wrong view.
   */
  protected ActivityPictureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, Button buttonSavePictureLegend,
      FloatingActionButton editFab,
      com.google.android.material.floatingactionbutton.FloatingActionButton floatingActionButtonLocked,
      AppCompatEditText inputTextPictureLegend, ConstraintLayout layoutContentPictureDetailActivity,
      LinearLayout linearLayoutPictureLegend, TouchImageView touchImageViewPictureDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonSavePictureLegend = buttonSavePictureLegend;
    this.editFab = editFab;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.inputTextPictureLegend = inputTextPictureLegend;
    this.layoutContentPictureDetailActivity = layoutContentPictureDetailActivity;
    this.linearLayoutPictureLegend = linearLayoutPictureLegend;
    this.touchImageViewPictureDetail = touchImageViewPictureDetail;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPictureDetailBinding>inflateInternal(inflater, R.layout.activity_picture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<ActivityPictureDetailBinding>inflateInternal(inflater, R.layout.activity_picture_detail, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; the layout id tells ViewDataBinding which
   * binding to build.
   */
  public static ActivityPictureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPictureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ActivityPictureDetailBinding)bind(component, view, R.layout.activity_picture_detail);
  }
}
