/*
 * Abstract binding base for a settings screen that exposes an included action bar, seven section
 * containers, four switches and ten text views as public final fields. It also offers static
 * factories that inflate the settings layout. The two inflate overloads chain: the one-argument
 * form fetches DataBindingUtil's default component and hands it to the two-argument form. That
 * form inflates the layout through ViewDataBinding.inflateInternal and casts the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class AbstractSettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding for the included action bar, not a View.
     */
    public final CommonActionBarBinding commonActionBar;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final LinearLayout sectionSix;
    public final LinearLayout sectionSeven;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrationSwitch;
    public final SwitchCompat reminderSwitch;
    public final SwitchCompat backupSwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView captionText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView versionText;
    public final TextView statusText;

    /**
     * Stores each argument in its field without checks, so a null argument becomes a null field.
     */
    protected AbstractSettingsBinding(Object bindingComponent, View root, int localFieldCount, CommonActionBarBinding commonActionBar, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive, LinearLayout sectionSix, LinearLayout sectionSeven, SwitchCompat soundSwitch, SwitchCompat vibrationSwitch, SwitchCompat reminderSwitch, SwitchCompat backupSwitch, TextView titleText, TextView subtitleText, TextView summaryText, TextView valueText, TextView hintText, TextView captionText, TextView detailText, TextView footerText, TextView versionText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.commonActionBar = commonActionBar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.reminderSwitch = reminderSwitch;
        this.backupSwitch = backupSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.versionText = versionText;
        this.statusText = statusText;
    }

    /**
     * Uses whatever component was set as the default on DataBindingUtil; pass one explicitly
     * through the other overload when a screen needs a different component.
     */
    public static AbstractSettingsBinding inflate(LayoutInflater inflater) {
        // The default component is looked up and the binding is inflated with it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned binding's root view is
     * detached and the caller must add it to a container. The cast holds only if the binding built
     * for this layout extends AbstractSettingsBinding; otherwise it throws ClassCastException.
     */
    public static AbstractSettingsBinding inflate(LayoutInflater inflater, Object component) {
        return (AbstractSettingsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_alerts_notifications_settings, null, false, component);
    }
}
