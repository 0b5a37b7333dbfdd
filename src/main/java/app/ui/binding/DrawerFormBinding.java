package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Holder for about two dozen form views; field names don't always match the ids the implementation
 * maps into them.
 */
public abstract class DrawerFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatButton deleteButton;

    @NonNull
    public final AppCompatButton resetButton;

    @NonNull
    public final AppCompatEditText nameField;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final NestedScrollView mainScroll;

    @NonNull
    public final NestedScrollView detailScroll;

    @NonNull
    public final Spinner unitSpinner;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final Spinner statusSpinner;

    @NonNull
    public final SwitchCompat enabledSwitch;

    @NonNull
    public final SwitchCompat requiredSwitch;

    @NonNull
    public final SwitchCompat photoSwitch;

    @NonNull
    public final SwitchCompat signatureSwitch;

    @NonNull
    public final SwitchCompat commentSwitch;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final TextView subtitleLabel;

    @NonNull
    public final TextView hintLabel;

    /**
     * Parameter order is positional; the implementation passes casts in exactly this order, so
     * inserting a parameter shifts every later view.
     */
    protected DrawerFormBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                AppCompatButton cancelButton,
                                AppCompatButton saveButton,
                                AppCompatButton deleteButton,
                                AppCompatButton resetButton,
                                AppCompatEditText nameField,
                                LinearLayout contentLayout,
                                LinearLayout footerLayout,
                                LinearLayout sectionLayout,
                                LinearLayout itemLayout,
                                LinearLayout actionsLayout,
                                LinearLayout optionsLayout,
                                NavigationView navigationView,
                                NestedScrollView mainScroll,
                                NestedScrollView detailScroll,
                                Spinner unitSpinner,
                                Spinner categorySpinner,
                                Spinner statusSpinner,
                                SwitchCompat enabledSwitch,
                                SwitchCompat requiredSwitch,
                                SwitchCompat photoSwitch,
                                SwitchCompat signatureSwitch,
                                SwitchCompat commentSwitch,
                                TextView titleLabel,
                                TextView subtitleLabel,
                                TextView hintLabel) {
        // localFieldCount is the number of observable fields tracked; implementations here pass 0.
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.resetButton = resetButton;
        this.nameField = nameField;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.sectionLayout = sectionLayout;
        this.itemLayout = itemLayout;
        this.actionsLayout = actionsLayout;
        this.optionsLayout = optionsLayout;
        this.navigationView = navigationView;
        this.mainScroll = mainScroll;
        this.detailScroll = detailScroll;
        this.unitSpinner = unitSpinner;
        this.categorySpinner = categorySpinner;
        this.statusSpinner = statusSpinner;
        this.enabledSwitch = enabledSwitch;
        this.requiredSwitch = requiredSwitch;
        this.photoSwitch = photoSwitch;
        this.signatureSwitch = signatureSwitch;
        this.commentSwitch = commentSwitch;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
    }
}
