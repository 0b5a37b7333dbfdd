/*
 * Counts how many required checklist items still lack an acceptable answer or a required
 * complement (comment, picture, signature, action, action plan or task), and checks single items.
 * totalItemsToValidate and totalItemsToValidateInConclusion walk a list of item responses and move
 * a running total up or down. They collect the still-pending item ids in requiredItemsIds, pass
 * items with dependencies to validateItemsWithDependencies, and can save the pending ids as JSON
 * in preferences. Per-item complement checks go through
 * validateAllComplementCasesFromItemResponse, which calls initValues to load the item, its
 * validation rules and its stored attachments into instance fields. The type-specific helpers then
 * read those fields, so their results only make sense right after that load. Answer types 1, 2, 3,
 * 4 and 6 select the Bad, Regular, Good, Medal and NotApply rules, and any other value selects the
 * text rules.
 */
package br.com.rz2.checklistfacil.businessLogic;

import io.reactivex.Observable;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.DependencyItem;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext;
import br.com.rz2.checklistfacil.kotlin.validation.domain.services.ValidateNoOptionsScaleServiceImpl;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.DependencyItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceQuantityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ValidationFields;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import growthbook.FeatureFlags;

import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import model.QuestionType;

import org.json.JSONException;

import dagger.hilt.EntryPoints;

import validation.brazil.CnpjValidator;
import validation.brazil.DocumentValidatorKt;

/**
 * Instances hold mutable per-item state that every initValues call overwrites. Any value read from
 * these fields belongs to the item most recently loaded by
 * validateAllComplementCasesFromItemResponse, not necessarily to the item a caller is currently
 * looking at.
 */
@Instrumented
public class ValidationBL {
    /**
     * Resolved once, when the class is initialized, through the Hilt entry point on the
     * application context, so that context must already exist the first time this class is
     * touched.
     */
    private static final TaskEntryPoint taskEntryPoint = EntryPoints.get(MyApplication.getAppContext(), TaskEntryPoint.class);
    /**
     * Current item response, written by initValues and read by the comment checks, the
     * numeric-interval checks and validatePostCodeTelephoneFtinTinCarPlateProductOrEmail.
     */
    private ItemResponse itemResponse;
    private Item item;
    private ActionPlanResponse actionPlanResponse;
    private ItemValidation itemValidation;
    /**
     * Loaded by initValues only while the session reports numeric intervals, so with the flag off
     * it keeps whatever an earlier load stored.
     */
    private List<NumericInterval> numericIntervals;
    /**
     * Ids of dependent items that validateItemsWithDependencies settled, as hidden or as answered.
     * It stays null until that method first runs, and it is only replaced by that method, so it
     * survives across calls on the same instance.
     */
    private List<Integer> validDependencyList;
    /**
     * Stored file for the current item response; a null value means no picture, and the picture
     * checks test only for null.
     */
    private ItemResponseFile itemResponseFile;
    /**
     * Number of signature responses for the current item; the signature checks treat any non-zero
     * count as a signature being present.
     */
    private int signResponses;
    private ItemResponseOptionBL itemResponseOptionBL;
    /**
     * Counts dependent items whose dependencies matched no answer. The two total methods reset it
     * before each dependency pass and subtract it from the category's item count.
     */
    private int countInvisible = 0;
    /**
     * Actions recorded for the current item; the action checks require this list to be non-null
     * and non-empty.
     */
    private List<ActionEntity> actionResponse;
    /**
     * Copied from the session on every initValues call; it decides whether the text checks consult
     * numeric intervals first.
     */
    private boolean hasNumericInterval = false;
    /**
     * Result of the task lookup for the current item. validateAllComplementCasesFromItemResponse
     * declares a local with the same name, which hides this field only inside that method.
     */
    boolean hasTask = false;
    /**
     * Read from the feature flag once per instance, when the field initializer runs; it decides
     * whether totalItemsToValidate adds the repository's own invalid-response count.
     */
    boolean useNewValidation = FeatureFlags.isFeatureEnabled("feat_clf-21422_android_use_new_validation", false);

    private ActionPlanResponseBL actionPlanResponseBL;

    private NewActionBL actionBL;
    private ItemResponseBL itemResponseBL;
    private ItemResponseFileBL itemResponseFileBL;
    private ItemValidationBL itemValidationBL;
    private ItemBL itemBL;
    private SignResponseBL signResponseBL;
    private ProductBL productBL;
    private ValidateNoOptionsScaleServiceImpl validateNoOptionsService;
    private NumericIntervalBL numericIntervalBL;
    /**
     * Taken from the session when the instance is built. It decides whether custom-scale options
     * require an action or an action plan.
     */
    private boolean hasAction;
    private ProductSelectedItemResponseBL productSelectedItemResponseBL;


    /**
     * Keeps the injected business objects. The session's action setting and the product-selection
     * helper are fixed here, so a session change afterwards is not seen by this instance.
     */
    public ValidationBL(NewActionBL actionBL, ItemResponseBL itemResponseBL, ActionPlanResponseBL actionPlanResponseBL, ItemResponseFileBL itemResponseFileBL, ItemValidationBL itemValidationBL, ItemBL itemBL, SignResponseBL signResponseBL, ProductBL productBL, NumericIntervalBL numericIntervalBL) {
        this.actionPlanResponseBL = actionPlanResponseBL;
        this.actionBL = actionBL;
        this.itemResponseBL = itemResponseBL;
        this.itemResponseFileBL = itemResponseFileBL;
        this.itemValidationBL = itemValidationBL;
        this.itemBL = itemBL;
        this.signResponseBL = signResponseBL;
        this.productBL = productBL;
        this.numericIntervalBL = numericIntervalBL;
        hasAction = SessionRepository.getSession().getHasAction();
        productSelectedItemResponseBL = new ProductSelectedItemResponseBL(MyApplication.getAppContext());
    }

    /**
     * Appends the item id and returns total plus one, so callers must assign the result back. For
     * example, total 4 becomes 5. The list is not checked for an existing copy of the id, so the
     * same id can be appended more than once.
     */
    private static int addItemIdRequiredAndTotalToValidate(List<Integer> ids, int total, ItemResponse itemResponse, int checklistResponseId) {
        ids.add(itemResponse.getItemId());
        total++;
        return total;
    }

    /**
     * Decides whether an item sits under a parent category that takes it out of the count. A
     * parent id of 0 returns false. Each non-zero parent id is filed in exactly one of the two
     * lists, so the repository is asked about it at most once per call. The list names stand as
     * they are: a parent for which isCategoryVisibleByDependency returns true goes into
     * invisibleCategoryList and yields false. Any other parent goes into visibleCategoryList and
     * yields true, and callers then subtract the item and skip it.
     */
    private static boolean addToVisibleOrInvisibleCategoryList(int checklistResponseId, List<Integer> visibleCategoryList, List<Integer> invisibleCategoryList, CategoryLocalRepository categoryLocalRepository, Item item) throws SQLException {
        Integer categoryParentId = item.getCategory().getParent();
        if (categoryParentId == 0) {
            return false;
        }

        if (visibleCategoryList.contains(categoryParentId)) {
            return true;
        }

        if (invisibleCategoryList.contains(categoryParentId) || categoryLocalRepository.isCategoryVisibleByDependency(item.getChecklistId(), checklistResponseId, categoryParentId)) {
            if (!invisibleCategoryList.contains(categoryParentId)) {
                invisibleCategoryList.add(categoryParentId);
            }
            return false;
        }

        visibleCategoryList.add(categoryParentId);
        return true;
    }

