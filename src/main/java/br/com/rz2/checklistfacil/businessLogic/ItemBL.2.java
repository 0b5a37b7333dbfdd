package br.com.rz2.checklistfacil.businessLogic;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.entity.ProductCategory;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import location.LocationCaptor;
import model.QuestionType;
import resources.DrawableResources;

@Instrumented
public class ItemBL extends BusinessLogic {

    private static void activeOptionsButtonsWhenIsScaleText(ItemValidation itemValidation, ItemResponse itemResponse, View view) {
        boolean actionPlan =  false;
        boolean action =  false;
        boolean comment =  false;
        boolean picture =  false;
        boolean signature =  false;
        boolean task = false;
        boolean removeActionPlanFill = false;

        List<NumericInterval> numericIntervals = new ArrayList<>();

        // For CUSTOM scale items, the buttons follow the mandatory settings of the options the
        // user has checked. For every other scale they come from the item's validation text flags.
        // If the validation is null, every flag stays false.
        if (itemResponse.getItem().getScale() == QuestionType.CUSTOM.code) {
            try {
                // This loads the options from the local store only when the response holds none
                // yet, and writes the response back so the loaded options stay with it.
                if (itemResponse.getItemResponseOptions() == null || itemResponse.getItemResponseOptions().isEmpty()) {
                    itemResponse.setItemResponseOptions(
                            new ItemResponseOptionBL(new ItemResponseOptionLocalRepository()).getItemResponseOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId()));
                    new ItemResponseBL(new ItemResponseLocalRepository()).getLocalRepository().update(itemResponse);
                }

                for (ItemResponseOption itemResponseOption : itemResponse.getItemResponseOptions()) {
                    ItemOption itemOption = itemResponseOption.getItemOption();
                    // A checked option can only turn a flag on. Once any checked option demands
                    // something, a later option cannot turn it off.
                    if (itemResponseOption.isChecked()) {
                        if (itemOption.getItemOptionMandatory().isActionPlan()) {
                            actionPlan = itemOption.getItemOptionMandatory().isActionPlan();
                        }

                        if (itemOption.getItemOptionMandatory().isAction()) {
                            action = itemOption.getItemOptionMandatory().isAction();
                        }

                        if (itemOption.getItemOptionMandatory().isComment()) {
                            comment = itemOption.getItemOptionMandatory().isComment();
                        }

                        if (itemOption.getItemOptionMandatory().isAttachment()) {
                            picture = itemOption.getItemOptionMandatory().isAttachment();
                        }

                        if (itemOption.getItemOptionMandatory().isSignature()) {
                            signature = itemOption.getItemOptionMandatory().isSignature();
                        }

                        if (itemOption.getItemOptionMandatory().isTask()) {
                            task = itemOption.getItemOptionMandatory().isTask();
                        }
                    } else {
                        // Any unchecked option that carries an action plan marks the stored action
                        // plan fill for removal, even if another checked option still needs an
                        // action plan.
                        if (itemOption.getItemOptionMandatory().isActionPlan()) {
                            //Caso a option tenha action plan desativado, devemos remover os dados preenchidos no campo para não aparecerem na sincronização
                            removeActionPlanFill = true;
                        }
                    }
                }

                if (removeActionPlanFill) {
                    deleteActionPlanResponsibleFill(itemResponse, view.findViewById(R.id.buttonActionPlan));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (itemValidation != null) {
                actionPlan = itemValidation.isTextActionPlan();
                action = itemValidation.isTextAction();
                comment = itemValidation.isTextComment();
                picture = itemValidation.isTextPicture();
                signature = itemValidation.isTextSignature();
                task = itemValidation.isTextTask();
            }
        }

        // Buttons are reset before they are turned on, so those not needed by this response end up
        // in their default state. A button whose tag is 2 or more keeps its state, per
        // clearOptionsButtons.
        clearOptionsButtons(view);
        clearSignatureOption(view);

        // Interval rules are read only when the session enables them. Otherwise the empty list is
        // passed on and only the flags decide.
        if (SessionRepository.getSession().isHasNumericInterval()) {
            try {
                numericIntervals = new NumericIntervalBL(new NumericIntervalLocalRepository()).getNumericIntervalsByItemId(itemResponse.getItemId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each option button turns on when the flag gathered above is set or when a numeric
        // interval matching the current response asks for it. The interval lookup runs only when
        // the flag is false, because || short-circuits.
        if (actionPlan || validateNumericIntervals(numericIntervals, R.id.buttonActionPlan, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonActionPlan));
            // Only the action plan also gets its responsible-fill state refreshed once it is
            // active.
            isActionPlanResponsibleFill(itemResponse, view.findViewById(R.id.buttonActionPlan), itemResponse.getItem().isHasActionPlan());
        }
        if (action || validateNumericIntervals(numericIntervals, R.id.buttonAction, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonAction));
        }
        if (task || validateNumericIntervals(numericIntervals, R.id.buttonTask, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonTask));
        }
        if (comment || validateNumericIntervals(numericIntervals, R.id.buttonComment, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonComment));
        }
        if (picture || validateNumericIntervals(numericIntervals, R.id.buttonAttachment, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonAttachment));
        }
        if (signature || validateNumericIntervals(numericIntervals, R.id.buttonSignature, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonSignature));
        }
    }

    private static String addLastCharacterToPercentageFormat(String value) {
        // This strips every existing '%' first so the sign is not doubled. For example, "12%"
        // becomes "12" and is then masked as "12%".
        value = value.replace("%", "");
        return decimalMask(value + "%");
    }

    static void validateTextOnScreen(EditText editText, int minValue, int maxValue) {
        ItemBL.validateSomeFieldsOnScreen(editText, minValue, maxValue);
    }

    private static void clearAttachMediaForNotApplyWhenThereIsImageRecognition(Item item, ItemResponse response, View view) {
        // Attached media is cleared only when AI answering is present and enabled and the button
        // value equals 6. Errors are logged, not thrown.
        if (item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()
                && getValueFromButton(view) == 6) {
            try {
                new ItemResponseFileBL(new ItemResponseFileLocalRepository()).clearAllAttachedMedia(response.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private static void clearBackgroundScaleButton(Button button) {
        button.setBackground(DrawableResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_default_background));
        // Tag 0 marks the button as unselected for code that reads the tag back.
        button.setTag(0);
    }

    private static void clearBackgroundScaleDrawableButton(ImageButton button, int drawableButton) {
        button.setImageDrawable(DrawableResources.getDrawable(MyApplication.getAppContext(), drawableButton));
        button.setBackground(DrawableResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_default_background));
        button.setTag(0);
    }

    /**
     * Each scale button is optional in the layout and is reset only if found. The option and
     * signature buttons are then reset under their own tag rule.
     */
    private static void clearButtons(View view) {
        ImageButton notApply = view.findViewById(R.id.buttonNotApply);
        ImageButton good = view.findViewById(R.id.buttonGood);
        ImageButton medium = view.findViewById(R.id.buttonMedium);
        ImageButton bad = view.findViewById(R.id.buttonBad);
        ImageButton ok = view.findViewById(R.id.buttonOk);

        Button gpsButton = view.findViewById(R.id.buttonGps);
        Button textButton = view.findViewById(R.id.buttonText);
        Button numericalButton = view.findViewById(R.id.buttonNumerical);

        if (notApply != null) {
            clearBackgroundScaleDrawableButton(notApply, R.drawable.button_not_apply_default_selector);
        }

        if (medium != null) {
            clearBackgroundScaleDrawableButton(medium, R.drawable.button_medium_default_selector);
        }

        if (good != null) {
            clearBackgroundScaleDrawableButton(good, R.drawable.button_good_default_selector);
        }

        if (bad != null) {
            clearBackgroundScaleDrawableButton(bad, R.drawable.button_bad_default_selector);
        }

        if (ok != null) {
            clearBackgroundScaleDrawableButton(ok, R.drawable.button_ok_default_selector);
        }

        if (gpsButton != null) {
            clearBackgroundScaleButton(gpsButton);
        }

        if (textButton != null) {
            clearBackgroundScaleButton(textButton);
        }

        if (numericalButton != null) {
            clearBackgroundScaleButton(numericalButton);
        }

        clearOptionsButtons(view);
        clearSignatureOption(view);
    }

    private static void clearEnterKeyFocus(EditText editText) {
        // Enter then clears the field's focus instead of going on to other handling.
        editText.setOnKeyListener((view, keyCode, event) -> clearFocusOnEnterKey(view, keyCode, event));
    }

    public static void clearOptionsButtons(View view) {
        Button commentButton = view.findViewById(R.id.buttonComment);
        Button taskButton = view.findViewById(R.id.buttonTask);
        Button actionPlanButton = view.findViewById(R.id.buttonActionPlan);
        Button actionButton = view.findViewById(R.id.buttonAction);
        Button attachmentButton = view.findViewById(R.id.buttonAttachment);

        if (commentButton != null) {
            // The tag must hold an integer string. A null tag throws here. A tag of 2 or more
            // leaves the button as it is, and only lower values are reset to the default look with
            // tag 0.
            if (Integer.valueOf(commentButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_comment_default_selector, 2131099727,commentButton, 0);
        }

        if (actionPlanButton != null) {
            if (Integer.valueOf(actionPlanButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_action_plan_default_selector, 2131099727,actionPlanButton, 0);
        }

        if (actionButton != null) {
            if (Integer.valueOf(actionButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_response_action_default_selector, 2131099727,actionButton, 0);
        }

        if (taskButton != null) {
            if (Integer.valueOf(taskButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_pin_task_default_selector, 2131099727,taskButton, 0);
        }

        if (attachmentButton != null) {
            if (Integer.valueOf(attachmentButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_attachment_default_selector, 2131099727,attachmentButton, 0);
        }
    }

    public static void clearSignatureOption(View view) {
        Button imageButton = view.findViewById(R.id.buttonSignature);
        if (imageButton != null) {
            // This uses the same tag rule as the option buttons, so a signature button tagged 2 or
            // more is not reset.
            if (Integer.valueOf(imageButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_signature_default_selector, 2131099727,imageButton, 0);
        }
    }

    /**
     * This builds one "label: value" line per license field, with no newline after the last line.
     * Any exception is logged and gives an empty string.
     */
    private static String convertPlateToLabel(PlateLicense session) {

        try {
            String label = String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.client), session.getUser())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.user), session.getUserEmail())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.unit), session.getUnit())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.mobileVersion), session.getVersion())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.readySyncDataFrom), DateTimeUtil.dateToLocalDateString(session.getInitialDate()))
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.readySyncDataTo), DateTimeUtil.dateToLocalDateString(session.getFinalDate()))
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.license), session.getGrade())
                    + String.format("%s: %s", MyApplication.getAppContext().getString(R.string.status), session.getStatus());
            return label;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * This counts the digits after '.' in Double.toString. For example, 2.5 gives 1, and 3.0 gives
     * 1, not 0. Values that Java prints in exponent form, such as 1.0E-5, count the exponent
     * characters too, giving 4 here.
     */
    public static int countDecimals(double value) {
        String strNumber = Double.toString(value);
        int index = strNumber.indexOf(".");
        if (index < 0) {
            return 0;
        } else {
            return strNumber.length() - index - 1;
        }
    }

    /**
     * This makes sure every item of this scale in the checklist has a stored response. It then
     * stores a default result for each index scale that has one. If there are no such items, it
     * returns without writing anything.
     */
    public static void createAllChecklistIndexResponses(ChecklistResponse checklistResponse) throws Exception {
        ItemBL itemBL = new ItemBL(new ItemLocalRepository());
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
        ChecklistIndexScaleResponseBL checklistIndexScaleResponseBL = new ChecklistIndexScaleResponseBL(new ChecklistIndexScaleResponseLocalRepository());
        List<Item> checklistIndexItems = itemBL.getItemsFromLocalRepositoryByChecklistIdAndScale(checklistResponse.getChecklistId(), 30);

        if (checklistIndexItems == null || checklistIndexItems.size() == 0) {
            return;
        }

        for (Item item : checklistIndexItems) {
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            // A new response is visible at once only when its item has no dependency. Dependent
            // items keep the default visibility.
            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setDate(new Date());
                if (!item.hasDependency()) {
                    itemResponse.setVisible(true);
                }
            }

            // Id 0 means the response has not been stored yet, so it is created. Otherwise it is
            // updated. Creation must come first so the id used below is the stored one.
            if (itemResponse.getId() == 0) {
                itemResponseBL.createResponse(itemResponse, itemBL);
            } else {
                itemResponseBL.updateResponse(itemResponse);
            }

            List<ChecklistIndexScale> checklistIndexScales = new ArrayList<>(checklistResponse.getChecklist().getChecklistIndexScales());
            for (int i = 0; i < checklistIndexScales.size(); i++) {
                // At most the first five index scales are given defaults. Any scales after that
                // are skipped.
                if (i >= 5) break;

                ChecklistIndexScale checklistIndexScale = checklistIndexScales.get(i);

                if (checklistIndexScale.getDefaultValue() != null) {
                    ChecklistIndexScaleResponse checklistIndexScaleResponse =
                            checklistIndexScaleResponseBL.getChecklistIndexScaleResponseByItemResponseIdChecklistIndexScaleId(itemResponse.getId(), checklistIndexScale.getId());

                    // Existing scale responses are never overwritten, so a value the user already
                    // entered survives repeated calls.
                    if (checklistIndexScaleResponse == null) {
                        checklistIndexScaleResponse = new ChecklistIndexScaleResponse();
                        checklistIndexScaleResponse.setChecklistIndexScale(checklistIndexScale);
                        checklistIndexScaleResponse.setChecklistIndexScaleId(checklistIndexScale.getId());
                        checklistIndexScaleResponse.setItemResponse(itemResponse);
                        checklistIndexScaleResponse.setItemResponseId(itemResponse.getId());
                        checklistIndexScaleResponse.setItemId(itemResponse.getItemId());
                        checklistIndexScaleResponse.setResult(String.valueOf(checklistIndexScale.getDefaultValue()));

                        checklistIndexScaleResponseBL.createOrUpdate(checklistIndexScaleResponse);
                    }
                }
            }
        }
    }

    /**
     * This creates or updates the category row, keeping the stored last-update value when the row
     * already exists. SQL errors are only logged.
     */
    private void createCategory(int id, ProductCategoryBL productCategoryBL) {
        try {
            ProductCategory category = new ProductCategory();

            ProductCategory categoryDb = productCategoryBL.getLocalRepository().getById(id);

            category.setCategory(id);

            if (categoryDb != null)
                category.setLastUpdate(categoryDb.getLastUpdate());

            productCategoryBL.getLocalRepository().getDao().createOrUpdate(category);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The negated subcategory id keeps this placeholder item's id apart from positive item ids.
     * Scale -1 and empty text mark it as a placeholder with no question. For example, subcategory
     * 42 gives item -42.
     */
    public static Item createItemInvisibleToSubCategory(Category subcategory) {
        Item invisibleItem = new Item();
        invisibleItem.setId(-subcategory.getId());
        invisibleItem.setCategory(subcategory);
        invisibleItem.setCategoryId(subcategory.getId());
        invisibleItem.setChecklistId(subcategory.getChecklistId());
        invisibleItem.setScale(-1);
        invisibleItem.setItem("");

        return invisibleItem;
    }

    /**
     * The field is not focusable, so the keyboard never opens. The value is set only through the
     * date picker wired to clicks.
     */
    public static void dateMask(final EditText editText, final Context context, boolean readOnly, Item item, final int responseId) {
        final Calendar calendar = Calendar.getInstance();
        editText.setFocusable(false);

        DatePickerDialog.OnDateSetListener dateChanged = (picker, year, month, day) ->
                onDateMaskDateSet(calendar, editText, item, responseId, picker, year, month, day);

        editText.setOnClickListener(view -> onDateMaskClick(editText, context, dateChanged, readOnly, view));
    }

    /**
     * This captures the location once. On success it marks the button as filled, shows the
     * address, and stores the coordinates as the response.
     */
    private static void defaultGps(final View rowView, final View view, final int itemId, final int checklistResponseId, final Fragment fragment, final ItemBL itemBL, final ItemResponseBL itemResponseBL) {

        final LocationCaptor locationCaptureAtuo = new LocationCaptor(fragment.getActivity());
        locationCaptureAtuo.captureLocation(new LocationCaptor.LocationCaptureListener() {

            @Override
            public void onLocationCaptured(final Address address, final String latStr, final String longStr) {
                try {
                    // Tag 1 marks the GPS button as answered.
                    rowView.setTag(1);
                    rowView.setBackground(DrawableResources.getDrawable(MyApplication.getAppContext(), R.drawable.items_options_defaul_file_selector));
                    ((Button)rowView).setText(R.string.editGPS);

                    // Address lookup can fail, for example when there is no address line. The raw
                    // "lat,long" text is shown instead when both parts are present.
                    try {
                        ((TextView) view.findViewById(R.id.gpsText)).setText(address.getAddressLine(0));
                        view.findViewById(R.id.gpsText).setOnClickListener((v) -> {
                             Intent intent = new Intent(Intent.ACTION_VIEW);
                             // This opens a map viewer at the coordinates through a standard geo:
                             // URI at zoom 13, with the same point as the query.
                             intent.setData(Uri.parse(String.format("geo:%s,%s?z=13&q=%s,%s", latStr, longStr, latStr, longStr)));
                             fragment.getActivity().startActivity(intent);
                        });

                        // The address is cached under the "lat,long" key.
                        Preferences.setStringPreference(String.format("%s,%s", latStr, longStr), address.getAddressLine(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            if (latStr != null && longStr != null) {
                                    ((TextView) view.findViewById(R.id.gpsText)).setText(String.format("%s,%s", latStr, longStr));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

                    // An existing response is updated in place. Otherwise a new visible response
                    // is created. Either way the response is "lat,long" and it is marked checked.
                    if (itemResponse != null) {
                        itemResponse.setResponse(String.format("%s,%s", latStr, longStr));
                        itemResponse.setChecked(true);
                        itemResponse.setDate(new Date());
                        itemResponse.setGpsForced(UserPreferences.isForceGPSMode());

                        itemResponseBL.updateResponse(itemResponse);
                    } else {
                        itemResponse = new ItemResponse();
                        itemResponse.setChecklistResponseId(checklistResponseId);
                        itemResponse.setItemId(itemId);
                        itemResponse.setResponse(String.format("%s,%s", latStr, longStr));
                        itemResponse.setChecked(true);
                        itemResponse.setVisible(true);
                        itemResponse.setGpsForced(UserPreferences.isForceGPSMode());

                        itemResponseBL.createResponse(itemResponse, itemBL);
                    }

                    view.findViewById(R.id.deleteButton).setVisibility(View.VISIBLE);

                    // The item is pushed for sync only when real-time mode is on.
                    if (MyApplication.isRealTimeEnabled()) {
                        WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLocationFailed() {
                // The cast assumes the fragment is hosted by a ChecklistActivity. If it is not,
                // the error is only logged and no message is shown.
                try {
                    ((ChecklistActivity) fragment.getActivity()).showSnackBar(fragment.getActivity().getString(R.string.unable_to_capture_location));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
