/*
 * Gives typed access to nine views of the activity_update_data layout: a header, login content, a
 * loading section with a progress bar and two status texts, and a footer. The protected
 * constructor receives those views from a subclass, ActivityUpdateDataBindingImpl in this
 * document, which takes them from the mapped view array. Callers create instances through the
 * static inflate and bind factories. Their overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), and every overload resolves to
 * R.layout.activity_update_data.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityUpdateDataBinding extends ViewDataBinding {
  /**
   * Root of the layout. ActivityUpdateDataBindingImpl fills it from slot 0 of the mapped array,
   * the only slot not listed in its id table.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewChecklist;

  @NonNull
  public final LinearLayout linearLayoutFooter;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final LinearLayout linearLayoutLoading;

  @NonNull
  public final LinearLayout linearLayoutLoginContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView synchronizingTextView;

  @NonNull
  public final TextView textViewLoadingStatus2;

  /**
   * Arguments arrive in field order, not slot order. ActivityUpdateDataBindingImpl passes slot 8
   * as linearLayoutFooter and slot 1 as linearLayoutHeader. Adding or reordering a view therefore
   * means changing both classes together.
   */
  protected ActivityUpdateDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageViewChecklist,
      LinearLayout linearLayoutFooter, LinearLayout linearLayoutHeader,
      LinearLayout linearLayoutLoading, LinearLayout linearLayoutLoginContent,
      ProgressBar progressBar, TextView synchronizingTextView, TextView textViewLoadingStatus2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageViewChecklist = imageViewChecklist;
    this.linearLayoutFooter = linearLayoutFooter;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutLoading = linearLayoutLoading;
    this.linearLayoutLoginContent = linearLayoutLoginContent;
    this.progressBar = progressBar;
    this.synchronizingTextView = synchronizingTextView;
    this.textViewLoadingStatus2 = textViewLoadingStatus2;
  }

  @NonNull
  public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null, as in the
    // two-argument overload.
    return ViewDataBinding.<ActivityUpdateDataBinding>inflateInternal(inflater, R.layout.activity_update_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityUpdateDataBinding>inflateInternal(inflater, R.layout.activity_update_data, null, false, component);
  }

  @NonNull
  public static ActivityUpdateDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from this layout that is already inflated. No new views are created.
    return (ActivityUpdateDataBinding) bind(component, view, R.layout.activity_update_data);
  }
}
