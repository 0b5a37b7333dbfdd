/*
 * Holds non-null references to the views of the activity_conclusion layout, so callers reach them
 * as fields instead of looking each one up by id. The static inflate methods build the view tree
 * from that layout and return the binding. The bind methods instead wrap a tree that already
 * exists. The overloads without a component pass DataBindingUtil's default component to the form
 * that takes one. The layout's binding subclass finds the views and hands them to the protected
 * constructor; the included action bar arrives as its own CommonActionBarBinding, not as a plain
 * view.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Abstract so the layout's binding subclass can supply the views; callers hold this type.
 */
public abstract class ActivityConclusionBinding extends ViewDataBinding {

  /**
   * Binding of the included common action bar layout; its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final Button buttonConclusionFinish;

  @NonNull
  public final CardView cardViewConclusionActionplan;

  @NonNull
  public final CardView cardViewConclusionComment;

  @NonNull
  public final CardView cardViewConclusionFiles;

  @NonNull
  public final CardView cardViewConclusionShare;

  @NonNull
  public final CardView cardViewConclusionSigns;

  @NonNull
  public final FloatingActionButton floatingActionButtonLocked;

  @NonNull
  public final ImageView imageViewConclusionActionplan;

  @NonNull
  public final ImageView imageViewConclusionComment;

  @NonNull
  public final ImageView imageViewConclusionFiles;

  @NonNull
  public final ImageView imageViewConclusionShare;

  @NonNull
  public final ImageView imageViewConclusionSigns;

  @NonNull
  public final LinearLayout linearLayoutSignRequired;

  /**
   * Typed only as View, so a caller that needs a subtype must cast it.
   */
  @NonNull
  public final View rowChecklistHeaderConclusion;

  @NonNull
  public final TextView textViewActionPlanSubtitle;

  @NonNull
  public final TextView textViewCommentSubtitle;

  @NonNull
  public final TextView textViewFilesSubtitle;

  @NonNull
  public final TextView textViewShareSubtitle;

  @NonNull
  public final TextView textViewSignRequired;

  @NonNull
  public final TextView textViewSignSubtitle;

  /**
   * Takes each view already found in the inflated tree and stores it unchanged. _localFieldCount
   * tells the base class how many observable local fields it tracks; the subclass passes 1, for
   * the action bar binding.
   */
  protected ActivityConclusionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, Button buttonConclusionFinish,
      CardView cardViewConclusionActionplan, CardView cardViewConclusionComment,
      CardView cardViewConclusionFiles, CardView cardViewConclusionShare,
      CardView cardViewConclusionSigns, FloatingActionButton floatingActionButtonLocked,
      ImageView imageViewConclusionActionplan, ImageView imageViewConclusionComment,
      ImageView imageViewConclusionFiles, ImageView imageViewConclusionShare,
      ImageView imageViewConclusionSigns, LinearLayout linearLayoutSignRequired,
      View rowChecklistHeaderConclusion, TextView textViewActionPlanSubtitle,
      TextView textViewCommentSubtitle, TextView textViewFilesSubtitle,
      TextView textViewShareSubtitle, TextView textViewSignRequired,
      TextView textViewSignSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonConclusionFinish = buttonConclusionFinish;
    this.cardViewConclusionActionplan = cardViewConclusionActionplan;
    this.cardViewConclusionComment = cardViewConclusionComment;
    this.cardViewConclusionFiles = cardViewConclusionFiles;
    this.cardViewConclusionShare = cardViewConclusionShare;
    this.cardViewConclusionSigns = cardViewConclusionSigns;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.imageViewConclusionActionplan = imageViewConclusionActionplan;
    this.imageViewConclusionComment = imageViewConclusionComment;
    this.imageViewConclusionFiles = imageViewConclusionFiles;
    this.imageViewConclusionShare = imageViewConclusionShare;
    this.imageViewConclusionSigns = imageViewConclusionSigns;
    this.linearLayoutSignRequired = linearLayoutSignRequired;
    this.rowChecklistHeaderConclusion = rowChecklistHeaderConclusion;
    this.textViewActionPlanSubtitle = textViewActionPlanSubtitle;
    this.textViewCommentSubtitle = textViewCommentSubtitle;
    this.textViewFilesSubtitle = textViewFilesSubtitle;
    this.textViewShareSubtitle = textViewShareSubtitle;
    this.textViewSignRequired = textViewSignRequired;
    this.textViewSignSubtitle = textViewSignSubtitle;
  }

  /**
   * Inflates activity_conclusion against the given parent. root supplies the layout params, and
   * when attachToRoot is true it also receives the new tree as a child. The default binding
   * component is used.
   */
  @NonNull
  public static ActivityConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit component; inflateInternal resolves the
   * layout id to its binding subclass and returns it as this type.
   */
  @Deprecated
  @NonNull
  public static ActivityConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConclusionBinding>inflateInternal(inflater, R.layout.activity_conclusion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
   * to build params from and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ActivityConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation with an explicit component; passes null and false for the parent and
   * attach arguments.
   */
  @Deprecated
  @NonNull
  public static ActivityConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConclusionBinding>inflateInternal(inflater, R.layout.activity_conclusion, null, false, component);
  }

  /**
   * Wraps a tree of this layout that was inflated elsewhere, using the default component.
   */
  public static ActivityConclusionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConclusionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id, and the cast assumes the view is the root of
    // activity_conclusion.
    return (ActivityConclusionBinding)bind(component, view, R.layout.activity_conclusion);
  }
}
