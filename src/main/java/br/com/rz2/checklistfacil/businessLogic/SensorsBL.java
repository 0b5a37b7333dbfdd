/*
 * Static helpers that tie an item's sensor-reading widgets to locally stored responses and switch
 * those widgets by connectivity. Most process methods look up the item response for an item and
 * checklist response. When none exists they create one and reload it, then pass it to
 * ItemBL.validateInput. The input-text and yes/no variants then fill the device, unit, date and
 * reading widgets from the sensor answer linked to that response. The set helpers each adjust
 * widgets found by id under a given view, and setViewsBasedOnInternetConnection combines them. No
 * fields are kept, so all state lives in the views and the repositories.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensorsResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.ItemAnswerWithSensorsResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.sql.SQLException;
import java.util.Locale;

public class SensorsBL {

    /**
     * Clears the typed reading on screen and in storage by saving an empty response through
     * ItemBL. It then resets the load label to the no-date text. Each step is skipped when its
     * view is not found in this layout.
     */
    public static void cleanSensorEditText(@NonNull View view, int itemId, int checklistResponseId) {
        EditText editText = view.findViewById(R.id.edit_text_sensor_input);
        if (editText != null) {
            editText.setText("");
            ItemBL.createOrUpdateResponse("", false, itemId, checklistResponseId);
        }
        TextView loadText = view.findViewById(R.id.text_view_load);
        if (loadText != null) {
            loadText.setText(MyApplication.getAppContext().getString(R.string.no_date_sensor));
        }
    }

    /**
     * Builds a fresh response logic object on each call and returns whatever the local repository
     * yields for the item and checklist pair. Callers treat null as "no response yet".
     */
    private static ItemResponse getItemResponse(int itemId, int checklistResponseId) throws SQLException {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
        return itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);
    }

    /**
     * Makes sure a response exists and validates the input layout against it. Repository failures
     * are printed and swallowed, so the view and its load label are still made visible afterwards.
     */
    public static void processSensorContent(@NonNull View view, int itemId, int checklistResponseId) {
        LinearLayout linearLayoutInputContent = view.findViewById(R.id.linear_layout_sensor_content);
        // This lookup runs before the try block, so any exception it raises reaches the caller
        // instead of being printed. The load label is searched for inside the inputContent child.
        TextView loadText = view.findViewById(R.id.inputContent).findViewById(R.id.text_view_load);

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = getItemResponse(itemId, checklistResponseId);

            // This is the first visit to this item in this checklist. A visible response is
            // created without a date and then read back from the repository, so the later steps
            // work on the stored row rather than the unsaved object.
            if (itemResponse == null) {
                itemResponse = new ItemResponse();

                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(itemId);
                itemResponse.setVisible(true);

                itemResponseBL.createResponseWithoutDate(itemResponse, itemBL);

                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);
            }

            ItemBL.validateInput(itemResponse.getItem(), itemResponse, linearLayoutInputContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.setVisibility(View.VISIBLE);
        loadText.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same create-if-missing step as processSensorContent, then validates against the
     * given item. If the response has a linked sensor answer, that answer fills the device, unit,
     * date and reading widgets. The spinners offer their clear icons only while the checklist
     * response is not completed. After the try block the layout and date label are shown, and the
     * reading field is put into its link-prompt state.
     */
    public static void processSensorContentForInputText(@NonNull LinearLayout sensorLayout, @NonNull TextView dateTextView, @NonNull EditText editText, @NonNull Item item, @NonNull ChecklistResponse checklistResponse, @NonNull LinearLayout optionsContainer) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = getItemResponse(item.getId(), checklistResponse.getId());

            if (itemResponse == null) {
                itemResponse = new ItemResponse();

                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setVisible(true);

                itemResponseBL.createResponseWithoutDate(itemResponse, itemBL);

                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            }

            ItemBL.validateInput(item, itemResponse, optionsContainer);

            ItemAnswerWithSensorsResponseBL itemAnswerWithSensorsResponseBL = new ItemAnswerWithSensorsResponseBL(new ItemAnswerWithSensorsResponseLocalRepository());
            // When no sensor answer is linked, none of the widgets below are touched and they keep
            // what they showed before.
            ItemAnswerWithSensorsResponse itemAnswerWithSensorsResponse = itemAnswerWithSensorsResponseBL.getByItemResponseId(itemResponse.getId());

            if (itemAnswerWithSensorsResponse != null) {
                setDeviceSpinnerText(sensorLayout, itemAnswerWithSensorsResponse.getSensorDeviceName(), checklistResponse.isCompleted());

                setSensorSpinnerText(sensorLayout, itemAnswerWithSensorsResponse.getSensorDeviceUnitName(), checklistResponse.isCompleted());

                if (dateTextView != null) {
                    String text = MyApplication.getAppContext().getString(R.string.no_date_sensor);

                    // Without a measurement time the label keeps the no-date text. Otherwise the
                    // timestamp string is turned into a local date and an hour, which are passed
                    // in that order as the two format arguments.
                    if (itemAnswerWithSensorsResponse.getMeasuredAt() != null) {
                        text = String.format(Locale.getDefault(), MyApplication.getAppContext().getString(R.string.item_response_others_user_info), DateTimeUtil.getLocalDateStringFromTimestampString(itemAnswerWithSensorsResponse.getMeasuredAt()), DateTimeUtil.getHourStringFromTimestampString(itemAnswerWithSensorsResponse.getMeasuredAt()));
                    }

                    dateTextView.setText(text);
                }

                if (editText != null) {
                    String response = itemAnswerWithSensorsResponse.getResponse();

                    // A reading stored with a comma decimal separator is shown with a dot, e.g.
                    // "12,5" becomes "12.5".
                    if (response.contains(","))
                        response = response.replace(",", ".");

                    editText.setText(response);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sensorLayout.setVisibility(View.VISIBLE);
        dateTextView.setVisibility(View.VISIBLE);

        // Passing false leaves the field unfocusable and disabled, with the link-a-sensor hint,
        // whatever the completion state. The reading shown here is therefore display-only.
        setSensorInputText(editText, false, checklistResponse);
    }

    /**
     * Yes/no variant of the same flow: lookup, creation if missing, validation, and device, unit
     * and date labels, but no typed reading. The date label is optional here. The select row is
     * shown after the try block even when loading failed.
     */
    public static void processSensorContentForYesNo(@NonNull LinearLayout sensorLayout, @Nullable TextView dateTextView, @NonNull Item item, @NonNull ChecklistResponse checklistResponse, @NonNull LinearLayout optionsContainer) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            if (itemResponse == null) {
                itemResponse = new ItemResponse();

                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setVisible(true);

                itemResponseBL.createResponseWithoutDate(itemResponse, itemBL);

                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            }

            ItemBL.validateInput(item, itemResponse, optionsContainer);

            ItemAnswerWithSensorsResponseBL itemAnswerWithSensorsResponseBL = new ItemAnswerWithSensorsResponseBL(new ItemAnswerWithSensorsResponseLocalRepository());
            ItemAnswerWithSensorsResponse itemAnswerWithSensorsResponse = itemAnswerWithSensorsResponseBL.getByItemResponseId(itemResponse.getId());

            if (itemAnswerWithSensorsResponse != null) {
                setDeviceSpinnerText(sensorLayout, itemAnswerWithSensorsResponse.getSensorDeviceName(), checklistResponse.isCompleted());

                setSensorSpinnerText(sensorLayout, itemAnswerWithSensorsResponse.getSensorDeviceUnitName(), checklistResponse.isCompleted());

                if (dateTextView != null) {
                    String text = MyApplication.getAppContext().getString(R.string.no_date_sensor);

                    if (itemAnswerWithSensorsResponse.getMeasuredAt() != null) {
                        text = String.format(Locale.getDefault(), MyApplication.getAppContext().getString(R.string.item_response_others_user_info), DateTimeUtil.getLocalDateStringFromTimestampString(itemAnswerWithSensorsResponse.getMeasuredAt()), DateTimeUtil.getHourStringFromTimestampString(itemAnswerWithSensorsResponse.getMeasuredAt()));
                    }

                    dateTextView.setText(text);
                }
            }

            ImageButton buttonYes = sensorLayout.findViewById(R.id.button_item_yes);
            ImageButton buttonNo = sensorLayout.findViewById(R.id.button_item_no);

            // The buttons are only ever disabled here. When isBlock is false they keep whatever
            // enabled state they already had.
            if (item.getItemAnswerWithSensors().isBlock()) {
                buttonYes.setEnabled(false);
                buttonNo.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sensorLayout.findViewById(R.id.linear_layout_sensor_select_parent).setVisibility(View.VISIBLE);

        if (dateTextView != null)
            dateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the load label with the no-date text and sets both answer buttons' enabled state from
     * the flag. The Boolean is unboxed, so null throws; that exception, like a missing button, is
     * printed and ignored.
     */
    public static void processSensorContentForYesNoBasedOnNetwork(@NonNull View view, @Nullable Boolean hasInternetConnection) {
        try {
            ImageButton buttonYes = view.findViewById(R.id.button_item_yes);
            ImageButton buttonNo = view.findViewById(R.id.button_item_no);

            TextView loadText = view.findViewById(R.id.text_view_load);

            if (loadText != null) {
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(MyApplication.getAppContext().getString(R.string.no_date_sensor));
            }

            buttonYes.setEnabled(hasInternetConnection);
            buttonNo.setEnabled(hasInternetConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null device name replaces the select-device prompt and hides the down arrow. The clear
     * icon appears only when a name is set and isViewMode is false. Callers pass the checklist's
     * completion flag as isViewMode, so a completed checklist never offers clearing. The arrow and
     * clear views must exist whenever the text view does.
     */
    public static void setDeviceSpinnerText(@NonNull View view, @Nullable String sensorDeviceName, boolean isViewMode) {
        AppCompatTextView textView = view.findViewById(R.id.edit_text_sensor_spinner_device);

        AppCompatImageView downArrow = view.findViewById(R.id.sensor_spinner_down_arrow_device);

        AppCompatImageView cleanImage = view.findViewById(R.id.sensor_spinner_clean_device);

        if (textView != null) {
            textView.setText(sensorDeviceName != null ? sensorDeviceName : MyApplication.getAppContext().getString(R.string.select_device));

            downArrow.setVisibility(sensorDeviceName != null ? View.GONE : View.VISIBLE);

            cleanImage.setVisibility(sensorDeviceName != null && !isViewMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing when the layout has no alert view.
     */
    public static void setNoSensorsDataAlertVisibility(@NonNull View view, boolean shouldShowAlert) {
        View sensorAlert = view.findViewById(R.id.sensor_item_no_data_alert);

        if (sensorAlert != null)
            sensorAlert.setVisibility(shouldShowAlert ? View.VISIBLE : View.GONE);
    }

    /**
     * The field is editable only when isInViewMode is true and the checklist response is not
     * completed, e.g. offline on an open checklist. Otherwise focus, cursor, touch focus and input
     * are all turned off. The false branch prompts the user to link a sensor, and the true branch
     * shows the no-date hint. Both use 14sp and translucent black for hint and text.
     */
    public static void setSensorInputText(@NonNull View view, boolean isInViewMode, @NonNull ChecklistResponse checklistResponse) {
        EditText editText = view.findViewById(R.id.edit_text_sensor_input);

        if (editText != null) {
            editText.setFocusable(isInViewMode && !checklistResponse.isCompleted());
            editText.setCursorVisible(isInViewMode && !checklistResponse.isCompleted());
            editText.setFocusableInTouchMode(isInViewMode && !checklistResponse.isCompleted());
            editText.setEnabled(isInViewMode && !checklistResponse.isCompleted());

            editText.setTextColor(Color.parseColor("#000000"));

            if (!isInViewMode) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                editText.setHint(MyApplication.getAppContext().getString(R.string.sensor_link_description));

                editText.setHintTextColor(Color.parseColor("#61000000"));
                editText.setTextColor(Color.parseColor("#61000000"));
            } else {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                editText.setHint(MyApplication.getAppContext().getString(R.string.no_date_sensor));

                editText.setHintTextColor(Color.parseColor("#61000000"));
                editText.setTextColor(Color.parseColor("#61000000"));
            }
        }
    }

    /**
     * Unit counterpart of setDeviceSpinnerText that also tints the text and arrow translucent
     * black. An empty name shows the select-unit prompt. Because an empty name is still non-null,
     * the arrow is hidden and the clear icon may appear.
     */
    public static void setSensorSpinnerText(@NonNull View view, @Nullable String sensorDeviceUnitName, boolean isViewMode) {
        TextView textView = view.findViewById(R.id.edit_text_sensor_spinner_code_type);

        AppCompatImageView downArrow = view.findViewById(R.id.sensor_spinner_down_arrow_code_type);

        AppCompatImageView cleanImage = view.findViewById(R.id.sensor_spinner_clean_code_type);

        if (textView != null) {
            textView.setText(sensorDeviceUnitName != null && !sensorDeviceUnitName.isEmpty() ? sensorDeviceUnitName : MyApplication.getAppContext().getString(R.string.select_unit));

            textView.setTextColor(Color.parseColor("#99000000"));

            downArrow.setColorFilter(Color.parseColor("#99000000"));

            downArrow.setVisibility(sensorDeviceUnitName != null ? View.GONE : View.VISIBLE);

            cleanImage.setVisibility(sensorDeviceUnitName != null && !isViewMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing while connectivity is unknown (null). When online, it enables the selection and
     * link rows, puts the reading field into its link-prompt state and hides the no-data alert.
     * When offline, it disables both rows and resets the device and unit labels to their prompts.
     * It also makes the field editable unless the checklist is completed, sets the yes/no buttons,
     * and shows the alert.
     */
    public static void setViewsBasedOnInternetConnection(@NonNull View view, @Nullable Boolean isConnectedToInternet, @NonNull ChecklistResponse checklistResponse) {
        LinearLayout selectSensorParent = view.findViewById(R.id.linear_layout_sensor_select_parent);

        LinearLayout linkSensorParent = view.findViewById(R.id.linear_layout_sensor_link_parent);

        EditText editText = view.findViewById(R.id.edit_text_sensor_input);

        if (isConnectedToInternet != null) {
            if (isConnectedToInternet) {
                if (selectSensorParent != null)
                    selectSensorParent.setEnabled(true);

                if (linkSensorParent != null)
                    linkSensorParent.setEnabled(true);

                setSensorInputText(view, false, checklistResponse);

                setNoSensorsDataAlertVisibility(view, false);
            } else {
                if (selectSensorParent != null)
                    selectSensorParent.setEnabled(false);

                if (linkSensorParent != null)
                    linkSensorParent.setEnabled(false);

                setDeviceSpinnerText(view, null, checklistResponse.isCompleted());

                setSensorSpinnerText(view, null, checklistResponse.isCompleted());

                setSensorInputText(view, true, checklistResponse);

                // In this branch !isConnectedToInternet is always true, so the flag reduces to
                // !isCompleted. The buttons end up enabled exactly when the checklist is still
                // open.
                processSensorContentForYesNoBasedOnNetwork(view, !isConnectedToInternet && !checklistResponse.isCompleted());

                setNoSensorsDataAlertVisibility(view, true);
            }
        }
    }
}
