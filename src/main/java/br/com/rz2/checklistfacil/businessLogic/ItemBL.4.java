package br.com.rz2.checklistfacil.businessLogic;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.network.retrofit.clients.PlateRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.PlateLicenseResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.MonthYearPickerDialog;
import br.com.rz2.checklistfacil.utils.NumericParserUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import model.QuestionType;

import validation.brazil.DateFormatsKt;

@Instrumented
public class ItemBL extends BusinessLogic {

    /**
     * Returns whether the action plan responsible for this item is considered filled. As a side
     * effect it can create the default action plan response and recolour the button.
     */
    private static boolean isActionPlanResponsibleFill(ItemResponse itemResponse, View labelAcoesPlano, boolean actionPlanFocus) {

        if (itemResponse != null) {
            if (actionPlanFocus) {
                try {
                    ActionPlanBL actionPlanBL = new ActionPlanBL(new ActionPlanLocalRepository(MyApplication.getAppContext()));
                    ActionPlan actionPlan = actionPlanBL.getActionPlanFromLocalRepositoryByItem(itemResponse.getItemId());

                    if (actionPlan != null && (actionPlan.isResponsibleFill() || actionPlan.isAutoCreate())) {
                        ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
                        // Only when no action plan response exists yet for this category, item and
                        // checklist response is one built from the plan's defaults, so refocusing
                        // never creates duplicates.
                        if (actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByCategoryAndItem(itemResponse.getItem().getCategoryId(), itemResponse.getItemId(), itemResponse.getChecklistResponseId()) == 0) {
                            ActionPlanResponse actionPlanResponse = new ActionPlanResponse();
                            actionPlanResponse.setItemId(itemResponse.getItemId());
                            actionPlanResponse.setChecklistResponseId(itemResponse.getChecklistResponseId());
                            actionPlanResponse.setCategoryId(itemResponse.getItem().getCategoryId());
                            actionPlanResponse.setActionPlan(actionPlan);
                            actionPlanResponse.setUniqueCode();
                            actionPlanResponse.setEdited(false);
                            actionPlanResponse.setWhere(actionPlan.getWhere());
                            actionPlanResponse.setWhy(actionPlan.getWhy());
                            actionPlanResponse.setAs(actionPlan.getAs());
                            actionPlanResponse.setEmail(actionPlan.getEmail());
                            actionPlanResponse.setWho(actionPlan.getWho());
                            actionPlanResponse.setHow(actionPlan.getHow());
                            actionPlanResponse.setWhat(actionPlan.getWhat());
                            actionPlanResponse.setObs(actionPlan.getObs());
                            // The plan's "when" holds a day count, parsed as an integer and added
                            // to the current date. For example, "7" gives today plus seven days. A
                            // non-numeric value throws, is caught below, and the method returns
                            // false.
                            if (actionPlan.getWhen() != null){
                                int dias = Integer.parseInt(actionPlan.getWhen());
                                actionPlanResponse.setWhen(DateFormatsKt.addDaysToMillis(new Date(), dias).toString());
                            }
                            if (actionPlan.getResponsibleId() > 0) {
                                ResponsibleBL responsibleBL = new ResponsibleBL(new ResponsibleLocalRepository());
                                actionPlanResponse.setResponsible(responsibleBL.getResponsibleFromLocalRepositoryById(actionPlan.getResponsibleId()));
                            }
                            actionPlanResponseBL.createActionPlanResponse(actionPlanResponse);
                        }
                        // The button is recoloured whether the response was just created or
                        // already existed, as long as the plan is responsible-filled or
                        // auto-created.
                        setColorToButton(2131231340, 2131099731, (Button) labelAcoesPlano, 2);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    private static boolean isOnlyDigits(String editable) {
        // Requires at least one digit, so an empty string is rejected. Signs, separators and
        // spaces are also rejected.
        return editable.matches("[0-9]+");
    }

    /**
     * Returns true when the input falls in the interval. On every match except ANY_VALUE it also
     * stores the interval's classification on the item response. Null or empty input, unparsable
     * numbers and database errors all return false.
     */
    public static boolean isValidNumericIntervalResponse(NumericInterval numericInterval, final String userInput, final int itemResponseId) {
        if (userInput == null || userInput.isEmpty()) {
            return false;
        }
        
        try {
            float userResponseValue = NumericParserUtils.parseNumeric(userInput);
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            switch (numericInterval.getNumericIntervalType()) {
                case EQUAL_TO:
                    // Exact float equality: a value matches only if it parses to the same float as
                    // the initial interval.
                    if (userResponseValue == numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case LESS_THAN:
                    if (userResponseValue < numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case GREATER_THAN:
                    if (userResponseValue > numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case BETWEEN_VALUES:
                    // Both bounds are inclusive. For example, with 1 to 5, both 1 and 5 match.
                    if (userResponseValue >= numericInterval.getInitialInterval() && userResponseValue <= numericInterval.getFinalInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                // ANY_VALUE accepts every parsable number but leaves the classification unchanged.
                case ANY_VALUE:
                    return true;
                    
                default:
                    break;
            }

            return false;

        } catch (NumberFormatException e) {
            android.util.Log.w("ItemBL", "Erro ao validar intervalo numérico. Entrada inválida: '" + userInput + 
                    "'. Use ponto ou vírgula como separador decimal (ex: 1.5 ou 1,5).", e);
            return false;
        } catch (java.sql.SQLException e) {
            android.util.Log.w("ItemBL", "Erro de banco de dados ao atualizar classificação do item. " +
                    "ItemResponseId: " + itemResponseId + ", Response: '" + userInput + "'", e);
            return false;
        }
    }

    private static boolean isEnterKeyPressed(View view, int keyCode, KeyEvent event) {
        // Only the key code is checked, so both press and release of Enter count.
        return (keyCode == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * Stores the picked date both in the field and in the item response, using the same local date
     * string for each.
     */
    private static void onDateMaskSet(final Calendar calendar, EditText editText, final Item item, final int itemResponseId, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        editText.setText(DateTimeUtil.calendarToLocalDateString(calendar));

        updateItemResponse(item, itemResponseId, DateTimeUtil.calendarToLocalDateString(calendar));
    }

    private static void onDateMaskClick(EditText editText, Context context, DatePickerDialog.OnDateSetListener onDateSet, boolean allowPastDates, View v) {
        Calendar calendar = Calendar.getInstance();

        // An empty field opens the picker on today. Otherwise the current text is converted back
        // to a timestamp so the picker starts on the date already chosen.
        if (!editText.getText().toString().equals(""))
            calendar.setTimeInMillis(Long.parseLong(DateTimeUtil.getTimestampStringFomDateString(editText.getText().toString())));

        DatePickerDialog dialog = new DatePickerDialog(context, onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!allowPastDates) {
            // One second is taken off the current time so that today itself stays selectable as
            // the minimum date.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        dialog.show();
    }

    /**
     * Executa o caso de uso de validação de tarefa.
     */
    private static Boolean validateTaskUseCase(ValidateTaskUseCase validateTaskUseCase, long taskId, long actionPlanId) throws Exception {
        return validateTaskUseCase.execute(taskId, actionPlanId);
    }

    private static boolean onProductScaleKey(Item item, ItemResponseBL itemResponseBL, int checklistId, EditText editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, TextView textView, int actionId, KeyEvent event) {
        boolean consumed = false;
        // Fires on the keyboard's Done action or on the Enter key-down, so the product is not
        // processed twice for one Enter press.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            processProduct(item, itemResponseBL, checklistId, editText, itemRowView, linearLayout, runnable);
        }
        // Always returns false, leaving the event to the default handling.
        return consumed;
    }

    private static void onProductScaleFocus(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, EditText editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, View view, boolean hasFocus) {
        // Leaving the field commits the product and, in real-time mode, queues a sync for this
        // item.
        if (!hasFocus) {
            processProduct(item, itemResponseBL, checklistResponseId, editText, itemRowView, linearLayout, runnable);
            if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
            }
        }
    }

    private static boolean onMonthYearMaskClear(EditText editText, View v) {
        editText.setText("");
        // Returning false lets the view continue its normal handling after the text is cleared.
        return false;
    }

    private static void onMonthYearSet(final Calendar calendar, EditText editText, final Item item, final int itemResponseId, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        // The day is pinned to 1 because only month and year are kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        editText.setText(DateTimeUtil.calendarToMonthYearDateString(calendar));

        updateItemResponse(item, itemResponseId, DateTimeUtil.calendarToMonthYearDateString(calendar));
    }

    private static void onMonthYearClick(EditText editText, DatePickerDialog.OnDateSetListener dateListener, Context context, View view) {
        Calendar calendar = Calendar.getInstance();
        if (!editText.getText().toString().equals("")) {
            calendar.setTimeInMillis(Long.parseLong(DateTimeUtil.getMonthYearStampStringFomDateString(editText.getText().toString())));
        }
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(dateListener);
        pd.setCalendar(calendar);
        // The context must be a BaseActivity to reach its fragment manager; any other context type
        // throws here.
        pd.show(((BaseActivity) context).getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    private static void onPlateSearchResult(TextView textView, Context context, ChecklistResponse checklistResponse, ItemResponse itemResponse, Item item, PlateLicenseBL plateLicenseBL, PlateLicenseResponse plateLicenseResponse) throws Exception {
        if (plateLicenseResponse != null) {
            try {
                // An empty result shows the not-found message. Otherwise only the first plate
                // returned is linked to this checklist, item response and item, then saved and
                // shown.
                if (plateLicenseResponse.getData().size() == 0) {
                    textView.setText(context.getString(2132018410));
                    return;
                } else {
                    PlateLicense plateLicense = plateLicenseResponse.getData().get(0);
                    plateLicense.setChecklistResponseId(checklistResponse.getId());
                    plateLicense.setItemResponseId(itemResponse.getId());
                    plateLicense.setItemId(item.getId());
                    plateLicenseBL.createPlateLicense(plateLicense);
                    textView.setText(convertPlateToLabel(plateLicense));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setText(context.getString(2132018905));
    }

    private static void onPlateSearchError(TextView textView, Context context, Throwable throwable) throws Exception {
        textView.setText(context.getString(2132018905));
        throwable.printStackTrace();
    }

    private static void onPlateSearchClick(ImageView imageView, TextView textView, Context context, EditText editText, ChecklistResponse checklistResponse, Item item, ItemResponse itemResponse, PlateLicenseBL plateLicenseBL, View view) {
        try {
            MiscUtils.closeKeyboard(imageView);

            // These checks stop before any request: no connection, an error already shown on the
            // field, or an empty plate.
            if (!ConnectionUtils.isOnline()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getString(2132018834));
                return;
            }

            if (editText.getError() != null && editText.getError().length() > 0) {
                return;
            }

            textView.setVisibility(View.VISIBLE);
            if (editText.getText().length() == 0) {
                textView.setText(context.getString(2132018409));
                return;
            }

            // A searching message is shown while the request runs. The request runs on a
            // background scheduler and the result is delivered on another scheduler, which updates
            // the text view.
            textView.setText(context.getString(2132018614));

            new PlateRestClient()
                    .getLastPlate(checklistResponse.getChecklistId(), item.getId(), editText.getText().toString())
                    .subscribeOn(dj.a_2.c())
                    .unsubscribeOn(Hi.a_2.a())
                    .observeOn(Hi.a_2.a())
                    .subscribe(plateLicenseResponse -> onPlateSearchResult(textView, context, checklistResponse, itemResponse, item, plateLicenseBL, plateLicenseResponse),
                            throwable -> onPlateSearchError(textView, context, throwable));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean onIndexTouch(View view, MotionEvent event) {
        // Stops the parent from intercepting the gesture while the finger is down, so the field
        // can scroll inside the list. Interception is allowed again on release.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    private static void onIndexFocusChange(ItemResponse itemResponse, ChecklistResponse checklistResponse, View view, boolean hasFocus) {
        if (!hasFocus) {
            // A sync is queued only when the scale index is valid and real-time mode is on.
            if (ValidationBL.validateChecklistScaleIndex(itemResponse, checklistResponse.getChecklistId())) {
                if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                    WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
                }
            }
        }
    }

    private static boolean onInputKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    private void onInputTextChanged(List<Integer> intervalList, Item item, EditText editText, ItemResponse itemResponse, String response) {
        // Scales listed in intervalList are skipped here and handled elsewhere.
        if (!intervalList.contains(item.getScale())) {
            // Verifica se o EditText está focado antes de atualizar
            if (editText.hasFocus() && itemResponse != null) {
                // Only edits typed into the focused field are saved, so text set in code does not
                // overwrite the response. A manual edit clears the automatic-fill and math-error
                // flags.
                itemResponse.setResponse(response);
                itemResponse.setAutomaticFilled(false);
                itemResponse.setHasMathError(false);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                updateItemResponse(itemResponse);
            }
        }
    }

    private static boolean onStaticInputKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    private static boolean onStaticInputAction(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, View editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // Enter or Done runs product processing only for PRODUCT items, but validation runs
            // for every scale.
            if (item.getScale() == QuestionType.PRODUCT.code) {
                processProduct(item, itemResponseBL, checklistResponseId, (EditText) editText, itemRowView, linearLayout, runnable);
            }
            try {
                validateInput(item, itemResponse, linearLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean onStaticInputTouch(View v, MotionEvent event) {
        // Request that the parent relinquish the touch event
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    private static void onStaticInputFocus(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, View editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, View view, boolean hasFocus) {
        if (!hasFocus) {
            // Unlike the key action, losing focus runs product processing without checking the
            // scale.
            processProduct(item, itemResponseBL, checklistResponseId, (EditText) editText, itemRowView, linearLayout, runnable);
            try {
                validateInput(item, itemResponse, linearLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
            }
        }
    }

    /**
     * Executa o caso de uso de validação de tarefa, retornando false em caso de erro.
     */
    private static Boolean validateTask(ValidateTaskUseCase validateTaskUseCase, int taskId, int actionPlanId) throws Exception {
        try {
            return validateTaskUseCase.execute((long)taskId, (long)actionPlanId);
        } catch (Exception e) {
            Log.e(ItemBL.class.getName(), e.getMessage(), e);
            return false;
        }
    }

    private static void onOptionButtonResult(View view, Boolean visible) throws Exception {
        if (visible) {
            // Only the observation button is recoloured when the option is visible.
            if (view.getId() == R.id.item_observacao_btn) {
                setColorToButton(2131231291, 2131099731, (Button) view, 2);
            }
        }
    }

    private static void onSpinnerCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onSpinnerItemSelected(ItemAdapter itemAdapter, int checkedItemPosition, Item item, TextView textView, ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        itemAdapter.proccessDependencyForSpinner(checkedItemPosition, item.getCategoryId(), item);
        textView.setClickable(true);

        // The sync uses itemResponse without a null check, so the item response must not be null
        // here.
        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    private static void onSpinnerOptionSelected(ChecklistResponse checklistResponse, ItemResponse itemResponse, ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL, Item item, ItemAdapter itemAdapter, TextView itemSpinnerTv, View itemRowView, ItemOptionBL itemOptionBL, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, AlertDialogSpinner alertDialogSpinner, ItemResponseOption itemResponseOption) {
        // Completed checklists and workflow-blocked responses ignore selection. Otherwise all
        // options of this item response are unchecked before the chosen one is checked, which
        // keeps a single selection.
        if (!checklistResponse.isCompleted() && !itemResponse.isWorkflowBlock()) {
            try {
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);
                itemResponseOptionBL.updateItemResponseOptionCheckedById(item.getId(), itemResponse.getId(), false);
                itemResponseOptionBL.updateItemResponseOptionCheckedById(itemResponseOption, true);

                itemAdapter.updateCurrentPoints();
                itemAdapter.showSubCategoryScore(item.getCategoryId(), itemSpinnerTv.getRootView());

                // Checked options are reloaded from storage before validation and before building
                // the label, so both see the new state.
                itemResponse.setItemResponseOptions(itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId()));

                validateInput(item, itemResponse, itemRowView);
                itemSpinnerTv.setText((itemResponseOptionBL.getSpinnerLabel(itemResponse, itemOptionBL.countItemOptionsByItem(item), refundPeriodItemOptionLocalRepository)));
                alertDialogSpinner.dismiss();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    private static void onSpinnerClear(ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView itemSpinnerTv, Context itemViewHolderContext, ItemAdapter itemAdapter, Item item, View itemRowView, AlertDialogSpinner alertDialogSpinner, DialogInterface dialogInterface, int whichButton) {
        // Each step's database failure is only logged, and the label, score and validation are
        // still refreshed afterwards.
        try {
            itemResponseOptionBL.getLocalRepository().clearOptionResponses(itemResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        itemSpinnerTv.setText(itemViewHolderContext.getString(2132019127));
        itemAdapter.updateCurrentPoints();
        itemAdapter.showSubCategoryScore(item.getCategoryId(), itemSpinnerTv.getRootView());
        validateInput(item, itemResponse, itemRowView);
        alertDialogSpinner.dismiss();
    }
}
