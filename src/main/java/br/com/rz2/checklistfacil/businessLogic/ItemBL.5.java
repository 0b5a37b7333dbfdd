package br.com.rz2.checklistfacil.businessLogic;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.adapter.MultipleSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.extras.StateAdapter;
import br.com.rz2.checklistfacil.nordevex.NordeVexHandler;
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.PlateLicenseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.CurrencyUtil;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MaskUtil;
import br.com.rz2.checklistfacil.utils.dialog.TimePickerCustomDialog;
import com.newrelic.agent.android.instrumentation.Instrumented;
import adapter.CityChoiceAdapter;
import resources.DrawableUtil;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import model.QuestionType;
import validation.brazil.CalendarFormatKt;

@Instrumented
public class ItemBL extends BusinessLogic {

    // Opens the option picker of a single or multiple choice item
    private static void showSpinnerDialog(final ItemOptionBL itemOptionBL, final Item item, final RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, final TextView textViewForSpinner, final ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, final Context context, final ItemAdapter itemAdapter, final int position, final ChecklistResponse checklistResponse, final ItemResponseBL itemResponseBL, final View view, final View viewItemActive) {

        final ItemResponse finalItemResponse = itemResponse;
        try {

            List<ItemOption> itemOptions = itemOptionBL.getItemOptionsFromLocalRepositoryByItem(item.getId());
            // Competency period items with no stored options fall back to the refund period
            // options.
            if (itemOptions.size() == 0 && item.getScale() == QuestionType.COMPETENCY_PERIOD.code) {
                itemOptions = getRefundPeriodOptions(item, refundPeriodItemOptionLocalRepository);
            }
            // The field is made non-clickable while the dialog is built so a second tap cannot
            // open another dialog; the catch below turns it back on when setup fails.
            textViewForSpinner.setClickable(false);

            List<ItemResponseOption> itemResponseOptions;
            // The feature flag chooses between building the response options from the response
            // alone and passing the loaded item options.
            if (NordeVexHandler.Companion.validateUpdateItemOptionSQLBulk()) {
                itemResponseOptions = itemResponseOptionBL.createAndLoadResponses(finalItemResponse);
            } else {
                itemResponseOptions = itemResponseOptionBL.createAndLoadResponses(itemOptions, finalItemResponse);
            }
            AlertDialogSpinner nDialog = AlertDialogSpinner
                    .newInstance(((BaseActivity) context).getSupportFragmentManager())
                    .setTitle(item.getItem())
                    .setMessage(context.getString(R.string.filter_hint))
                    .setHeaderView(textViewForSpinner)
                    .setPositiveButton(context.getString(R.string.close), (dialog, which) -> onSpinnerClose(dialog, which))
                    .setSearchEnabled(true)
                    .setDetachListener(() -> onSpinnerDetach(itemAdapter, position, item, textViewForSpinner, checklistResponse, finalItemResponse));

            if (item.isHasMultipleChoice()) {
                MultipleSpinnerAdapter.ClickListner mclick = new MultipleSpinnerAdapter.ClickListner() {
                    @Override
                    public void onCheckedChanged(final List<ItemResponseOption> arrayList, int position, boolean isChecked) {
                        // Changes are ignored once the checklist is completed or the response is
                        // blocked by a workflow.
                        if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                            final ItemResponseOption itemResponseOption = arrayList.get(position);
                            itemResponseOption.setChecked(isChecked);
                            try {
                                if (false) {
                                    throw (SQLException) null;
                                }
                                itemResponseOptionBL.getLocalRepository().getDao().C(itemResponseOption);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }


                    }

                    @Override
                    public void onClickPosition(final List<ItemResponseOption> arrayList, int position, CheckBox checkBox) {
                        if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                            // A tap on the row toggles the checkbox by hand, and the stored option
                            // follows the new checkbox state.
                            checkBox.setChecked(!checkBox.isChecked());

                            final ItemResponseOption itemResponseOption = arrayList.get(position);
                            itemResponseOption.setChecked(checkBox.isChecked());
                            try {
                                itemResponseOptionBL.getLocalRepository().getDao().C(itemResponseOption);

                                // The response date is refreshed on every change before the
                                // response is saved, so the stored response carries the time of
                                // the last edit.
                                finalItemResponse.setDate(new Date());
                                itemResponseBL.updateResponse(finalItemResponse);
                                // Points and the subcategory score are recalculated because a
                                // checked option can change the score.
                                itemAdapter.updateCurrentPoints();
                                itemAdapter.showSubCategoryScore(item.getCategoryId(), textViewForSpinner.getRootView());
                                itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(finalItemResponse.getId());
                                textViewForSpinner.setText(itemResponseOptionBL.getSpinnerLabel(finalItemResponse, itemOptionBL.countItemOptionsByItem(item), refundPeriodItemOptionLocalRepository));
                                ItemBL.validateInput(item, finalItemResponse, view);
                                textViewForSpinner.setClickable(true);
                                if (MyApplication.isRealTimeEnabled()) {
                                    // With real-time sync on, the item is queued for upload after
                                    // each change.
                                    WorkManagerUtil.syncItem(checklistResponse.getId(), finalItemResponse.getItemId());
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };

                nDialog.setMultipleAdapter(new MultipleSpinnerAdapter(itemResponseOptions, checklistResponse, mclick));

            } else {

                SingleSpinnerCallback listener = new SingleSpinnerCallback(checklistResponse, finalItemResponse, itemResponseBL, itemResponseOptionBL, item, itemAdapter, textViewForSpinner, view, itemOptionBL, refundPeriodItemOptionLocalRepository, nDialog);
                nDialog.setSingleAdapter(new SingleSpinnerAdapter(itemResponseOptions, listener));
            }

            // The neutral (clear) button is only offered while the response can still be edited.
            if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                final AlertDialogSpinner mDialog = nDialog;
                nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onSpinnerNeutral(itemResponseOptionBL, finalItemResponse, itemResponseBL, textViewForSpinner, context, itemAdapter, item, view, mDialog, dialog, which));
            }
            nDialog.showDialog();
        } catch (Exception e) {

            textViewForSpinner.setClickable(true);
            e.printStackTrace();
        }
    }

    private static void onStateSelectionChanged(TextView cityList, Item item, ItemResponse itemResponse, Context context, ChecklistResponse checklistResponse, int position) {
        if (cityList != null) {
            refreshCitySpinner(cityList, item, itemResponse, context, position, checklistResponse);
        }
    }

    private static void dismissStateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void syncStateItem(ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    private static void onStateSelected(final ChecklistResponse checklistResponse, final ItemResponse itemResponse, final List localStates, final ItemResponseBL itemResponseBL, final TextView textViewForSpinner, final AlertDialogSpinner nDialog, final TextView cityList, final Item item, final Context context, int position) {
        if (!checklistResponse.isCompleted()) {
            try {
                // The stored option is the selected state's id, not its position in the list.
                itemResponse.setOption(((State) localStates.get(position)).getId());
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);
                textViewForSpinner.setText(getStateSpinnerLabel(localStates, itemResponse, nDialog.getContext()));
                nDialog.dismiss();
                if (cityList != null) {
                    // Changing the state reloads the city list using the new state id.
                    refreshCitySpinner(cityList, item, itemResponse, context, itemResponse.getOption(), checklistResponse);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private static void onStateNeutral(ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView textViewForSpinner, List states, AlertDialogSpinner nDialog, TextView cityList, Item item, Context context, ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        try {
            // Option 0 marks "no state selected"; the city list is reloaded for that empty state.
            itemResponse.setOption(0);
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);

            textViewForSpinner.setText(getStateSpinnerLabel(states, itemResponse, nDialog.getContext()));
            nDialog.dismiss();
            if (cityList != null) {
                refreshCitySpinner(cityList, item, itemResponse, context, itemResponse.getOption(), checklistResponse);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void showStateSpinner(final Context context, final Item item, final TextView cityList, final ItemResponse itemResponse, final ChecklistResponse checklistResponse, final TextView textViewForSpinner, List states, final ItemResponseBL itemResponseBL, final View viewItemActive) {

        final AlertDialogSpinner nDialog = AlertDialogSpinner
                .newInstance(((BaseActivity) context).getSupportFragmentManager())
                .setTitle(item.getItem())
                .setMessage(context.getString(R.string.filter_hint))
                .setSelectionListener(position -> onStateSelectionChanged(cityList, item, itemResponse, context, checklistResponse, position))
                .setHeaderView(textViewForSpinner)
                .setPositiveButton(context.getString(R.string.close), (dialog, which) -> dismissStateDialog(dialog, which))
        .setDetachListener(() -> syncStateItem(checklistResponse, itemResponse));
        // The adapter receives the stored state id as the current selection.
        int selectedIndexFromResponse = itemResponse.getOption();

        final StateCallback listener = new StateCallback(checklistResponse, itemResponse, states, itemResponseBL, textViewForSpinner, nDialog, cityList, item, context);
        nDialog.setStateAdapter(new StateAdapter(states, selectedIndexFromResponse, listener));
        if (!checklistResponse.isCompleted()) {
        nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onStateNeutral(itemResponse, itemResponseBL, textViewForSpinner, states, nDialog, cityList, item, context, checklistResponse, dialog, which));
        }
        nDialog.showDialog();
    }

    private static void dismissCityDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void syncCityItem(ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    private static void onCitySelected(ChecklistResponse checklistResponse, ItemResponse itemResponse, List cities, ItemResponseBL itemResponseBL, TextView textViewForSpinner, Context context, AlertDialogSpinner nDialog, int position) {
        if (!checklistResponse.isCompleted()) {
            try {
                // The city goes into optionExtra so it does not overwrite the state kept in
                // option.
                itemResponse.setOptionExtra(((City) cities.get(position)).getId());
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);

                textViewForSpinner.setText(getCitySpinnerLabel(cities, itemResponse, context));
                nDialog.dismiss();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private static void onCityNeutral(ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView textViewForSpinner, List cities, Context context, AlertDialogSpinner nDialog, DialogInterface dialog, int which) {
        try {
            // An optionExtra of 0 marks "no city selected".
            itemResponse.setOptionExtra(0);
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);
            textViewForSpinner.setText(getCitySpinnerLabel(cities, itemResponse, context));
            nDialog.dismiss();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private static void showCitySpinner(final Context context, final Item item, final TextView textViewForSpinner, final ChecklistResponse checklistResponse, final ItemResponse itemResponse, List cities, final ItemResponseBL itemResponseBL, final View viewItemActive) {

        final AlertDialogSpinner nDialog = AlertDialogSpinner
                .newInstance(((BaseActivity) context).getSupportFragmentManager())
                .setTitle(item.getItem())
                .setMessage(context.getString(R.string.filter_hint))
                .setHeaderView(textViewForSpinner)
                .setPositiveButton(context.getString(R.string.close), (dialog, which) -> dismissCityDialog(dialog, which))
        .setDetachListener(() -> syncCityItem(checklistResponse, itemResponse));
        final CityChoiceAdapter listener = new CityChoiceAdapter(cities, itemResponse.getOptionExtra(),
                position -> onCitySelected(checklistResponse, itemResponse, cities, itemResponseBL, textViewForSpinner, context, nDialog, position));
    nDialog.setListAdapter(listener);
        if (!checklistResponse.isCompleted()) {
        nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onCityNeutral(itemResponse, itemResponseBL, textViewForSpinner, cities, context, nDialog, dialog, which));
        }
        nDialog.showDialog();
    }

    private static boolean onTimeLongClick(EditText editText, View viewItemActive) {
        editText.setText("");
        // Returning false lets the long click go on to other handlers after the field is cleared.
        return false;
    }

    private static void onTimeSet(Calendar calendar, boolean is24hours, EditText editTextTime, Item item, int position, TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        String valueOfTextEdit;
        if (is24hours) {
            valueOfTextEdit = CalendarFormatKt.formatTime24Hour(calendar);
        } else {
            valueOfTextEdit = CalendarFormatKt.formatTime12Hour(calendar);
        }
        editTextTime.setText(valueOfTextEdit);
        updateItemResponse(item, position, valueOfTextEdit);
    }

    private static void onTimeClick(EditText editTextTime, boolean is24hours, Calendar calendar, Context context, TimePickerDialog.OnTimeSetListener myTimeListener, View viewItemActive) {
        if (editTextTime.getText().length() > 0) {
            long valueTime = DateTimeUtil.getTimeLongFomHourString(editTextTime.getText().toString(), is24hours);
            // A parse result of -1 means the text could not be read, so the picker opens at the
            // calendar's current time.
            if (valueTime > -1) {
                calendar.setTimeInMillis(valueTime);
            }
        }
        new TimePickerDialog(context, myTimeListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), is24hours).show();
    }

    private static void onTimeWithSecondsSet(Calendar calendar, boolean is24hours, EditText editTextTime, Item item, int position, int hour, int minute, int seconds, int amPm) {
        // In 12-hour mode the hour is set with Calendar.HOUR and AM_PM separately; HOUR_OF_DAY
        // would place every hour in the morning.
        calendar.set(is24hours ? Calendar.HOUR_OF_DAY : Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, seconds);
        if (!is24hours) {
            calendar.set(Calendar.AM_PM, amPm);
        }
        String valueOfTextEdit;
        if (is24hours) {
            valueOfTextEdit = CalendarFormatKt.formatTime24HourWithSeconds(calendar);
        } else {
            valueOfTextEdit = CalendarFormatKt.formatTime12HourWithSeconds(calendar);
        }
        editTextTime.setText(valueOfTextEdit);
        updateItemResponse(item, position, valueOfTextEdit);
    }

    private static void onTimeWithSecondsClick(EditText editTextTime, boolean is24hours, Calendar calendar, Context context, Item item, int position, View viewItemActive) {
        // Existing text seeds the picker so it opens on the value already entered.
        if (editTextTime.getText() != null && editTextTime.getText().length() > 0) {
            long valueTime = DateTimeUtil.getTimeLongFomHourWithSecondsString(editTextTime.getText().toString(), is24hours);
            if (valueTime > -1) {
                calendar.setTimeInMillis(valueTime);
            }
        }
        TimePickerCustomDialog.Builder(((BaseActivity) context).getSupportFragmentManager())
                .setCalendar(calendar)
                .setIs24hours(is24hours)
                .setListener((hour, minute, seconds, amPm) -> onTimeWithSecondsSet(calendar, is24hours, editTextTime, item, position, hour, minute, seconds, amPm))
                .show();
    }

    private static void moneyMask(final EditText editText, final int currencyId) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formatting runs only on non-empty text, so clearing the field leaves it empty
                // instead of turning it into a formatted zero.
                if (!s.toString().isEmpty()) {
                    NumberFormat format = currencyFormat(currencyId);
                    // The listener is detached before setText and reattached after it; otherwise
                    // the setText below would re-enter onTextChanged and format the already
                    // formatted text again.
                    editText.removeTextChangedListener(this);
                    CharSequence cleanString = CurrencyUtil.clearMultipleMinusSign(s);
                    String val = cleanString.toString();

                    if (isDigitsOnly(val)) {
                        double parsed = Double.parseDouble(cleanString.toString());
                        // A value that already holds a decimal separator is formatted as typed,
                        // without the division by 100.
                        if (val.contains(".") || val.contains(",")) {
                            s = format.format(parsed);
                        } else {
                            // Input with no separator is read as cents, so typing "1234" is shown
                            // as the currency format of 12.34.
                            s = format.format(parsed / 100);
                        }
                    } else {

                        String formated;
                        // Separators are removed first, so the remaining digits (and minus sign)
                        // are read as cents; for example "12,34" becomes "1234" and then 12.34.
                        formated = cleanString.toString().replaceAll("[,.]", "").
                                replaceAll("[^0-9.,\\-]+", "");

                        if (!formated.isEmpty()) {
                            try {
                                // For the euro, when the text lacks "€" and has more than one
                                // digit, the last digit is dropped before parsing.
                                double parsed = Double.parseDouble(currencyId == MoneyEnum.EUR.getIndex() && !cleanString.toString().contains("€") && formated.length() > 1 ? formated.substring(0, formated.length() - 1) : formated);
                                s = format.format((parsed / 100));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                // Text that still does not parse clears the field instead of
                                // keeping invalid input.
                                s = "";
                            }
                        } else {
                            s = "";
                        }

                    }
                    editText.setText(s);
                    // The cursor is moved to the end because the text was replaced as a whole.
                    editText.setSelection(s.length());
                    editText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void monthYearMask(EditText editTextMonthYear, Context context, boolean isDayMonthYear, Item item, int position) {
        final Calendar calendar = Calendar.getInstance();
        // The field is not focusable, so the date can only be set through the picker, and a long
        // click clears it.
        editTextMonthYear.setFocusable(false);
        editTextMonthYear.setOnLongClickListener(view -> onMonthYearLongClick(editTextMonthYear, view));
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> onMonthYearSet(calendar, editTextMonthYear, item, position, view, year, monthOfYear, dayOfMonth);

        editTextMonthYear.setOnClickListener(view -> onMonthYearClick(editTextMonthYear, dateSetListener, context, view));

    }

    private static void ocr(ImageView imageViewOCR) {
        try {
            //set button ocr
            if (imageViewOCR != null && SessionRepository.getSession().usesOcr()) {
                imageViewOCR.setVisibility(View.VISIBLE);
                imageViewOCR.setImageDrawable(DrawableUtil.getDrawable(MyApplication.getAppContext(), R.drawable.ic_ocr_form));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void percentageMask(final EditText etCurrency) {
        // Only digits, both decimal separators and the minus sign can be typed.
        etCurrency.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
        // On Samsung devices the phone input type is set so the keyboard offers the characters the
        // key listener accepts.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            etCurrency.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        etCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etCurrencyTextBeforeTextChanged = s.toString();

                // When the stored value already has a percent sign, a new text without it means
                // the user deleted the sign, so the sign is stripped; otherwise it is appended.
                if (getCurrent().contains("%") && getCurrent().length() > 0) {
                    if (!etCurrencyTextBeforeTextChanged.contains("%")) {
                        etCurrencyTextBeforeTextChanged = stripPercentageCharacter(etCurrencyTextBeforeTextChanged);
                    } else {
                        etCurrencyTextBeforeTextChanged = appendPercentageSymbol(etCurrencyTextBeforeTextChanged);
                    }
                }

                // A lone "-" is left unformatted so a negative number can still be typed.
                if (etCurrencyTextBeforeTextChanged.length() > 0 && !etCurrencyTextBeforeTextChanged.equals("-")) {
                    etCurrencyTextBeforeTextChanged = applyDecimalMask(etCurrencyTextBeforeTextChanged);
                    etCurrencyTextBeforeTextChanged = etCurrencyTextBeforeTextChanged + "%";
                }

                etCurrencyTextBeforeTextChanged = convertTextToPercentage(etCurrencyTextBeforeTextChanged);

                // The result is stored so the next change can be compared with it.
                setCurrent(etCurrencyTextBeforeTextChanged);

                // The listener is removed around setText so this rewrite does not trigger
                // afterTextChanged again.
                etCurrency.removeTextChangedListener(this);
                etCurrency.setText(etCurrencyTextBeforeTextChanged);
                etCurrency.setSelection(etCurrencyTextBeforeTextChanged.length());
                etCurrency.addTextChangedListener(this);
            }
        });
    }

    private static void plateMask(Item item, EditText editText, ImageView imageViewOCR, ImageView imageViewSearch, TextView textViewPlate, ChecklistResponse checklistResponse, final Context context) {
        try {
            PlateLicenseBL plateLicenseBL = new PlateLicenseBL(new PlateLicenseLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            PlateLicense plateLicense = plateLicenseBL.getByChecklistResponseItemIdFromLocalRespository(checklistResponse.getId(), item.getId());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            // A plate already stored for this checklist and item is shown as a label.
            if (plateLicense != null) {
                textViewPlate.setVisibility(View.VISIBLE);
                textViewPlate.setText(convertPlateToLabel(plateLicense));
            }

            // A scale option of 0 is passed to the plate watcher as its flag.
            editText.addTextChangedListener(MaskUtil.textWatcherPlate(editText, itemResponse.getItem().getScaleOption() == 0));
            // The visible-password variation turns off suggestions and autocorrection while typing
            // a plate.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //* set button search plate *//*
            if (imageViewSearch != null && textViewPlate != null) {

                // Search is hidden together with the plate label when plate search is turned off
                // for the session.
                if (SessionManager.isSearchEvaluationByLicensePlate()) {
                    imageViewSearch.setVisibility(View.VISIBLE);
                    imageViewSearch.setImageDrawable(DrawableUtil.getDrawable(MyApplication.getAppContext(), R.drawable.ic_search_plate));
                    imageViewSearch.setOnClickListener(viewSearchButton -> onPlateSearchClick(imageViewSearch, textViewPlate, context, editText, checklistResponse, item, itemResponse, plateLicenseBL, viewSearchButton));
                } else {
                    imageViewSearch.setVisibility(View.GONE);
                    textViewPlate.setVisibility(View.GONE);
                }
            }

            // The OCR button is shown only when the session uses OCR.
            if (imageViewOCR != null && SessionRepository.getSession().usesOcr()) {
                imageViewOCR.setVisibility(View.VISIBLE);
                imageViewOCR.setImageDrawable(DrawableUtil.getDrawable(MyApplication.getAppContext(), R.drawable.ic_ocr_form));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