    /**
     * Prefers the item attached to the response. It reloads from the repository when that item is
     * missing or has id 0. A repository failure gives null, which both total methods treat by
     * taking the item off the total.
     */
    private Item getItemFromItemResponse(ItemResponse itemResponse, ItemBL itemBL) {
        Item item = itemResponse.getItem();
        if (item == null || item.getId() == 0) {
            try {
                item = itemBL.getItemFromLocalRepository(itemResponse.getItemId());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return item;
    }

    /**
     * Subscribes the task use case on the IO scheduler, and blockingFirst holds the calling thread
     * until the first result arrives. Any exception is logged and reported as "no task", which
     * makes every task rule that is switched on fail.
     */
    private boolean getTask(long checklistResponseId, long itemId) {
        ValidateTaskUseCase validateTaskUseCase = taskEntryPoint.getValidateTaskUseCase();

        try {
            // Runs the task check on a background scheduler and waits for its result.
            return Observable.fromCallable(() -> validateTaskUseCase.execute(checklistResponseId, itemId))
                    .subscribeOn(Schedulers.io()).blockingFirst();
        } catch (Exception e) {
            Log.e(ItemBL.class.getName(), e.getMessage(), e);
            return false;
        }
    }

    /**
     * Handles one response of a non-required item. An item in a visible category (by its own id or
     * its parent's), or one whose complement checks pass, leaves total as it is. Any other item
     * has its id appended and total raised by one. checkComplementObligatorinessByItem goes
     * through initValues, so calling this replaces the instance's current item state.
     */
    private int handleWithNotRequiredItem(List<Integer> ids, ItemResponse itemResponse, int checklistResponseId, int total, ItemBL itemBL, List<Integer> visibleCategoryIds) throws Exception {
        // Reads from the repository only when the response carries no item; the later checks need
        // item.getCategory() to be non-null.
        Item item = itemResponse.getItem() == null ? itemBL.getItemFromLocalRepository(itemResponse.getItemId()) : itemResponse.getItem();

        if ((visibleCategoryIds.contains(item.getCategoryId()) || visibleCategoryIds.contains(item.getCategory().getParent())) || (checkComplementObligatorinessByItem(itemResponse, checklistResponseId))) {
            if (!((item.isRequired() || checkComplementObligatorinessByItem(itemResponse, checklistResponseId)) || (visibleCategoryIds.contains(item.getCategoryId()) || visibleCategoryIds.contains(item.getCategory().getParent())))) {
                try {
                    ids.add(item.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                total = addItemIdRequiredAndTotalToValidate(ids, total, itemResponse, checklistResponseId);
            }
            return total;
        }

        total = addItemIdRequiredAndTotalToValidate(ids, total, itemResponse, checklistResponseId);
        return total;
    }

    /**
     * Rebuilds the six text-rule flags of the current ItemValidation from the options checked on a
     * custom-scale response. Each flag is first cleared and then set by any checked option that
     * requires it. The flags live on the ItemValidation object itself, so the change is visible to
     * anything else holding that object. Any exception stops the rebuild and leaves the flags
     * cleared so far.
     */
    private void initCustomScaleValues(ItemResponse itemResponse) {
        try {
            itemValidation.setTextActionPlan(false);
            itemValidation.setTextAction(false);
            itemValidation.setTextComment(false);
            itemValidation.setTextPicture(false);
            itemValidation.setTextSignature(false);
            itemValidation.setTextTask(false);

            // Replaces any option helper set earlier, for example by validateChecklist, with a
            // fresh one for this lookup.
            itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());
            List<ItemResponseOption> itemResponseOptions = itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId());
            for (ItemResponseOption itemResponseOption : itemResponseOptions) {
                if (itemResponseOption.isChecked()) {
                    ItemOption itemOption = itemResponseOption.getItemOption();
                    // Only one of the two flags can be raised for a given session. With actions
                    // enabled, an option's action-plan requirement is ignored and only its action
                    // requirement counts; without actions, the reverse holds.
                    if (itemOption.getItemOptionMandatory().isActionPlan() && !this.hasAction) {
                        itemValidation.setTextActionPlan(true);
                    }
                    if (itemOption.getItemOptionMandatory().isAction() && this.hasAction) {
                        itemValidation.setTextAction(true);
                    }
                    if (itemOption.getItemOptionMandatory().isComment()) {
                        itemValidation.setTextComment(true);
                    }
                    if (itemOption.getItemOptionMandatory().isAttachment()) {
                        itemValidation.setTextPicture(true);
                    }
                    if (itemOption.getItemOptionMandatory().isSignature()) {
                        itemValidation.setTextSignature(true);
                    }
                    if (itemOption.getItemOptionMandatory().isTask()) {
                        itemValidation.setTextTask(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads everything the complement checks need, and the order matters. The response comes
     * first, then the item (the response's own, or from the repository), then its validation
     * rules. Actions, task, action plan, file and signature count follow, all keyed by the item or
     * its response. Custom-scale flags are rebuilt last, because they need both the item and its
     * rules.
     */
    private void initValues(ItemResponse itemResponse, int itemId, int checklistResponseId) throws Exception {
        // Reached only when a caller passes null; validateAllComplementCasesFromItemResponse
        // always passes a response it has already used.
        if (itemResponse == null) {
            itemResponse = this.itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);
        }

        this.itemResponse = itemResponse;

        item = itemResponse.getItem();
        if (item == null) {
            item = itemBL.getItemFromLocalRepository(itemId);
        }

        itemValidation = item.getItemValidation();
        if (itemValidation == null) {
            itemValidation = itemValidationBL.getItemValidationFromLocalRepositoryByItemId(itemId);
        }

        // Both lookups run on every call. getTask blocks until its background query returns, so
        // each complement check costs at least one wait.
        this.actionResponse = this.actionBL.getActionsFromItemResponse(checklistResponseId, item.getId());
        this.hasTask = getTask(checklistResponseId, item.getId());

        this.actionPlanResponse = this.actionPlanResponseBL.getActionPlanResponsesFromLocalRepositoryByItemId(itemId, checklistResponseId);

        this.itemResponseFile = itemResponseFileBL.getItemResponseFileByResponseIdFromLocalRepository(this.itemResponse.getId());
        this.signResponses = signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponseId, itemId);
        this.hasNumericInterval = SessionRepository.getSession().isHasNumericInterval();

        // Rebuilt on every load from the current repositories. validateItemsWithDependencies uses
        // the instance left by the most recent load.
        validateNoOptionsService = new ValidateNoOptionsScaleServiceImpl(itemResponseFileBL.getLocalRepository(), actionPlanResponseBL.getLocalRepository(), signResponseBL.getLocalRepository(), actionBL.getLocalResposity());

        if (this.hasNumericInterval) {
            this.numericIntervals = numericIntervalBL.getNumericIntervalsByItemId(itemId);
        }

        // Only custom scales with stored rules get their text flags rebuilt from the checked
        // options; other scales keep the flags as stored.
        if (this.itemValidation != null && this.item.getScale() == QuestionType.CUSTOM.code) {
            initCustomScaleValues(itemResponse);
        }
    }

    /**
     * Reports that a required item answered with option 1 still lacks its bad-answer action plan.
     * All of these must hold: the bad action-plan rule is on, the item is required and has action
     * plans, the response option is 1, and no action plan exists for the item's category and id.
     * For example, option 1 with an empty plan list gives true, and option 2 gives false. Any
     * exception, such as itemValidation being null, gives false.
     */
    private boolean isBadActionPlanRequired(int checklistResponseId) {
        boolean result = false;
        try {
            List<ActionPlanResponse> actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepository(item.getCategoryId(), item.getId(), checklistResponseId);
            if ((this.itemValidation.isBadActionPlan() && this.item.isRequired()) &&
                    actionPlanResponses.isEmpty() && this.itemResponse.getOption() == 1 &&
                    this.item.isHasActionPlan()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * A multiple-choice product item counts as empty when no product is stored for its checklist
     * response and item.
     */
    private boolean isProductSelectionEmpty(ItemResponse itemResponse) {
        List<ProductSelectedItemResponse> selectedProducts = productSelectedItemResponseBL.listSelectedItems(itemResponse.getChecklistResponseId(), itemResponse.getItemId());
        return selectedProducts.isEmpty();
    }

    /**
     * Each flag needs the matching scale, so at most one of them can be true. A state item needs
     * option > 0. A state-city item also needs optionExtra > 0; option 3 with optionExtra 0 fails.
     * An index item defers to validateChecklistScaleIndex, and the last flag defers to
     * validateSiengeServices.
     */
    private static boolean isStateCityIndexOrSiengeValidated(ChecklistResponse checklistResponse, ItemResponse itemResponse, Item item) {
        boolean isStateValid = (item.getScale() == QuestionType.STATE.code && itemResponse.getOption() > 0);
        boolean isStateCityValid = (
                item.getScale() == QuestionType.STATE_CITY.code &&
                        itemResponse.getOption() > 0 &&
                        itemResponse.getOptionExtra() > 0
        );
        boolean isIndexValid = (item.getScale() == QuestionType.INDEX.code && validateChecklistScaleIndex(itemResponse, checklistResponse.getChecklistId()));
        boolean isSiengeValid = (item.getScale() == QuestionType.SIENGE_SERVICES.code && validateSiengeServices(itemResponse));

        return isStateValid || isStateCityValid || isIndexValid || isSiengeValid;
    }

    /**
     * A multiple-choice item is valid when at least one product is selected. A single-choice item
     * is valid when an activated product exists for the given category and barcode (the item's
     * scaleOption and the response text). Any exception counts as invalid.
     */
    private boolean isValidProduct(int categoryId, String barcode, boolean hasMultipleChoice, ItemResponse itemResponse) {
        boolean result = false;
        try {
            if (hasMultipleChoice) {
                result = !this.isProductSelectionEmpty(itemResponse);
            } else {
                if (this.productBL.getByCategoryAndBarcodeActivated(categoryId, barcode) != null) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Returns the repository's count of invalid responses. On SQLException or JSONException it
     * logs and returns -1, and totalItemsToValidate adds that value as it is.
     */
    private int newValidation(int checklistResponseId) {
        int totalInvalidResponses = -1;

        try {
            totalInvalidResponses = itemResponseBL.totalInvalidResponses(checklistResponseId);
        } catch (SQLException | JSONException e) {
            Log.e("Validation BL", "Erro ao usar nova validação", e);
        }

        return totalInvalidResponses;
    }

    /**
     * Each rule helper below follows one pattern: when its flag is off it returns true, so an
     * unset rule never blocks. When it is on, an action rule needs a non-empty action list, an
     * action-plan rule a non-null plan, a picture rule a stored file, a signature rule a non-zero
     * count, and a task rule a found task.
     */
    private boolean validateBadAction() {
        if (this.itemValidation.isBadAction()) {
            return this.actionResponse != null && !this.actionResponse.isEmpty();
        }

        return true;
    }

    /**
     * Bad-answer action-plan rule; one plan record for the item and checklist response is enough.
     */
    private boolean validateBadActionPlan() {
        if (this.itemValidation.isBadActionPlan()) {
            return actionPlanResponse != null;
        }

        return true;
    }

    /**
     * Bad-answer picture rule; the file loaded for the response by initValues satisfies it.
     */
    private boolean validateBadItemResponseFile() {
        if (itemValidation.isBadPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    /**
     * Bad-answer signature rule; one or more stored signatures satisfy it.
     */
    private boolean validateBadSignature() {
        if (itemValidation.isBadSignature()) {
            return this.signResponses != 0;
        }

        return true;
    }

    /**
     * Bad-answer task rule; depends on the blocking task lookup done in initValues.
     */
    private boolean validateBadTask() {
        if (itemValidation.isBadTask()) {
            return this.hasTask;
        }

        return true;
    }

    /**
     * Accepts an index item when its scored responses match the checklist's index scales. Zero
     * responses, a null response list, a null scale list or any exception gives false. Otherwise
     * the result is true when both counts are equal, or when there are more than five scales and
     * exactly five responses.
     */
    public static boolean validateChecklistScaleIndex(ItemResponse itemResponse, int checklistId) {
        try {
            ChecklistIndexScaleResponseBL checklistIndexScaleResponseBL = new ChecklistIndexScaleResponseBL(new ChecklistIndexScaleResponseLocalRepository());
            List<ChecklistIndexScaleResponse> checklistIndexScaleResponses = checklistIndexScaleResponseBL.findAllChecklistIndexScaleResponsesWithResultByItemResponseId(itemResponse.getId());
            if (checklistIndexScaleResponses != null && checklistIndexScaleResponses.size() != 0) {
                ChecklistIndexScaleBL checklistIndexScaleBL = new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());
                List<ChecklistIndexScale> checklistIndexScales = checklistIndexScaleBL.getChecklistIndexScalesByChecklist(checklistId);
                if (checklistIndexScales != null) {
                    // For example, 3 scales and 3 responses gives true, and 8 scales with 5
                    // responses gives true. 8 scales with 4 responses gives false, and so do 4
                    // scales with 3 responses.
                    if (checklistIndexScales.size() != checklistIndexScaleResponses.size() && (checklistIndexScales.size() <= 5 || checklistIndexScaleResponses.size() != 5)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Good-answer counterpart of the action rule, keyed on isGoodAction.
     */
    private boolean validateGoodAction() {
        if (this.itemValidation.isGoodAction()) {
            return this.actionResponse != null && !this.actionResponse.isEmpty();
        }

        return true;
    }

    /**
     * Good-answer action-plan rule, keyed on isGoodActionPlan.
     */
    private boolean validateGoodActionPlan() {
        if (this.itemValidation.isGoodActionPlan()) {
            return actionPlanResponse != null;
        }

        return true;
    }

    private boolean validateGoodItemResponseFile() {
        if (itemValidation.isGoodPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    private boolean validateGoodSignature() {
        if (itemValidation.isGoodSignature()) {
            return this.signResponses != 0;
        }
        return true;
    }

    private boolean validateGoodTask() {
        if (itemValidation.isGoodTask()) {
            return this.hasTask;
        }

        return true;
    }

    /**
     * Static check of one item using its own freshly built business objects, so it does not share
     * state with any caller's instance. Custom and competency-period items, and index items whose
     * scale check passes, return true when a checked option passes its complement checks. Every
     * other existing response returns true when it has text or a non-zero option. A missing
     * response or any exception gives false.
     */
    public static boolean validateItem(int itemId, int checklistResponseId) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));
            Item item = itemBL.getItemFromLocalRepository(itemId);
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);
            ChecklistResponse checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository()).getChecklistResponseFromLocalRepository(checklistResponseId);

            ValidationBL validationBL = new ValidationBL(
                    new NewActionBL(),
                    itemResponseBL,
                    new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()),
                    new ItemResponseFileBL(new ItemResponseFileLocalRepository()),
                    new ItemValidationBL(new ItemValidationLocalRepository()),
                    new ItemBL(new ItemLocalRepository()),
                    new SignResponseBL(new SignResponseLocalRepository()),
                    new ProductBL(new ProductLocalRepository()),
                    new NumericIntervalBL(new NumericIntervalLocalRepository())
            );

            // validateItemResponseOptions runs only after the scale test succeeds. When it fails,
            // the item still falls through to the plain answer test below.
            if (
                    itemResponse != null && (
                            item.getScale() == QuestionType.CUSTOM.code ||
                                    item.getScale() == QuestionType.COMPETENCY_PERIOD.code ||
                                    (item.getScale() == QuestionType.INDEX.code && validateChecklistScaleIndex(itemResponse, checklistResponse.getChecklistId()))
                    ) && validationBL.validateItemResponseOptions(itemResponseOptionBL, itemResponse)
            ) {
                return true;
            }

            // For example, an empty text with option 0 gives false, while option 2 with no text
            // gives true.
            if (itemResponse != null) {
                if ((itemResponse.getResponse() == null || itemResponse.getResponse().isEmpty()) && itemResponse.getOption() == 0) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The comment helpers share validateItemResponseComment; each checks only its own answer
     * type's flag.
     */
    private boolean validateItemBadComment() {
        if (itemValidation.isBadComment()) {
            return validateItemResponseComment();
        }

        return true;
    }

    private boolean validateItemGoodComment() {
        if (itemValidation.isGoodComment()) {
            return validateItemResponseComment();
        }

        return true;
    }

    private boolean validateItemMedalComment() {
        if (itemValidation.isMedalComment()) {
            return validateItemResponseComment();
        }

        return true;
    }

    private boolean validateItemNotApplyComment() {
        if (itemValidation.isNotApplyComment()) {
            return validateItemResponseComment();
        }
        return true;
    }

    private boolean validateItemRegularComment() {
        if (itemValidation.isRegularComment()) {
            return validateItemResponseComment();
        }

        return true;
    }

    /**
     * Any non-empty comment counts, including one made only of spaces. A null current response
     * fails.
     */
    private boolean validateItemResponseComment() {
        if (itemResponse == null) {
            return false;
        }

        if (this.itemResponse.getComment() != null && !this.itemResponse.getComment().equals("")) {
            return true;
        }

        return false;
    }

    /**
     * Reads the checked options for the response; an empty list fails at once. Each checked option
     * triggers a full complement check with type 100, which falls to the default branches and so
     * applies the text rules. For custom scales, initCustomScaleValues has just set those rules
     * from the checked options. The first pass returns true. Each check reloads all instance
     * state.
     */
    private boolean validateItemResponseOptions(ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse) throws Exception {
        List<ItemResponseOption> options = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResponse.getId());

        if (options.size() == 0) {
            return false;
        }

        for (ItemResponseOption option : options) {
            if (option.isChecked()) {
                if (validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 100)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns how many of the given dependent items still need validation. Every item starts
     * counted in itemIds. An item whose dependencies match no answer is dropped and counted as
     * invisible. An item with a match and a response is dropped when its answer satisfies the
     * scale-specific checks. validDependencyList records the ids settled along the way. Any
     * exception stops the loop and returns the count reached so far.
     */
    private int validateItemsWithDependencies(List<Integer> ids, ItemBL itemBL, ItemResponseBL itemResponseBL, int checklistResponseId, int checklistId) {
        List<Integer> itemIds = new ArrayList<>();
        // Reset on each call; the total methods read it afterwards to strip settled ids before
        // saving.
        validDependencyList = new ArrayList<>();
        try {
            DependencyItemBL dependencyItemBL = new DependencyItemBL(new DependencyItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));
            List<Item> items = itemBL.getItemsFromLocalRepositoryByIds(ids, checklistResponseId);
            for (Item item : items) {
                int itemId = item.getId();
                itemIds.add(itemId);

                if (item.hasDependency()) {
                    List<DependencyItem> dependencyItems = dependencyItemBL.getDependencyItemsFromLocalRepositoryByItem(item.getId());
                    ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
                    boolean hasDependencyInvisible = false;
                    for (DependencyItem dependencyItem : dependencyItems) {
                        // For dependencies on items of scale 1 or 2, a match needs a stored
                        // response for the required option that is both checked and visible. The
                        // first match ends the scan.
                        if (dependencyItem.getDependency().getItem().getScale() == 2 ||
                                dependencyItem.getDependency().getItem().getScale() == 1) {
                            ItemResponse itemResponseByOption = itemResponseBL.getItemResponseByOptionFromLocalRepository(dependencyItem.getDependency().getItemId(), dependencyItem.getDependency().getOption(), checklistResponseId);
                            if (itemResponseByOption != null && itemResponseByOption.isChecked() && itemResponseByOption.isVisible()) {
                                hasDependencyInvisible = true;
                                break;
                            } else if (itemResponseByOption == null && !hasDependencyInvisible) {
                                // This assignment never clears a match found by an earlier
                                // dependency, because it runs only while no match was found.
                                hasDependencyInvisible = false;
                            }
                        }
                        // For custom and competency-period sources, a match needs a visible
                        // response with a checked option whose id equals the dependency's option.
                        if (dependencyItem.getDependency().getItem().getScale() == QuestionType.CUSTOM.code || dependencyItem.getDependency().getItem().getScale() == QuestionType.COMPETENCY_PERIOD.code) {
                            ItemResponse itemResponseByOption = itemResponseBL.getItemResponseByOptionFromLocalRepository(dependencyItem.getDependency().getItemId(), checklistResponseId);
                            if (itemResponseByOption != null && itemResponseByOption.isVisible()) {
                                List<ItemResponseOption> optionList = itemResponseOptionBL.getItemResponseOptionsCheckedFromLocalRepositoryByItemResponse(itemResponseByOption.getId());
                                for (ItemResponseOption option : optionList) {
                                    if (dependencyItem.getDependency().getOption() == option.getItemOption().getId() && option.isChecked() && itemResponseByOption.isVisible()) {
                                        hasDependencyInvisible = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // For product sources, a match is either a response option equal to the
                        // dependency's option, or a selected product whose id equals it.
                        if (dependencyItem.getDependency().getItem().getScale() == QuestionType.PRODUCT.code) {
                            ItemResponse itemResponseByOption = itemResponseBL.getItemResponseByOptionFromLocalRepository(dependencyItem.getDependency().getItemId(), checklistResponseId);
                            if (itemResponseByOption != null && itemResponseByOption.isVisible()) {
                                if (itemResponseByOption.getOption() == dependencyItem.getDependency().getOption()) {
                                    hasDependencyInvisible = true;
                                    break;
                                }
                                List<ProductSelectedItemResponse> selectedProducts = productSelectedItemResponseBL.listSelectedItems(checklistResponseId, dependencyItem.getDependency().getItemId());
                                for (ProductSelectedItemResponse selectedProduct : selectedProducts) {
                                    if (selectedProduct.getProductId() == dependencyItem.getDependency().getOption()) {
                                        hasDependencyInvisible = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // No dependency matched, so the item is taken off the count and recorded as
                    // settled.
                    if (!hasDependencyInvisible) {
                        countInvisible++;
                        // The cast selects remove(Object), which removes the id value. Without it,
                        // remove(int) would treat the id as a list index.
                        itemIds.remove((Integer) itemId);
                        validDependencyList.add(itemId);
                    }
                    // A matched item with a response is checked below. A matched item without a
                    // response stays counted.
                    if (itemResponse != null && hasDependencyInvisible) {
                        try {
                            // NO_OPTIONS items are decided only by the service built in the most
                            // recent initValues. They are recorded as settled whether or not the
                            // service accepts them, but stay counted when it rejects them.
                            if (item.getScale() == QuestionType.NO_OPTIONS.code) {
                                ValidationContext ctx = new ValidationContext(item, item.getItemValidation(), itemResponse, null, null, null);
                                if (this.validateNoOptionsService.invoke(ctx)) {
                                    itemIds.remove((Integer) itemId);
                                }
                                validDependencyList.add(itemId);
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // A valid product answer settles the item. An invalid one goes on to the
                        // generic checks below.
                        if (item.getScale() == QuestionType.PRODUCT.code) {
                            if (isValidProduct(item.getScaleOption(), itemResponse.getResponse(), item.isHasMultipleChoice(), itemResponse)) {
                                itemIds.remove((Integer) itemId);
                                validDependencyList.add(itemId);
                                continue;
                            }
                        }

                        // Answered items other than custom and competency-period ones are checked
                        // for complements. They leave the count only when those checks pass, but
                        // are recorded as settled either way.
                        if (((itemResponse.getResponse() != null && !itemResponse.getResponse().equals("") && item.getScale() != QuestionType.PRODUCT.code) || itemResponse.isChecked())
                                && item.getScale() != QuestionType.CUSTOM.code && item.getScale() != QuestionType.COMPETENCY_PERIOD.code) {
                            if (checkComplementObligatorinessByItem(itemResponse, checklistResponseId)) {
                                itemIds.remove((Integer) itemId);
                            }
                            validDependencyList.add(itemId);
                            continue;
                        }
                        // Custom and competency-period items leave the count when a checked option
                        // passes its complement checks.
                        if ((item.getScale() == QuestionType.CUSTOM.code || item.getScale() == QuestionType.COMPETENCY_PERIOD.code) && validateItemResponseOptions(itemResponseOptionBL, itemResponse)) {
                            itemIds.remove((Integer) itemId);
                            validDependencyList.add(itemId);
                            continue;
                        }
                        // A valid index item or an answered state item skips this block and
                        // reaches the removal after it. An answered state-city item is removed
                        // inside it. Any other item goes to the per-type complement switch.
                        if (!(item.getScale() == QuestionType.INDEX.code && validateChecklistScaleIndex(itemResponse, checklistId))) {
                            if (!(item.getScale() == QuestionType.STATE.code && itemResponse.getOption() > 0)) {
                                if ((item.getScale() == QuestionType.STATE_CITY.code) && itemResponse.getOption() > 0 && itemResponse.getOptionExtra() > 0) {
                                    itemIds.remove((Integer) itemId);
                                    validDependencyList.add(itemId);
                                    continue;
                                }
                                // Each branch runs the complement checks for the response's own
                                // option value. The contains test keeps a failing id from being
                                // listed twice.
                                switch (itemResponse.getOption()) {
                                    case 1:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 1)) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 2)) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 3)) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 4)) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                    case 6:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), 6)) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                    default:
                                        if (!validateAllComplementCasesFromItemResponse(itemResponse, itemResponse.getChecklistResponseId(), itemResponse.getOption())) {
                                            if (!itemIds.contains(itemId)) {
                                                itemIds.add(itemId);
                                            }
                                        }
                                        break;
                                }
                                continue;
                            }
                        }
                        itemIds.remove((Integer) itemId);
                        validDependencyList.add(itemId);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remaining entries in itemIds are the dependent items still pending; the callers add this
        // count back to their totals.
        return itemIds.size();
    }

    private boolean validateMedalAction() {
        if (this.itemValidation.isMedalAction()) {
            return this.actionResponse != null && !this.actionResponse.isEmpty();
        }

        return true;
    }

    private boolean validateMedalActionPlan() {
        if (this.itemValidation.isMedalActionPlan()) {
            return actionPlanResponse != null;
        }

        return true;
    }

    private boolean validateMedalItemResponseFile() {
        if (itemValidation.isMedalPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    private boolean validateMedalSignature() {
        if (itemValidation.isMedalSignature()) {
            return this.signResponses != 0;
        }
        return true;
    }

    private boolean validateMedalTask() {
        if (itemValidation.isMedalTask()) {
            return this.hasTask;
        }

        return true;
    }

    private boolean validateNotApplyAction() {
        if (this.itemValidation.isNotApplyAction()) {
            return this.actionResponse != null && !this.actionResponse.isEmpty();
        }

        return true;
    }

    private boolean validateNotApplyActionPlan() {
        if (this.itemValidation.isNotApplyActionPlan()) {
            return actionPlanResponse != null;
        }

        return true;
    }

    private boolean validateNotApplyItemResponseFile() {
        if (itemValidation.isNotApplyPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    private boolean validateNotApplySignature() {
        if (itemValidation.isNotApplySignature()) {
            return this.signResponses != 0;
        }
        return true;
    }

    private boolean validateNotApplyTask() {
        if (itemValidation.isNotApplyTask()) {
            return this.hasTask;
        }

        return true;
    }

    private boolean validateRegularAction() {
        if (this.itemValidation.isRegularAction()) {
            return this.actionResponse != null && !this.actionResponse.isEmpty();
        }

        return true;
    }

    private boolean validateRegularActionPlan() {
        if (this.itemValidation.isRegularActionPlan()) {
            return actionPlanResponse != null;
        }
        return true;
    }

    private boolean validateRegularItemResponseFile() {
        if (itemValidation.isRegularPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    private boolean validateRegularSignature() {
        if (itemValidation.isRegularSignature()) {
            return this.signResponses != 0;
        }
        return true;
    }

    private boolean validateRegularTask() {
        if (itemValidation.isRegularTask()) {
            return this.hasTask;
        }

        return true;
    }

    /**
     * For integration items on monetary, integer or float scales, adds the item when the answered
     * quantity exceeds the available measure stored for the checklist response. For example,
     * "12.5" against 10 available appends the id and raises total by one. A non-numeric text, a
     * null response or a repository failure is caught and leaves total unchanged.
     */
    private static int validateSiengeIntegration(List<Integer> ids, int checklistResponseId, int total, ItemResponse itemResponse, boolean item) {
        if (item) {
            try {
                SiengeServiceQuantityLocalRepository siengeServiceQuantityLocalRepository = new SiengeServiceQuantityLocalRepository();
                SiengeServiceQuantity siengeServiceQuantity = siengeServiceQuantityLocalRepository.getSiengeServiceQuantityAvailableMeasureByChecklistResponseId(checklistResponseId);
                if (siengeServiceQuantity != null && !itemResponse.getResponse().isEmpty() && Float.parseFloat(itemResponse.getResponse()) > siengeServiceQuantity.getAvailable()) {
                    total = addItemIdRequiredAndTotalToValidate(ids, total, itemResponse, checklistResponseId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return total;
    }

    /**
     * Counts the item as answered only when the service response of type 7 exists for this item
     * response and is checked. Any exception gives false.
     */
    public static boolean validateSiengeServices(ItemResponse itemResponse) {
        try {
            SiengeServiceResponseLocalRepository siengeServiceLocalRepository = new SiengeServiceResponseLocalRepository();
            SiengeServiceResponseBL siengeServiceResponseBL = new SiengeServiceResponseBL(siengeServiceLocalRepository);

            SiengeServiceResponse siengeServiceResponse = siengeServiceResponseBL.getByItemResponseIdAndType(itemResponse.getId(), 7);
            if (siengeServiceResponse != null && siengeServiceResponse.isChecked()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Temperature answers are taken off the total only when they parse as a number after commas
     * become dots. "36,6" parses as 36.6 and lowers total by one. "abc" throws, is printed, and
     * leaves total unchanged. The general answered check in the total methods skips temperature so
     * that it is not subtracted twice.
     */
    private int validateTemperatureInput(Item item, String response, int total) {
        if (item.getScale() == QuestionType.TEMPERATURE.code) {
            if (response != null && !response.equals("")) {
                try {
                    Double.parseDouble(response.replace(",", "."));
                    total = total - 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return total;
    }

    /**
     * Text action rule. Missing rules pass. With numeric intervals on, an interval match from
     * ItemBL.validateNumericIntervals for the fixed code passed here requires an action. Without a
     * match, the isTextAction flag decides. Each text helper passes its own fixed code.
     */
    private boolean validateTextAction() {
        if (itemValidation == null) {
            return true;
        } else if (hasNumericInterval) {
            if (ItemBL.validateNumericIntervals(numericIntervals, 2131362024, itemResponse.getResponse(), itemResponse.getId())) {
                return actionResponse != null && !actionResponse.isEmpty();
            } else if (itemValidation.isTextAction()) {
                return actionResponse != null && !actionResponse.isEmpty();
            }
        } else if (itemValidation.isTextAction()) {
            return actionResponse != null && !actionResponse.isEmpty();
        }

        return true;
    }

    /**
     * An interval match requires a stored action plan. Without one, the text action-plan flag
     * decides.
     */
    private boolean validateTextActionPlan() {
        if (hasNumericInterval) {
            if (ItemBL.validateNumericIntervals(numericIntervals, 2131362025, itemResponse.getResponse(), itemResponse.getId())) {
                return actionPlanResponse != null;
            }
        }
        if (itemValidation.isTextActionPlan()) {
            return this.actionPlanResponse != null;
        }
        return true;
    }

    /**
     * An interval match requires a non-empty comment; otherwise the text comment flag decides.
     */
    private boolean validateTextComment() {
        if (hasNumericInterval) {
            if (ItemBL.validateNumericIntervals(numericIntervals, 2131362026, itemResponse.getResponse(), itemResponse.getId())) {
                return validateItemResponseComment();
            }
        }
        if (itemValidation.isTextComment()) {
            return validateItemResponseComment();
        }
        return true;
    }

    /**
     * An interval match requires a stored file; otherwise the text picture flag decides.
     */
    private boolean validateTextItemResponseFile() {
        if (hasNumericInterval) {
            if (ItemBL.validateNumericIntervals(numericIntervals, 2131362027, itemResponse.getResponse(), itemResponse.getId())) {
                return itemResponseFile != null;
            }
        }
        if (itemValidation.isTextPicture()) {
            return itemResponseFile != null;
        }

        return true;
    }

    /**
     * An interval match requires at least one signature; otherwise the text signature flag
     * decides.
     */
    private boolean validateTextSignature() {
        if (hasNumericInterval) {
            if (ItemBL.validateNumericIntervals(numericIntervals, 2131362028, itemResponse.getResponse(), itemResponse.getId())) {
                return this.signResponses != 0;
            }
        }
        if (itemValidation.isTextSignature()) {
            return this.signResponses != 0;
        }
        return true;
    }

    /**
     * Unlike the other text helpers, the task rule ignores numeric intervals and depends only on
     * the text task flag.
     */
    private boolean validateTextTask() {
        if (itemValidation.isTextTask()) {
            return this.hasTask;
        }

        return true;
    }

    /**
     * Runs the full complement check with the response's own option as the answer type. Every
     * branch forwards that option value, so the result is the same as a direct call, and it
     * reloads instance state through initValues.
     */
    public boolean checkComplementObligatorinessByItem(ItemResponse itemResponse, int checklistResponseId) throws Exception {
        switch (itemResponse.getOption()) {
            case 1:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, 1);
            case 2:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, 2);
            case 3:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, 3);
            case 4:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, 4);
            case 6:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, 6);
            default:
                return validateAllComplementCasesFromItemResponse(itemResponse, checklistResponseId, itemResponse.getOption());
        }
    }

    /**
     * Walks the answered items, adjusting total and requiredItemsIds. It then counts not-required
     * responses and hands dependent items to validateItemsWithDependencies. The caller's lists are
     * modified in place. When saveValidation is set, the pending ids are written under
     * VALIDATE_<checklistResponseId>. When category is given, it receives the item count and the
     * final total.
     */
    public int totalItemsToValidate(List<ItemResponse> itemResponses, List<Integer> requiredItemsIds, List<Integer> allItemsIdsRequired, int checklistId, int checklistResponseId, int deletedRevision, boolean saveValidation, ItemBL itemBL, ItemResponseOptionBL itemResponseOptionBL, Category category) throws Exception {
        List<Integer> identifiesOfItemThatNeedDependencies = new ArrayList<>();
        List<Integer> visibleCategories = new ArrayList<>();
        List<Integer> invisibleCategories = new ArrayList<>();
        // For example, 3 required ids and 2 ids in allItemsIdsRequired start total at 5.
        int totalItemsToValidate = allItemsIdsRequired.size() + requiredItemsIds.size();
        int total = totalItemsToValidate;
        Map<Integer, Item> itemsOriginalList = new HashMap<>();

        Item item;
        ChecklistResponse checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())).getChecklistResponseFromLocalRepository(checklistResponseId);
        CategoryLocalRepository categoryLocalRepository = new CategoryLocalRepository();

        // Clears the saved list first, so an exception later in the walk leaves no stale list
        // behind.
        if (saveValidation) {
            Preferences.clearPreference(String.format(Locale.getDefault(), "VALIDATE_%d", checklistResponseId));
        }

        for (ItemResponse itemResponse : itemResponses) {
            // Integer.valueOf makes remove take out the id value rather than treat it as a list
            // index.
            requiredItemsIds.remove(Integer.valueOf(itemResponse.getItemId()));
            if (allItemsIdsRequired.remove(Integer.valueOf(itemResponse.getItemId()))) {
                total--;
            }

            item = getItemFromItemResponse(itemResponse, itemBL);
            if (item != null) {
                itemsOriginalList.put(itemResponse.getItemId(), item);
            }

            // Items that could not be loaded, or that sit under a category filed as visible, are
            // counted as done.
            if (item == null || addToVisibleOrInvisibleCategoryList(checklistResponseId,visibleCategories, invisibleCategories, categoryLocalRepository, item)) {
                total--;
                continue;
            }

            if (!item.hasDependency()) {
                // Only integration items on the three numeric scales are compared with the
                // available quantity.
                boolean isSiengeNumericScale = item.isSiengeIntegration() &&
                        (
                                item.getScale() == QuestionType.MONETARY.code ||
                                        item.getScale() == QuestionType.INT.code ||
                                        item.getScale() == QuestionType.FLOAT.code
                        );

                total = validateSiengeIntegration(requiredItemsIds, checklistResponseId, total, itemResponse, isSiengeNumericScale);

                // State, state-city, index and integration answers that pass their own checks are
                // done and skip the rest.
                if (isStateCityIndexOrSiengeValidated(checklistResponse, itemResponse, item)) {
                    total = total - 1;
                    continue;
                }

                // Custom, state, state-city, NO_OPTIONS and competency-period items never count as
                // unanswered here; their own checks decide later.
                boolean isUnanswered = true;
                if ((itemResponse.getResponse() != null && !itemResponse.getResponse().equals("")) ||
                        itemResponse.isChecked() ||
                        (item.isHasMathOperation() && itemResponse.isHasMathError()) ||
                        (item.getScale() == QuestionType.CUSTOM.code ||
                                item.getScale() == QuestionType.STATE.code ||
                                item.getScale() == QuestionType.STATE_CITY.code ||
                                item.getScale() == QuestionType.NO_OPTIONS.code ||
                                item.getScale() == QuestionType.COMPETENCY_PERIOD.code)) {
                    isUnanswered = false;
                }

                // A multiple-choice product item with no selected product and no extra option
                // stays required. Otherwise it comes off total once here and skips every later
                // check.
                if (item.isHasMultipleChoice() && item.getScale() == QuestionType.PRODUCT.code) {
                    if (isProductSelectionEmpty(itemResponse) && itemResponse.getOptionExtra() == 0) {
                        requiredItemsIds.add(itemResponse.getItemId());
                        continue;
                    }
                    total = total - 1;
                    continue;
                }

                // An unanswered item stays pending without changing total, so it remains counted
                // from the start value.
                if (isUnanswered) {
                    requiredItemsIds.add(itemResponse.getItemId());
                    continue;
                }

                // Custom and competency-period items come off total below; otherwise the answer state and temperature scale decide here.
                if (((itemResponse.getResponse() != null && !itemResponse.getResponse().equals("")) ||
                        itemResponse.isChecked() ||
                        (item.isHasMathOperation() && itemResponse.isHasMathError())) &&
                        (item.getScale() != QuestionType.CUSTOM.code &&
                                item.getScale() != QuestionType.COMPETENCY_PERIOD.code) &&
                        item.getScale() != QuestionType.TEMPERATURE.code) {
                    total = total - 1;
                }

                // Takes a parsable temperature answer off the total; the branch above skipped
                // temperature for this reason.
                total = validateTemperatureInput(item, itemResponse.getResponse(), total);

                // The rules may come embedded in the item or from the repository; with no rules at
                // all, the item gets no further checks.
                ItemValidation itemValidation = item.getItemValidation();
                if (itemValidation == null) {
                    itemValidation = this.itemValidationBL.getItemValidationFromLocalRepositoryByItemId(itemResponse.getItemId());
                }

                if (itemValidation != null) {
                    // For example, an answered text item whose complements fail goes from 5 to 4
                    // above, then back to 5 here, and is listed as pending. A custom item whose
                    // options pass goes down by one. A required custom item whose options fail is
                    // listed as pending without a total change.
                    if ((item.getScale() != QuestionType.CUSTOM.code && item.getScale() != QuestionType.COMPETENCY_PERIOD.code) || !validateItemResponseOptions(itemResponseOptionBL, itemResponse)) {
                        if ((item.getScale() != QuestionType.CUSTOM.code && item.getScale() != QuestionType.COMPETENCY_PERIOD.code) || !item.isRequired()) {
                            if (!checkComplementObligatorinessByItem(itemResponse, checklistResponseId)) {
                                total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                            }
                        } else {
                            requiredItemsIds.add(itemResponse.getItemId());
                        }
                    } else {
                        total = total - 1;
                    }
                    // For every scale the switch handles, checkComplementObligatorinessByItem has
                    // just run, so this.itemResponse and this.item hold the current item.
                    QuestionType questionType = QuestionType.fromCodeOrDefault(item.getScale());

                    total = validatePostCodeTelephoneFtinTinCarPlateProductOrEmail(questionType, total, requiredItemsIds, checklistResponseId);
                }
            } else {
                // Dependent items are deferred: their id is listed as pending and queued for the
                // dependency pass.
                requiredItemsIds.add(itemResponse.getItemId());
                identifiesOfItemThatNeedDependencies.add(item.getId());
            }
        }

        // Adds not-required responses, using the visible-category list built in the loop above.
        List<ItemResponse> responses = itemResponseBL.getItemResponsesNotRequiredByChecklistResponseId(checklistId, checklistResponseId, deletedRevision);
        for (ItemResponse itemResponse : responses) {
            total = handleWithNotRequiredItem(requiredItemsIds, itemResponse, checklistResponseId, total, itemBL, visibleCategories);
        }

        // Each pending dependent item other than NO_OPTIONS leaves total here and is queued. The
        // dependency pass then adds back the ones still pending. An item taken from the cache map
        // is removed from it, so a repeated id is loaded again from the repository.
        for (Integer itemId : requiredItemsIds) {
            item = itemsOriginalList.get(itemId);
            itemsOriginalList.remove(itemId);
            if (item == null) {
                item = itemBL.getItemFromLocalRepository(itemId);
            }
            if (item.hasDependency()) {
                if (item.getScale() != QuestionType.NO_OPTIONS.code) {
                    total = total - 1;
                    if (!identifiesOfItemThatNeedDependencies.contains(itemId)) {
                        identifiesOfItemThatNeedDependencies.add(itemId);
                    }
                }
            }
        }

        // Reset so the dependency pass counts invisible items for this call only.
        countInvisible = 0;

        if (identifiesOfItemThatNeedDependencies.size() > 0) {
            total = total + validateItemsWithDependencies(identifiesOfItemThatNeedDependencies, itemBL, itemResponseBL, checklistResponseId, checklistResponse.getChecklistId());
        }
        // Ids already settled by the dependency pass are removed before saving. When this call had
        // no dependent items, the set comes from an earlier pass on this instance, or is skipped
        // while the field is null.
        if (saveValidation) {
            if (validDependencyList != null) {
                Set<Integer> dependencySet = new HashSet<>(requiredItemsIds);
                Set<Integer> validationSet = new HashSet<>(validDependencyList);

                dependencySet.retainAll(validationSet);

                requiredItemsIds.removeAll(dependencySet);
            }
            Gson gson = new Gson();
            Preferences.setStringPreference(String.format(Locale.getDefault(), "VALIDATE_%d", checklistResponseId), GsonInstrumentation.toJson(gson, requiredItemsIds));
        }

        // Total items is the starting count minus dependent items that turned out to have no
        // matching dependency.
        if (category != null) {
            category.setTotalItems(totalItemsToValidate - countInvisible);
            category.setTotalToValidate(total);
        }

        // With the new-validation flag on, the repository's invalid count is added, and a failed
        // query adds -1.
        return useNewValidation ? total + newValidation(checklistResponseId) : total;
    }

    /**
     * Conclusion variant of totalItemsToValidate. Its starting total is requiredItemsIds alone,
     * and allItemsIdsRequired is not read. Visible categories can come from the caller.
     * Temperature parsing is not applied. A missing bad-answer action plan adds one. All pending
     * dependent items are queued. The repository's own invalid count is not added.
     */
    public int totalItemsToValidateInConclusion(List<ItemResponse> itemResponses, List<Integer> requiredItemsIds, List<Integer> allItemsIdsRequired, int checklistId, int checklistResponseId, int deletedRevision, boolean saveValidation, ItemBL itemBL, ItemResponseOptionBL itemResponseOptionBL, Category category, List<Integer> visibleCategories) throws Exception {
        List<Integer> identifiesOfItemThatNeedDependencies = new ArrayList<>();
        List<Integer> invisibleCategories = new ArrayList<>();
        int totalItemsToValidate = requiredItemsIds.size();
        int total = totalItemsToValidate;
        Map<Integer, Item> itemsOriginalList = new HashMap<>();

        Item item;
        ChecklistResponse checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())).getChecklistResponseFromLocalRepository(checklistResponseId);
        CategoryLocalRepository categoryLocalRepository = new CategoryLocalRepository();

        if (saveValidation) {
            Preferences.clearPreference(String.format(Locale.getDefault(), "VALIDATE_%d", checklistResponseId));
        }

        for (ItemResponse itemResponse : itemResponses) {
            // Removes only the first occurrence of the id. Unlike the other method, it never
            // lowers total here.
            int indexOfRequiredItem = requiredItemsIds.indexOf(itemResponse.getItemId());
            if (indexOfRequiredItem != -1) {
                requiredItemsIds.remove(indexOfRequiredItem);
            }

            item = getItemFromItemResponse(itemResponse, itemBL);
            if (item != null) {
                itemsOriginalList.put(itemResponse.getItemId(), item);
            }

            if (item == null) {
                total--;
                continue;
            }

            // Items whose scaleOption equals the NO_OPTIONS code are counted as done. With the
            // feature flag on, membership of the item's own category in the caller's visible list
            // takes an item off the count. Otherwise, the parent-category filing used by
            // totalItemsToValidate decides.
            if (item.getScaleOption() != QuestionType.NO_OPTIONS.code) {
                if (FeatureFlags.isFeatureEnabled("feat_CLF-24057_android-remove-itens-de-areas-invisiveis-da-validacao", false)) {
                    if (visibleCategories.contains(item.getCategoryId())) {
                        total--;
                        continue;
                    }
                } else {
                    if (addToVisibleOrInvisibleCategoryList(checklistResponseId,visibleCategories, invisibleCategories, categoryLocalRepository, item)) {
                        total--;
                        continue;
                    }
                }
            } else {
                total--;
                continue;
            }

            if (!item.hasDependency()) {
                boolean isSiengeNumericScale = item.isSiengeIntegration() && (item.getScale() == QuestionType.MONETARY.code || item.getScale() == QuestionType.INT.code || item.getScale() == QuestionType.FLOAT.code);

                total = validateSiengeIntegration(requiredItemsIds, checklistResponseId, total, itemResponse, isSiengeNumericScale);

                if (isStateCityIndexOrSiengeValidated(checklistResponse, itemResponse, item)) {
                    total = total - 1;
                    continue;
                }

                if (item.isHasMultipleChoice() && item.getScale() == QuestionType.PRODUCT.code) {
                    if (isProductSelectionEmpty(itemResponse) && itemResponse.getOptionExtra() == 0) {
                        requiredItemsIds.add(itemResponse.getItemId());
                        continue;
                    }
                    total = total - 1;
                    // As in totalItemsToValidate, a satisfied multiple-choice product item skips
                    // every later check.
                    continue;
                }

                // Unanswered items stay pending without a total change. Custom, state, state-city
                // and competency-period scales are left to their own checks.
                if ((itemResponse.getResponse() == null || itemResponse.getResponse().equals("")) &&
                        !itemResponse.isChecked() &&
                        (!item.isHasMathOperation() || !itemResponse.isHasMathError()) &&
                        (item.getScale() != QuestionType.CUSTOM.code &&
                                item.getScale() != QuestionType.STATE.code &&
                                item.getScale() != QuestionType.STATE_CITY.code &&
                                item.getScale() != QuestionType.COMPETENCY_PERIOD.code)) {
                    requiredItemsIds.add(itemResponse.getItemId());
                    continue;
                }

                // Custom and competency-period items come off total below; otherwise the answer state decides here.
                if (((itemResponse.getResponse() != null && !itemResponse.getResponse().equals("")) ||
                        itemResponse.isChecked() ||
                        (item.isHasMathOperation() && itemResponse.isHasMathError())) &&
                        (item.getScale() != QuestionType.CUSTOM.code &&
                                item.getScale() != QuestionType.COMPETENCY_PERIOD.code)) {
                    total = total - 1;
                }

                ItemValidation itemValidation = item.getItemValidation();
                if (itemValidation == null) {
                    itemValidation = this.itemValidationBL.getItemValidationFromLocalRepositoryByItemId(itemResponse.getItemId());
                }
                if (itemValidation != null) {
                    if ((item.getScale() != QuestionType.CUSTOM.code && item.getScale() != QuestionType.COMPETENCY_PERIOD.code) || !validateItemResponseOptions(itemResponseOptionBL, itemResponse)) {
                        if ((item.getScale() != QuestionType.CUSTOM.code && item.getScale() != QuestionType.COMPETENCY_PERIOD.code) || !item.isRequired()) {
                            if (!checkComplementObligatorinessByItem(itemResponse, checklistResponseId)) {
                                total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                            }
                        } else {
                            requiredItemsIds.add(itemResponse.getItemId());
                        }
                    } else {
                        total = total - 1;
                    }

                    QuestionType questionType = QuestionType.fromCodeOrDefault(item.getScale());
                    total = validatePostCodeTelephoneFtinTinCarPlateProductOrEmail(questionType, total, requiredItemsIds, checklistResponseId);

                    // A required item answered with option 1 whose bad-answer action plan is
                    // missing adds one more to total. It reads the item state loaded by the
                    // complement checks above.
                    if (isBadActionPlanRequired(checklistResponseId)) total++;
                }
            } else {
                requiredItemsIds.add(itemResponse.getItemId());
                identifiesOfItemThatNeedDependencies.add(item.getId());
            }
        }

        List<ItemResponse> responses = itemResponseBL.getItemResponsesNotRequiredByChecklistResponseId(checklistId, checklistResponseId, deletedRevision);
        for (ItemResponse itemResponse : responses) {
            total = handleWithNotRequiredItem(requiredItemsIds, itemResponse, checklistResponseId, total, itemBL, visibleCategories);
        }

        // All pending dependent items, NO_OPTIONS included, leave total here and are queued for
        // the dependency pass, which adds back those still pending.
        for (Integer itemId : requiredItemsIds) {
            item = itemsOriginalList.get(itemId);
            itemsOriginalList.remove(itemId);
            if (item == null) {
                item = itemBL.getItemFromLocalRepository(itemId);
            }
            if (item.hasDependency()) {
                total = total - 1;
                if (!identifiesOfItemThatNeedDependencies.contains(itemId)) {
                    identifiesOfItemThatNeedDependencies.add(itemId);
                }
            }
        }

        countInvisible = 0;
        if (identifiesOfItemThatNeedDependencies.size() > 0) {
            total = total + validateItemsWithDependencies(identifiesOfItemThatNeedDependencies, itemBL, itemResponseBL, checklistResponseId, checklistResponse.getChecklistId());
        }

        if (saveValidation) {
            if (validDependencyList != null) {
                Set<Integer> dependencySet = new HashSet<>(requiredItemsIds);
                Set<Integer> validationSet = new HashSet<>(validDependencyList);

                dependencySet.retainAll(validationSet);

                requiredItemsIds.removeAll(dependencySet);
            }
            Gson gson = new Gson();
            Preferences.setStringPreference(String.format(Locale.getDefault(), "VALIDATE_%d", checklistResponseId), GsonInstrumentation.toJson(gson, requiredItemsIds));
        }

        if (category != null) {
            category.setTotalItems(totalItemsToValidate - countInvisible);
            category.setTotalToValidate(total);
        }

        return total;
    }

    /**
     * The item-level switch comes first: an item without actions passes. A null current item goes
     * straight to the per-type rules.
     */
    public boolean validateAction(int type) throws Exception {
        if (item != null && !item.isHasAction()) return true;

        switch (type) {
            case 1:
                return validateBadAction();
            case 2:
                return validateRegularAction();
            case 3:
                return validateGoodAction();
            case 4:
                return validateMedalAction();
            case 6:
                return validateNotApplyAction();
            default:
                return validateTextAction();
        }
    }

    /**
     * An item without action plans passes; otherwise the answer type selects the rule.
     */
    public boolean validateActionPlan(int type) throws Exception {
        if (item != null && !item.isHasActionPlan()) return true;

        switch (type) {
            case 1:
                return validateBadActionPlan();
            case 2:
                return validateRegularActionPlan();
            case 3:
                return validateGoodActionPlan();
            case 4:
                return validateMedalActionPlan();
            case 6:
                return validateNotApplyActionPlan();
            default:
                return validateTextActionPlan();
        }
    }

    /**
     * Loads the item state and checks every complement for the given answer type. All four helpers
     * run before the result is combined, so each lookup happens even when an earlier check already
     * failed.
     */
    public boolean validateAllComplementCasesFromItemResponse(ItemResponse itemResponse, int checklistResponseId, int type) throws Exception {
        this.itemResponse = itemResponse;
        initValues(itemResponse, itemResponse.getItemId(), checklistResponseId);

        boolean hasComment = validateComment(type);
        boolean hasPicture = validateItemResponseFile(type);
        boolean hasSignature = validateSignature(type);
        boolean hasTask = validateTask(type);

        // Items with actions are judged on comment, action, picture and signature, and the task
        // result is not used. The other items are judged on action plan and task instead of
        // action.
        if (item.isHasAction()) {
            boolean hasAction = validateAction(type);
            return hasComment && hasAction && hasPicture && hasSignature;
        } else {
            boolean hasActionPlan = validateActionPlan(type);
            return hasComment && hasActionPlan && hasPicture && hasSignature && hasTask;
        }
    }

    /**
     * Reports whether a checklist response can be concluded. The required item ids go in as
     * requiredItemsIds and a fresh empty list as allItemsIdsRequired. Deleted revision 0, no
     * category and saveValidation set to true are passed, so the pending ids are also saved to
     * preferences.
     */
    public boolean validateChecklist(int checklistId, int checklistResponseId, ItemBL itemBL, ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL, List<Integer> visibleCategories) throws Exception {
        this.itemResponseOptionBL = itemResponseOptionBL;
        List<Item> requiredItems = itemBL.getItemsRequiredFromLocalRepositoryByChecklistId(checklistId, checklistResponseId);
        List<Integer> requiredItemsIds = new ArrayList<>();
        List<Integer> identifiesOfItemThatNeedDependencies = new ArrayList<>();
        for (Item item : requiredItems) {
            identifiesOfItemThatNeedDependencies.add(item.getId());
        }
        List<ItemResponse> itemResponses = itemResponseBL.getItemsResponseFromLocalRespository(identifiesOfItemThatNeedDependencies, checklistResponseId);
        int totalItems = totalItemsToValidateInConclusion(itemResponses, identifiesOfItemThatNeedDependencies, requiredItemsIds, checklistId, checklistResponseId, 0, true, itemBL, itemResponseOptionBL, null, visibleCategories);

        // A total of zero or below means nothing is pending.
        return totalItems < 1;
    }

    /**
     * An item without comments passes; otherwise the answer type selects the rule.
     */
    public boolean validateComment(int type) throws Exception {
        if (item != null && !item.isHasComment()) return true;

        switch (type) {
            case 1:
                return validateItemBadComment();
            case 2:
                return validateItemRegularComment();
            case 3:
                return validateItemGoodComment();
            case 4:
                return validateItemMedalComment();
            case 6:
                return validateItemNotApplyComment();
            default:
                return validateTextComment();
        }
    }

    /**
     * An item without pictures passes; otherwise the answer type selects the rule.
     */
    public boolean validateItemResponseFile(int type) throws Exception {
        if (item != null && !item.isHasPicture()) return true;

        switch (type) {
            case 1:
                return validateBadItemResponseFile();
            case 2:
                return validateRegularItemResponseFile();
            case 3:
                return validateGoodItemResponseFile();
            case 4:
                return validateMedalItemResponseFile();
            case 6:
                return validateNotApplyItemResponseFile();
            default:
                return validateTextItemResponseFile();
        }
    }

    /**
     * Checks the answer format of the current item response for postal code, telephone, company
     * and personal tax numbers, car plate, product and e-mail. Each invalid answer appends the id
     * and raises total by one. Other question types leave total unchanged. It reads
     * this.itemResponse and this.item, so the caller must load the item first.
     */
    public int validatePostCodeTelephoneFtinTinCarPlateProductOrEmail(QuestionType questionType, int total, List<Integer> requiredItemsIds, int checklistResponseId) {
        switch (questionType) {
            case POST_CODE:
                if (!ValidationFields.isValidCEP(itemResponse.getResponse())) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;
            case TELEPHONE:
                if (!ValidationFields.isValidPhone(itemResponse.getResponse())) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;

            // The feature flag chooses between the validator object and the document-validation
            // function for this number.
            case FTIN:
                if(FeatureFlags.isFeatureEnabled("feat_clf-26897_cnpj_alfanumerico", false)) {
                    if (!CnpjValidator.INSTANCE.isValid(itemResponse.getResponse())) {
                        total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                    }
                } else {
                    if (!DocumentValidatorKt.isValidCnpj(itemResponse.getResponse())) {
                        total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                    }
                }
                break;
            case TIN:
                if (!DocumentValidatorKt.isValidCpf(itemResponse.getResponse())) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;

            case CAR_PLATE:
                if (!ValidationFields.isValidCarPlate(itemResponse.getResponse())) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;

            // Uses the item's scaleOption as the product category and the response text as the
            // barcode.
            case PRODUCT:
                if (!isValidProduct(item.getScaleOption(), itemResponse.getResponse(), item.isHasMultipleChoice(), itemResponse)) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;

            case EMAIL:
                if (!ValidationFields.isValidEmail(itemResponse.getResponse())) {
                    total = addItemIdRequiredAndTotalToValidate(requiredItemsIds, total, itemResponse, checklistResponseId);
                }
                break;
        }

        return total;
    }
    /**
     * An item without signatures passes; otherwise the answer type selects the rule.
     */
    public boolean validateSignature(int type) throws Exception {
        if (item != null && !item.isHasSignature()) return true;

        switch (type) {
            case 1:
                return validateBadSignature();
            case 2:
                return validateRegularSignature();
            case 3:
                return validateGoodSignature();
            case 4:
                return validateMedalSignature();
            case 6:
                return validateNotApplySignature();
            default:
                return validateTextSignature();
        }
    }

    /**
     * An item without tasks passes; otherwise the answer type selects the rule, which reads the
     * task result loaded by initValues.
     */
    public boolean validateTask(int type) throws Exception {
        if (item != null && !item.hasTask()) return true;

        switch (type) {
            case 1:
                return validateBadTask();
            case 2:
                return validateRegularTask();
            case 3:
                return validateGoodTask();
            case 4:
                return validateMedalTask();
            case 6:
                return validateNotApplyTask();
            default:
                return validateTextTask();
        }
    }
}
