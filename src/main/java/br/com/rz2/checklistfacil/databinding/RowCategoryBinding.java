/*
 * Holds typed references to the views of the row_category layout: the row container, two inner
 * linear layouts, a category name label, a result label, and a progress bar with its own text. The
 * class is abstract and declares no bindable variables, so callers fill these views directly
 * through the public fields. Each inflate call ends in ViewDataBinding.inflateInternal with
 * R.layout.row_category. The overloads without a component pass DataBindingUtil's default
 * component, and bind wraps an already inflated row_category view.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Root container of the row; the other six fields are views nested inside it.
   */
  @NonNull
  public final LinearLayout linearLayoutRowCategory;

  /**
   * The progress bar and textViewProgressDrawer below are separate views, so a caller updating
   * progress must set both.
   */
  @NonNull
  public final ProgressBar progressBarDrawer;

  /**
   * Declared as AppCompatTextView, so the layout must place an AppCompat text view with this id or
   * the cast in the subclass constructor fails.
   */
  @NonNull
  public final AppCompatTextView textViewCategoryResult;

  @NonNull
  public final TextView textViewProgressDrawer;

  @NonNull
  public final AppCompatTextView txtCategoryName;

  /**
   * The order of the view parameters fixes how a subclass must pass the slots it resolved;
   * swapping two views of the same type would compile but bind the wrong widget.
   */
  protected RowCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayoutRowCategory,
      ProgressBar progressBarDrawer, AppCompatTextView textViewCategoryResult,
      TextView textViewProgressDrawer, AppCompatTextView txtCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayoutRowCategory = linearLayoutRowCategory;
    this.progressBarDrawer = progressBarDrawer;
    this.textViewCategoryResult = textViewCategoryResult;
    this.textViewProgressDrawer = textViewProgressDrawer;
    this.txtCategoryName = txtCategoryName;
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_category, root, attachToRoot, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_category, null, false, component)
   *   instead.
   */
  @NonNull
  @Deprecated
  public static RowCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied until the row is
    // added to a container.
    return ViewDataBinding.<RowCategoryBinding>inflateInternal(inflater, R.layout.row_category, null, false, component);
  }

  public static RowCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   *   instead.
   */
  @Deprecated
  public static RowCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from row_category; the layout id here picks which binding
    // class is created.
    return (RowCategoryBinding)bind(component, view, R.layout.row_category);
  }
}
