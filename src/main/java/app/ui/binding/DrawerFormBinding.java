/*
 * Holds a typed reference to each control of a filter drawer so calling code reads and sets filter
 * values without view lookups. The protected constructor only stores the views it is given in
 * final fields; locating them under root is left to the subclass, and no variables, listeners or
 * bound values are defined here.
 */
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
 * Binding of navigation_view_right, the filter drawer of the main screen: the schedule filters
 * (order, unit, checklist, unit type, region, dates, search, switches) and the workflow filters.
 */
public abstract class DrawerFormBinding extends ViewDataBinding {

    /**
     * An AppCompatButton rather than an edit field, as is endDateText, so its text is shown on the
     * button and not typed by the user.
     */
    @NonNull
    public final AppCompatButton startDateText;

    @NonNull
    public final AppCompatButton endDateText;

    @NonNull
    public final AppCompatButton clearStartDateButton;

    @NonNull
    public final AppCompatButton clearEndDateButton;

    /**
     * The only free-text input among these fields.
     */
    @NonNull
    public final AppCompatEditText searchText;

    /**
     * Typed as LinearLayout, not Button, as are checklistButton and workflowUnitButton, so only
     * View-level click handling applies to them.
     */
    @NonNull
    public final LinearLayout scheduleUnitButton;

    @NonNull
    public final LinearLayout checklistButton;

    @NonNull
    public final LinearLayout unitTypeLayout;

    @NonNull
    public final LinearLayout regionLayout;

    @NonNull
    public final LinearLayout workflowUnitButton;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final NestedScrollView scheduleLayout;

    @NonNull
    public final NestedScrollView workflowLayout;

    @NonNull
    public final Spinner orderSpinner;

    @NonNull
    public final Spinner unitTypeSpinner;

    @NonNull
    public final Spinner regionSpinner;

    @NonNull
    public final SwitchCompat hideDelayedSwitch;

    @NonNull
    public final SwitchCompat hideOutOfDateSwitch;

    @NonNull
    public final SwitchCompat hideApplyBeforeSwitch;

    /**
     * Typed as SwitchCompat despite the Checkbox suffix, as is lateCheckbox, so its state is read
     * with isChecked like the other switches.
     */
    @NonNull
    public final SwitchCompat hideBlockedCheckbox;

    @NonNull
    public final SwitchCompat lateCheckbox;

    @NonNull
    public final TextView scheduleUnitLabel;

    @NonNull
    public final TextView checklistLabel;

    @NonNull
    public final TextView workflowUnitLabel;

    /**
     * Arguments of the same type, such as the six LinearLayouts, five SwitchCompats and three
     * Spinners, can be swapped without a compile error, so a subclass must pass them in exactly
     * this order or views land in the wrong fields.
     */
    protected DrawerFormBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                AppCompatButton startDateText,
                                AppCompatButton endDateText,
                                AppCompatButton clearStartDateButton,
                                AppCompatButton clearEndDateButton,
                                AppCompatEditText searchText,
                                LinearLayout scheduleUnitButton,
                                LinearLayout checklistButton,
                                LinearLayout unitTypeLayout,
                                LinearLayout regionLayout,
                                LinearLayout workflowUnitButton,
                                LinearLayout optionsLayout,
                                NavigationView navigationView,
                                NestedScrollView scheduleLayout,
                                NestedScrollView workflowLayout,
                                Spinner orderSpinner,
                                Spinner unitTypeSpinner,
                                Spinner regionSpinner,
                                SwitchCompat hideDelayedSwitch,
                                SwitchCompat hideOutOfDateSwitch,
                                SwitchCompat hideApplyBeforeSwitch,
                                SwitchCompat hideBlockedCheckbox,
                                SwitchCompat lateCheckbox,
                                TextView scheduleUnitLabel,
                                TextView checklistLabel,
                                TextView workflowUnitLabel) {
        // localFieldCount goes to the base class unchanged; the fields below have no observable
        // state of their own.
        super(bindingComponent, root, localFieldCount);
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.clearStartDateButton = clearStartDateButton;
        this.clearEndDateButton = clearEndDateButton;
        this.searchText = searchText;
        this.scheduleUnitButton = scheduleUnitButton;
        this.checklistButton = checklistButton;
        this.unitTypeLayout = unitTypeLayout;
        this.regionLayout = regionLayout;
        this.workflowUnitButton = workflowUnitButton;
        this.optionsLayout = optionsLayout;
        this.navigationView = navigationView;
        this.scheduleLayout = scheduleLayout;
        this.workflowLayout = workflowLayout;
        this.orderSpinner = orderSpinner;
        this.unitTypeSpinner = unitTypeSpinner;
        this.regionSpinner = regionSpinner;
        this.hideDelayedSwitch = hideDelayedSwitch;
        this.hideOutOfDateSwitch = hideOutOfDateSwitch;
        this.hideApplyBeforeSwitch = hideApplyBeforeSwitch;
        this.hideBlockedCheckbox = hideBlockedCheckbox;
        this.lateCheckbox = lateCheckbox;
        this.scheduleUnitLabel = scheduleUnitLabel;
        this.checklistLabel = checklistLabel;
        this.workflowUnitLabel = workflowUnitLabel;
    }
}
