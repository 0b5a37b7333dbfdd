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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_forgot_password: FormBindingImpl (portrait) and ScrollFormBindingImpl
 * (landscape) hand their views over in this order. Views that only one of the two layouts has are
 * nullable.
 */
public abstract class FormScreenBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @Nullable
    public final Guideline guideline;
    @Nullable
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout linearLayoutError;
    @NonNull
    public final LinearLayout section2;
    @NonNull
    public final LinearLayout section3;
    @NonNull
    public final LinearLayout formLayout;
    @Nullable
    public final LinearLayout headerLayout;
    @Nullable
    public final LinearLayout scrollContentLayout;
    @Nullable
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView headerView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView footerView;

    protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , Button cancelButton
        , TextInputEditText inputField
        , TextInputLayout inputLayout
        , Guideline guideline
        , LinearLayout contentLayout
        , LinearLayout linearLayoutError
        , LinearLayout section2
        , LinearLayout section3
        , LinearLayout formLayout
        , LinearLayout headerLayout
        , LinearLayout scrollContentLayout
        , ScrollView scrollView
        , LinearLayout footerLayout
        , TextView headerView
        , TextView hintView
        , TextView titleView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.linearLayoutError = linearLayoutError;
        this.section2 = section2;
        this.section3 = section3;
        this.formLayout = formLayout;
        this.headerLayout = headerLayout;
        this.scrollContentLayout = scrollContentLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.headerView = headerView;
        this.hintView = hintView;
        this.titleView = titleView;
        this.footerView = footerView;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FormScreenBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
    }

    public static FormScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FormScreenBinding) bind(component, view, R.layout.activity_forgot_password);
    }
}
