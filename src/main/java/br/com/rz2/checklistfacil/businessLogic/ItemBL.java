package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationEntryPoint;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactoryImpl;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import model.QuestionType;

import th.a_2;

import uh.b_2;

@Instrumented
public class ItemBL extends BusinessLogic {
    private static final TaskEntryPoint taskEntryPoint = (TaskEntryPoint) b_2.a(MyApplication.getAppContext(), TaskEntryPoint.class);
    private ItemFieldBL itemFieldBL;
    private ItemVideoBL itemVideoBL;
    private CategoryBL categoryBL;
    ItemValidationFactory itemValidationFactory;

    public ItemBL(ItemLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * Saves a computed answer for the item with this id in the given checklist response and marks
     * it as automatically filled. An existing response is updated in place; otherwise a new
     * visible one is created. Any failure is only printed, so callers cannot tell whether the save
     * happened.
     */
    public static void createOrUpdateResponse(String response, boolean hasMathError, int idCategoryItemGroupLayoutItem, int checklistResponseId) {

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idCategoryItemGroupLayoutItem, checklistResponseId);
            Item item = itemBL.getItemFromLocalRepository(idCategoryItemGroupLayoutItem);
            if (itemResponse != null) {
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                // The math error flag is stored with the answer so it follows the value that
                // produced it.
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);
            } else {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(idCategoryItemGroupLayoutItem);
                itemResponse.setItem(item);
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);

