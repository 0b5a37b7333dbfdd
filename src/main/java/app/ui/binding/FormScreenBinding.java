/*
 * Exposes typed, final references to the forgot-password screen's views and supplies static
 * factories that inflate or bind activity_forgot_password. Which of the nullable views exist
 * depends on the variant a subclass fills, so callers must check them for null. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_forgot_password layout. The portrait form (FormBindingImpl) and the
 * landscape scrolling form (ScrollFormBindingImpl) fill it; a view one variant lacks stays null.
 */
public abstract class FormScreenBinding extends ViewDataBinding {
  @NonNull public final Button buttonBack;

  @NonNull public final Button buttonSend;

  /** The portrait root; the landscape layout has none. */
  @Nullable public final ConstraintLayout constrainLayout;

  @NonNull public final TextInputEditText inputField;

  @NonNull public final TextInputLayout inputFieldLayout;

  /**
   * Landscape only.
   */
  @Nullable public final Guideline layoutGuideline;

  /**
   * Nullable like the variant-only fields, so check it for null before use.
   */
  @Nullable public final LinearLayout linearLayoutContent;

  @NonNull public final LinearLayout linearLayoutError;

  @NonNull public final LinearLayout linearLayoutFields;

  @NonNull public final LinearLayout linearLayoutFooter;

  @NonNull public final LinearLayout linearLayoutForm;

  /**
   * Portrait only.
   */
  @Nullable public final LinearLayout linearLayoutHeader;

  /**
   * Landscape only.
   */
  @Nullable public final LinearLayout linearLayoutInfo;

  /**
   * Landscape only.
   */
  @Nullable public final ScrollView scrollView;

  @NonNull public final LinearLayout section2;

  @NonNull public final TextView section3;

  @NonNull public final TextView textViewError;

  @NonNull public final TextView textViewMessage;

  @NonNull public final TextView textViewTitle;

  /**
   * Parameters run in field-name order. Each subclass must pass its views in exactly this
   * sequence, passing null for a view its layout lacks.
   */
  protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBack, Button buttonSend, ConstraintLayout constrainLayout, TextInputEditText inputField,
      TextInputLayout inputFieldLayout, Guideline layoutGuideline,
      LinearLayout linearLayoutContent, LinearLayout linearLayoutError,
      LinearLayout linearLayoutFields, LinearLayout linearLayoutFooter,
      LinearLayout linearLayoutForm, LinearLayout linearLayoutHeader,
      LinearLayout linearLayoutInfo, ScrollView scrollView, LinearLayout section2,
      TextView section3, TextView textViewError, TextView textViewMessage, TextView textViewTitle) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonSend = buttonSend;
    this.constrainLayout = constrainLayout;
    this.inputField = inputField;
    this.inputFieldLayout = inputFieldLayout;
    this.layoutGuideline = layoutGuideline;
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutError = linearLayoutError;
    this.linearLayoutFields = linearLayoutFields;
    this.linearLayoutFooter = linearLayoutFooter;
    this.linearLayoutForm = linearLayoutForm;
    this.linearLayoutHeader = linearLayoutHeader;
    this.linearLayoutInfo = linearLayoutInfo;
    this.scrollView = scrollView;
    this.section2 = section2;
    this.section3 = section3;
    this.textViewError = textViewError;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_forgot_password. With attachToRoot true the new view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_forgot_password.
    return (FormScreenBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
