/*
 * Declares the login form binding: a typed public field for each of its widgets, plus static
 * inflate methods that build it from its layout. Inflation goes through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding for it, here
 * cast to this abstract type. A subclass fills the fields once through the protected constructor,
 * in parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: it holds only the fields and the inflate entry points, and leaves ViewDataBinding's
 * binding hooks to a subclass.
 */
public abstract class LoginFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This overload passes the default component to the two-argument version.
     */
    public static LoginFormBinding inflate(
            LayoutInflater inflater
    ) {
        // The default component is looked up and inflation runs with it.
        Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                component
        );
    }

    /**
     * Inflates with no parent: the null parent and false attach flag leave the returned root
     * outside any hierarchy, without layout params from a container, so the caller must add
     * binding.getRoot() itself.
     */
    public static LoginFormBinding inflate(
            LayoutInflater inflater,
            Object component
    ) {
        // The cast assumes the layout id yields a LoginFormBinding; any other binding type fails
        // here with ClassCastException.
        return (LoginFormBinding) inflateInternal(
                inflater,
                2131558467,
                null,
                false,
                component
        );
    }

    /**
     * Each field is final and set exactly once in the constructor; none is null-checked.
     */
    public final MaterialButton submitButton;

    public final Button cancelButton;

    public final ConstraintLayout formLayout;

    public final Guideline guideline;

    public final ImageView logoImage;

    public final ImageView closeImage;

    public final LinearLayout headerLayout;

    public final LinearLayout bodyLayout;

    public final LinearLayout footerLayout;

    public final ConstraintLayout overlayLayout;

    public final LinearLayout emailLayout;

    public final LinearLayout passwordLayout;

    public final LinearLayout buttonLayout;

    public final View divider;

    public final LinearLayout optionsLayout;

    public final LinearLayout progressLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final LottieAnimationView loadingAnimation;

    public final RecyclerView itemList;

    public final ScrollView scrollView;

    public final LinearLayout tabLayout;

    public final AppCompatSpinner spinner;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextInputLayout emailField;

    public final TextInputLayout passwordField;

    public final TextView errorText;

    public final TextView helpText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView footerText;

    /**
     * Subclasses must pass the views in exactly this order, since many parameters share a type and
     * a swap would still compile.
     */
    protected LoginFormBinding(
            Object component,
            View view,
            int version,
            MaterialButton submitButton,
            Button cancelButton,
            ConstraintLayout formLayout,
            Guideline guideline,
            ImageView logoImage,
            ImageView closeImage,
            LinearLayout headerLayout,
            LinearLayout bodyLayout,
            LinearLayout footerLayout,
            ConstraintLayout overlayLayout,
            LinearLayout emailLayout,
            LinearLayout passwordLayout,
            LinearLayout buttonLayout,
            View divider,
            LinearLayout optionsLayout,
            LinearLayout progressLayout,
            TextView titleText,
            LinearLayout contentLayout,
            LottieAnimationView loadingAnimation,
            RecyclerView itemList,
            ScrollView scrollView,
            LinearLayout tabLayout,
            AppCompatSpinner spinner,
            TextInputEditText emailInput,
            TextInputEditText passwordInput,
            TextInputLayout emailField,
            TextInputLayout passwordField,
            TextView errorText,
            TextView helpText,
            TextView countText,
            TextView dateText,
            TextView timeText,
            TextView statusText,
            TextView footerText
    ) {
        // The value passed as version becomes ViewDataBinding's local field count.
        super(
                component,
                view,
                version
        );
        // Stored as given; a null argument leaves that field null.
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.formLayout = formLayout;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.overlayLayout = overlayLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.optionsLayout = optionsLayout;
        this.progressLayout = progressLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.itemList = itemList;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.spinner = spinner;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.errorText = errorText;
        this.helpText = helpText;
        this.countText = countText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