                itemResponseBL.createResponse(itemResponse, itemBL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text with the last character dropped when it does not form a signed decimal.
     * Empty input makes charAt(0) throw.
     */
    private static String decimalMask(String text) {
        int len = text.length();
        // A lone "-" is kept as is, because the sign must be typable before any digit.
        if (text.length() == 1 && text.equals("-")) {
            return "-";
        }
        // A doubled sign collapses to one minus rather than being cut down by the pattern check.
        if (text.length() == 2 && text.equals("--")) {
            return "-";
        }
        // All minus signs are stripped and at most one is restored at the front, so "1-2-" becomes
        // "12" and "-5-" becomes "-5".
        String text2 = text.charAt(0) == '-' ? "-" + text.replaceAll("-", "") : text.replaceAll("-", "");

        // The pattern permits at most one leading minus and one decimal separator (dot or comma);
        // a mismatch drops only the last character, so a single bad keystroke is undone. Example:
        // "12.3." becomes "12.3".
        if (len > 0 && !Pattern.matches("^-?(\\d+(?:[.,]\\d*)?)$", text2)) {
            // len is the length before minus signs were removed, so when signs were stripped this
            // cut lands past the last valid character and text2 may come back unchanged or throw.
            text2 = text2.substring(0, len - 1);
        }
        return text2;
    }

    private static String current = "";
    private static int gpsAttempts = 10;

    /**
     * SQL failures are logged and swallowed, so the response may stay unsaved.
     */
    private void updateItemResponse(ItemResponse itemResponse) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            itemResponseBL.updateResponse(itemResponse);
        } catch (SQLException e) {
            Log.e("ItemBL", "updateItemResponse: ", e);
        }
    }

    /**
     * Any repository failure yields an empty list, so callers cannot tell an error from having no
     * such items.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId, int checklistResponseId) {
        try {
            return getLocalRepository().getNotRequiredButComplementIsRequiredItems(itemId, checklistResponseId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<Item>();
        }
    }

    /**
     * Builds its repository and validation factory from the application context.
     */
    public ItemBL() {
        try {
            Context appContext = MyApplication.getAppContext();
            this.localRepository = new ItemLocalRepository(appContext);
            itemValidationFactory = new ItemValidationFactory(
                    new ItemResponseFileLocalRepository(),
                    new ActionPlanResponseLocalRepository(),
                    new SignResponseLocalRepository(),
                    new ActionLocalRepository(appContext),
                    new ItemResponseOptionValidationFactoryImpl()
            );
            // This replaces the factory built just above; that construction still runs, so any
            // failure in those repository constructors is wrapped and thrown here.
            itemValidationFactory = ((ValidationEntryPoint) a_2.a(appContext.getApplicationContext(), ValidationEntryPoint.class)).validationFactory();
        } catch (SQLException e) {
            // Repository setup failure is rethrown unchecked, so constructing ItemBL either fully
            // succeeds or throws.
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores a user-entered answer for the item, converting date and month-year answers into stamp
     * strings first. A null item is ignored; other failures are only printed.
     */
    public static void updateItemResponse(Item item, int checklistResponseId, String formattedResponse) {
        if (item == null) return;

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            // Only the date conversion checks for null; the month-year conversion receives
            // formattedResponse even when it is null.
            if (item.getScale() == QuestionType.DATE.code && formattedResponse != null) {
                formattedResponse = DateTimeUtil.getTimestampStringFomDateString(formattedResponse);
            }

            if (item.getScale() == QuestionType.MONTH_AND_YEAR.code) {
                formattedResponse = DateTimeUtil.getMonthYearStampStringFomDateString(formattedResponse);
            }

            if (itemResponse != null) {
                itemResponse.setResponse(formattedResponse);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);
            } else {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setResponse(formattedResponse);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);

                itemResponseBL.createResponse(itemResponse, itemBL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form without the checklist response filter; errors likewise yield
     * an empty list.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId) {
        try {
            return getLocalRepository().getNotRequiredButComplementIsRequiredItems(itemId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<Item>();
        }
    }

    /**
     * Attaches a watcher that keeps the field holding a signed decimal while the user types.
     */
    private static void decimalMask(EditText enter) {
        // Limits keys to digits, both decimal separators and minus; the watcher below then
        // enforces the order of these characters.
        enter.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
        // On Samsung devices the input type is widened to include text, which keeps the separator
        // and minus keys available on the keyboard.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            enter.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_TEXT);
        }

        enter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                String text = editable.toString();
                int len = text.length();

                // A lone "-" is allowed so that a negative number can be started.
                if (editable.toString().length() == 1 && text.equals("-")) {
                    return;
                }
                // A minus typed after the first character is removed at once, so a minus can only
                // ever be the first character.
                if (editable.toString().length() > 1 && text.charAt(len - 1) == '-') {
                    editable.delete(len - 1, len);
                    return;
                }
                text = text.replace("-", "");

                // The minus is removed before matching, so a leading "-" followed by digits
                // passes. Only the last character is deleted, which undoes one keystroke; deleting
                // re-enters this watcher with the shorter text.
                if (len > 0 && !Pattern.matches("^(\\d+(?:[.,]\\d*)?)$", text)) {
                    editable.delete(len - 1, len);
                }
            }
        });
    }

    /**
     * Same save as the id-based overload, but takes the item directly and then runs validateInput
     * so the item's option buttons reflect the new answer. A null item throws inside the try and
     * is only printed.
     */
    public static void createOrUpdateResponse(String response, boolean hasMathError, Item item, int checklistResponseId, View view) {

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            if (itemResponse != null) {
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);

            } else {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);
                itemResponseBL.createResponse(itemResponse, itemBL);
            }

            // Validation runs after the save so it sees the stored response, including a newly
            // created one.
            validateInput(item, itemResponse, view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Marks an option button of the item as active by changing its look and tag
    private static void activeButton(View view) {
        if (view != null) {
            if ((view.getId() == R.id.ibShowActionsItem || view.getId() == R.id.ibShowActions)) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.edittext_background));
                view.setTag(1);
            }
            if ((view.getId() == R.id.ibShowActionPlanItem || view.getId() == R.id.ibShowActionPlan)) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.ib_action_plan_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowOpportunityItem) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.ib_opportunity_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowAnalyzeItem) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.ib_analyze_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowChangeItem) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.ib_change_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowNecessaryItem) {
                view.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.ib_necessary_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibAddAudioItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_audio, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddActionPlanItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_video, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddActionItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_output_audio, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddPhotoItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_photo, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddSignatureItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_signature, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddTaskItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_task, R.color.dark_gray, (Button) view, 1);
            }

        }
    }

    /**
     * Configures the option buttons for a bad answer. The action plan is activated when a bad
     * answer calls for it; when it does not, but another answer type does, any existing action
     * plan fill is cleared.
     */
    private static void activeOptionsButtonsWhenIsScaleBad(ItemValidation itemValidation, ItemResponse
            itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        // Called before the button is activated, with whether this answer type calls for an action
        // plan.
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation.isBadActionPlan());

        if (itemValidation.isBadActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isBadAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isBadComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isBadPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isBadSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isBadTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Same as the bad-answer case, but driven by the good-answer rules.
     */
    private static void activeOptionsButtonsWhenIsScaleGood(ItemValidation itemValidation,
                                                            ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation.isGoodActionPlan());

        if (itemValidation.isGoodActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isGoodAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isGoodComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isGoodPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isGoodSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isGoodTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Same pattern, driven by the medal or alert rules.
     */
    private static void activeOptionsButtonsWhenIsScaleMedalOrAlert(ItemValidation itemValidation,
                                                                    ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isMedalActionPlan());

        if (itemValidation.isMedalActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isMedalAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isMedalComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isMedalPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isMedalSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isMedalTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Same pattern, driven by the not-applicable rules.
     */
    private static void activeOptionsButtonsWhenIsScaleNA(ItemValidation itemValidation, ItemResponse
            itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isNotApplyActionPlan());

        if (itemValidation.isNotApplyActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isNotApplyAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isNotApplyComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isNotApplyPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isNotApplySignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isNotApplyTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Same pattern, driven by the regular-answer rules.
     */
    private static void activeOptionsButtonsWhenIsScaleRegular(ItemValidation itemValidation,
                                                               ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isRegularActionPlan());

        if (itemValidation.isRegularActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isRegularAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isRegularComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isRegularPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isRegularSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isRegularTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }
}
