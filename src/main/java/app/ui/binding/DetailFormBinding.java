/*
 * Abstract holder for a detail form's views. It holds four section layouts (location, third
 * person, unit, verifier) and label and value text views for the completion date and hour, squad,
 * third person, unit, verifier, inspection date and location. The constructor only stores the
 * views. Most parameter names don't match the fields they fill, so the mapping works by position
 * alone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailFormBinding extends ViewDataBinding {

    public final LinearLayout layoutLocation;

    public final LinearLayout layoutThirdPerson;

    public final LinearLayout layoutUnit;

    public final LinearLayout layoutVerifier;

    public final TextView tvLabelDateCompleted;

    public final TextView tvLabelSquad;

    public final AppCompatTextView tvHourCompleted;

    public final TextView tvLabelThirdPerson;

    public final TextView tvThirdPerson;

    public final AppCompatTextView tvSquad;

    public final AppCompatTextView tvUnitValue;

    public final AppCompatTextView tvVerifierValue;

    public final AppCompatTextView tvDateCompletedValue;

    public final AppCompatTextView tvInspectionDate;

    public final TextView tvLabelVerifier;

    public final AppCompatTextView tvLocalValue;

    public final TextView tvLabelUnit;

    public final TextView tvLabelLocation;

    /**
     * Parameters map by position. layoutUserInfo goes to layoutLocation, buttonsLayout to
     * layoutThirdPerson, layoutDatetimeLocation to layoutUnit and layoutDatetime to
     * layoutVerifier. A subclass must follow this parameter order.
     */
    protected DetailFormBinding(Object bindingComponent,
                                View root, int localFieldCount, LinearLayout layoutUserInfo,
                                LinearLayout buttonsLayout, LinearLayout layoutDatetimeLocation,
                                LinearLayout layoutDatetime, TextView tvTitleScheduledHour,
                                TextView tvDateCompleted, AppCompatTextView tvHourCompleted,
                                TextView tvLabelDirector, TextView tvDirector,
                                AppCompatTextView tvSquad, AppCompatTextView tvUnitName,
                                AppCompatTextView appCompatEditText,
                                AppCompatTextView tvHourCompleted2,
                                AppCompatTextView tvInspectionDate,
                                TextView tvLabelVerifier,
                                AppCompatTextView tvLocationValue, TextView tvLabelUnit, TextView tvLabelLocation) {
        super(bindingComponent, root, localFieldCount);
        layoutLocation = layoutUserInfo;
        layoutThirdPerson = buttonsLayout;
        layoutUnit = layoutDatetimeLocation;
        layoutVerifier = layoutDatetime;
        // The text parameters are renamed as well: tvTitleScheduledHour becomes the completion
        // date label and tvDateCompleted becomes the squad label.
        tvLabelDateCompleted = tvTitleScheduledHour;
        tvLabelSquad = tvDateCompleted;
        this.tvHourCompleted = tvHourCompleted;
        // tvLabelDirector and tvDirector fill the third-person label and value.
        tvLabelThirdPerson = tvLabelDirector;
        tvThirdPerson = tvDirector;
        this.tvSquad = tvSquad;
        tvUnitValue = tvUnitName;
        // appCompatEditText holds the verifier value, and tvHourCompleted2, not tvHourCompleted,
        // holds the completion date value.
        tvVerifierValue = appCompatEditText;
        tvDateCompletedValue = tvHourCompleted2;
        this.tvInspectionDate = tvInspectionDate;
        this.tvLabelVerifier = tvLabelVerifier;
        // The location value parameter is stored under the name tvLocalValue.
        tvLocalValue = tvLocationValue;
        this.tvLabelUnit = tvLabelUnit;
        this.tvLabelLocation = tvLabelLocation;
    }
}
