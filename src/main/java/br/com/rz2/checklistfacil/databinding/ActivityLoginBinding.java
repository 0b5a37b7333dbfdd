/*
 * Declares the typed binding for the login layout. It holds one final reference for each view with
 * an id in that layout, plus a handlers variable of type LoginActivity that the layout's
 * expressions can use. Concrete subclasses fill the view fields through the protected constructor
 * and implement setHandlers. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_login and cast the result to this type. The overloads without a component pass
 * the default component from DataBindingUtil.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.LoginActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected LoginActivity mHandlers;

  @NonNull
  public final Button btnButton;

  @NonNull
  public final ImageView checklistLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout contentLogin;

  @NonNull
  public final LinearLayout contentLoginHelp;

  @NonNull
  public final LinearLayout customerService;

  @NonNull
  public final LinearLayout futureCustomer;

  @NonNull
  public final LinearLayout linearEnvironment;

  @NonNull
  public final LinearLayout linearLayoutLoginEmails;

  @NonNull
  public final LinearLayout linearLayoutLoginInputs;

  @NonNull
  public final LinearLayout linearLayoutLoginLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewEmails;

  @NonNull
  public final TextView shortVersionTextView;

  @NonNull
  public final AppCompatSpinner spinnerEnvironment;

  @NonNull
  public final TextInputEditText textInputEditTextEmail;

  @NonNull
  public final TextInputEditText textInputEditTextPassword;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextView textViewLoginAnotherEmail;

  @NonNull
  public final TextView textViewLoginForgotPassword;

  @NonNull
  public final TextView textViewLoginLoadingStatus;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. Each view
   * argument is stored unchanged in the field of the same name.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnButton, ImageView checklistLogo, ConstraintLayout constraintLayout,
      LinearLayout contentLogin, LinearLayout contentLoginHelp, LinearLayout customerService,
      LinearLayout futureCustomer, LinearLayout linearEnvironment,
      LinearLayout linearLayoutLoginEmails, LinearLayout linearLayoutLoginInputs,
      LinearLayout linearLayoutLoginLoading, ProgressBar progressBar,
      RecyclerView recyclerViewEmails, TextView shortVersionTextView,
      AppCompatSpinner spinnerEnvironment, TextInputEditText textInputEditTextEmail,
      TextInputEditText textInputEditTextPassword, TextInputLayout textInputLayoutEmail,
      TextView textViewLoginAnotherEmail, TextView textViewLoginForgotPassword,
      TextView textViewLoginLoadingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnButton = btnButton;
    this.checklistLogo = checklistLogo;
    this.constraintLayout = constraintLayout;
    this.contentLogin = contentLogin;
    this.contentLoginHelp = contentLoginHelp;
    this.customerService = customerService;
    this.futureCustomer = futureCustomer;
    this.linearEnvironment = linearEnvironment;
    this.linearLayoutLoginEmails = linearLayoutLoginEmails;
    this.linearLayoutLoginInputs = linearLayoutLoginInputs;
    this.linearLayoutLoginLoading = linearLayoutLoginLoading;
    this.progressBar = progressBar;
    this.recyclerViewEmails = recyclerViewEmails;
    this.shortVersionTextView = shortVersionTextView;
    this.spinnerEnvironment = spinnerEnvironment;
    this.textInputEditTextEmail = textInputEditTextEmail;
    this.textInputEditTextPassword = textInputEditTextPassword;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textViewLoginAnotherEmail = textViewLoginAnotherEmail;
    this.textViewLoginForgotPassword = textViewLoginForgotPassword;
    this.textViewLoginLoadingStatus = textViewLoginLoadingStatus;
  }

  /**
   * Abstract, so the concrete binding decides how a new handlers object reaches mHandlers and the
   * views that use it.
   */
  public abstract void setHandlers(@Nullable LoginActivity handlers);

  @Nullable
  public LoginActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the usual LayoutInflater meaning: when true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login with the given component. The cast relies on that layout id
    // mapping to this binding type.
    return ((ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ((ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component));
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for this view, so the
    // view is expected to be the root of that layout.
    return ((ActivityLoginBinding)bind(component, view, R.layout.activity_login));
  }
}
