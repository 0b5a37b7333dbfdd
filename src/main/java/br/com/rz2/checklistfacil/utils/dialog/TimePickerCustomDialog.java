/*
 * Shows hour, minute and second NumberPickers, plus an AM/PM picker in 12-hour mode, seeded from a
 * Calendar the caller supplies. On confirm it returns the picked values through a listener. The
 * static Builder stores the FragmentManager. setCalendar, setIs24hours and setListener must run
 * before show(), because onCreateDialog reads the calendar and mode while building the pickers,
 * and confirming calls the listener without a check.
 */
package br.com.rz2.checklistfacil.utils.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import br.com.rz2.checklistfacil.R;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.Calendar;
import java.util.Objects;

@Instrumented
public class TimePickerCustomDialog extends DialogFragment  implements TraceFieldInterface {

    /**
     * Zero-pads to two digits, so 7 is shown as "07".
     */
    public static final NumberPicker.Formatter TWO_DIGIT_FORMATTER = value -> String.format("%02d", value);

    public Trace _nr_trace;

    private FragmentManager fragmentManager;
    private TimePickerCustomDialogListener timePickerCustomDialogListener;
    private NumberPicker numberPickerHour, numberPickerMinute, numberPickerSeconds, numberPickerAmPm;
    /**
     * Index 0 is AM and 1 is PM, matching Calendar.AM and Calendar.PM, so the picker value can be
     * set straight from Calendar.AM_PM.
     */
    private String[] valuesAmPm = {"AM", "PM"};
    private Calendar calendar;
    /**
     * Defaults to 24-hour mode when setIs24hours is never called.
     */
    private boolean is24hours = true;

    public static TimePickerCustomDialog Builder(FragmentManager fragmentManager) {
        TimePickerCustomDialog timePickerCustomDialog = new TimePickerCustomDialog();
        timePickerCustomDialog.fragmentManager = fragmentManager;
        return timePickerCustomDialog;
    }

    public interface TimePickerCustomDialogListener {
        void onTimeSet(int hour, int minute, int second, int amPm);
    }

    private void setActions(AlertDialog.Builder mBuilder) {
        // Values are passed raw. In 12-hour mode at 14:05:30 the listener gets (2, 5, 30, 1). In
        // 24-hour mode it gets 14, 5 and 30, and the last value comes from an AM/PM picker that
        // was never configured.
        mBuilder.setPositiveButton(R.string.dialog_dateTime_confirm, (dialog, id) -> timePickerCustomDialogListener.onTimeSet(numberPickerHour.getValue(), numberPickerMinute.getValue(), numberPickerSeconds.getValue(), numberPickerAmPm.getValue()));
        // Cancel only dismisses the dialog; the listener is not called.
        mBuilder.setNegativeButton(R.string.cancel, (dialog, id) -> Objects.requireNonNull(getDialog()).dismiss());
    }

    private View setLayout() {
        // Inflated with no parent, because the AlertDialog hosts the view through setView.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_time_picker, null);

        numberPickerHour = dialogView.findViewById(R.id.numberPicker_hour);
        numberPickerHour.setMinValue(is24hours ? 0 : 1);
        numberPickerHour.setMaxValue(is24hours ? 23 : 12);
        // Calendar.HOUR returns 0 at noon and midnight, below the 12-hour minimum of 1, so the
        // picker shows it as 12.
        numberPickerHour.setValue(is24hours ? calendar.get(Calendar.HOUR_OF_DAY) : (calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR)));
        numberPickerHour.setFormatter(TWO_DIGIT_FORMATTER);

        numberPickerMinute = (NumberPicker) dialogView.findViewById(R.id.numberPicker_minute);
        numberPickerMinute.setMinValue(0);
        numberPickerMinute.setMaxValue(59);
        numberPickerMinute.setValue(calendar.get(Calendar.MINUTE));
        numberPickerMinute.setFormatter(TWO_DIGIT_FORMATTER);

        numberPickerSeconds = (NumberPicker) dialogView.findViewById(R.id.numberPicker_seconds);
        numberPickerSeconds.setMinValue(0);
        numberPickerSeconds.setMaxValue(59);
        numberPickerSeconds.setValue(calendar.get(Calendar.SECOND));
        numberPickerSeconds.setFormatter(TWO_DIGIT_FORMATTER);

        numberPickerAmPm = (NumberPicker) dialogView.findViewById(R.id.numberPicker_amPm);
        // The AM/PM picker is configured and made visible only in 12-hour mode; in 24-hour mode
        // its visibility is whatever the layout declares.
        if (!is24hours) {
            numberPickerAmPm.setMinValue(0);
            numberPickerAmPm.setMaxValue(1);
            numberPickerAmPm.setDisplayedValues(valuesAmPm);
            numberPickerAmPm.setValue(calendar.get(Calendar.AM_PM));
            numberPickerAmPm.setVisibility(View.VISIBLE);
        }

        return dialogView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(setLayout());
        setActions(builder);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Buttons exist only once super.onStart has shown the dialog, so the negative button is
        // greyed here rather than in onCreateDialog.
        Button btnNe = ((AlertDialog) Objects.requireNonNull(getDialog())).getButton(AlertDialog.BUTTON_NEGATIVE);
        btnNe.setTextColor(Color.GRAY);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public TimePickerCustomDialog setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }

    public TimePickerCustomDialog setIs24hours(boolean is24hours) {
        this.is24hours = is24hours;
        return this;
    }

    public TimePickerCustomDialog setListener(TimePickerCustomDialogListener timePickerCustomDialogListener) {
        this.timePickerCustomDialogListener = timePickerCustomDialogListener;
        return this;
    }

    public TimePickerCustomDialog show() {
        try {
            // Exceptions from showing, such as committing after the host has saved its state, are
            // printed and swallowed. The tag identifies this fragment in the manager.
            show(fragmentManager, "TimePickerCustomDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
