package br.com.rz2.checklistfacil.businessLogic;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductCategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.DebounceTextWatcher;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ValidationFields;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import model.QuestionType;
import validation.brazil.CnpjValidator;
import validation.brazil.DocumentValidatorKt;

@Instrumented
public class ItemBL extends BusinessLogic {

    private ItemFieldBL itemFieldBL;
    private ItemVideoBL itemVideoBL;
    private CategoryBL categoryBL;

    public interface Callback {
        void onProcess(int screenOrientation);
    }

    private static void setColorToButton(int drawable, int color, Button button, int responseValue) {
        Drawable optionNoAnswerButton = AppCompatResources.getDrawable(MyApplication.getAppContext(), drawable);
        DrawableCompat.setTint(optionNoAnswerButton != null ? optionNoAnswerButton.mutate() : null,
                ContextCompat.getColor(MyApplication.getAppContext(), color));
        button.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), color));
        button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resizeDrawable(optionNoAnswerButton, 60, 60),
                null, null);
        button.setTag(responseValue);
    }

    private static void setDefaultImageButton(View view) {
        switch (view.getId()) {
            case 2131362030:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231080));
                break;
            case 2131362031:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231290));
                break;
            case 2131362032:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231113));
                break;
            case 2131362033:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231217));
                break;
            case 2131362038:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231222));
                break;
        }

    }

    private static String setPercentageFormat(Double value) {
        String calculatedFormat = "%.2f";
        // Shows at least 2 decimals and at most 8. For example, 12.5 is formatted with "%.2f",
        // 0.12345 with "%.5f", and a value with 10 decimals with "%.8f".
        int decimalsCount = countDecimals(value);
        if (decimalsCount > 2) {
            int calculatedResult = (int) Double.min(decimalsCount, 8);
            calculatedFormat = "%." + calculatedResult + "f";
        }

        try {
            String formattedString = addLastCharacterToPercentageFormat(String.format(Locale.getDefault(), calculatedFormat, value));
            String maskedText = decimalMask(formattedString);
            return text2PercentageFomatText(maskedText + "%");

        } catch (Exception e) {

            return String.format(Locale.getDefault(), calculatedFormat, value);
        }
    }

    /* Adds the action and action plan flags to the given options */
    private static int shouldShowActionOrActionPlan(int options, Item item) {

        final boolean canShowActionBl = SessionRepository.getSession().getHasAction() &&
                item.isHasAction();

        final boolean canShowActionPlanBl = SessionRepository.getSession().isHasActionPlan() &&
                item.isHasActionPlan();

        if (canShowActionBl && !canShowActionPlanBl) {
            //It means we can show action button
            options += 8;

        }
        if (canShowActionPlanBl && canShowActionBl) {
            //It means we can show both
            options += 16;

        }

        if (canShowActionPlanBl && !canShowActionBl) {
            //It means we can show the action plan button
            options += 16;
        }


        return options;
    }

    /**
     * Values that already contain "%" get their decimal separator normalized to the language:
     * French and English use a dot, every other language uses a comma. Text without "%" just gets
     * "%" appended. Empty input stays empty.
     */
    private static String text2PercentageFomatText(String textPercentage) {

        if (textPercentage.length() == 0) {
            return "";
        }
        if (textPercentage.contains("%")) {
            switch (Locale.getDefault().getLanguage()) {
                case "fr":
                case "en":
                    textPercentage = textPercentage.replaceAll(",", ".");
                    return textPercentage;

                default:
                    textPercentage = textPercentage.replaceAll("\\.", ",");
                    return textPercentage;
            }

        }

        return textPercentage + "%";

    }

    /**
     * The field is made unfocusable so that time can only be entered through the picker; a long
     * press clears it. Time types other than the two shown get no click handler.
     */
    private static void timeMask(EditText view, Context context, int timeType, boolean isDateTime, Item item, int responseValue) {

        view.setFocusable(false);

        view.setOnLongClickListener((v) -> clearTimeOnLongClick(view, v));

        if (Item.TimeType.getType(timeType) == Item.TimeType.WITHOUT_SECONDS) {
            final Calendar calendar = Calendar.getInstance();

            final TimePickerDialog.OnTimeSetListener timeListener = (timePicker, hourOfDay, popupMinute) ->
                    applySelectedTime(calendar, isDateTime, view, item, responseValue, timePicker, hourOfDay, popupMinute);

            view.setOnClickListener((v) -> showTimePickerDialog(view, isDateTime, calendar, context, timeListener, v));
        } else if (Item.TimeType.getType(timeType) == Item.TimeType.WITH_SECONDS) {

            final Calendar calendar = Calendar.getInstance();

            view.setOnClickListener((v) -> showTimePickerWithSeconds(view, isDateTime, calendar, context, item, responseValue, v));
        }
    }

    public static void processSpinner2(
            final ChecklistResponse checklistResponse,
            final ItemResponse itemResponse,
            final ItemResponseBL itemResponseBL,
            final ItemResponseOptionBL itemResponseOptionBL,
            final Item item,
            final ItemAdapter adapter,
            final TextView itemActionPlan,
            final View view,
            final ItemOptionBL itemOptionBL,
            final RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository,
            final AlertDialogSpinner alertDialogSpinner,
            final ItemResponseOption itemResponseOption) {
        processSpinnerOption(checklistResponse, itemResponse, itemResponseBL, itemResponseOptionBL, item, adapter,
                itemActionPlan, view, itemOptionBL, refundPeriodItemOptionLocalRepository, alertDialogSpinner,
                itemResponseOption);
    }

    /**
     * The item validation is loaded once from the local repository and cached on the item. The
     * screenOrientation code selects the scale rule: 1 bad, 2 regular, 3 good, 4 or 5 medal or
     * alert, 6 N/A. Any other code does nothing.
     */
    private static void validateButton(Item item, ItemResponse value, View layout, int screenOrientation) {
        try {

            ItemValidation itemValidation = item.getItemValidation();
            if (itemValidation == null) {
                itemValidation = new ItemValidationLocalRepository().getByItemId(item.getId());
                item.setItemValidation(itemValidation);
            }
            if (itemValidation != null){
                switch (screenOrientation) {
                    case 1:
                        activeOptionsButtonsWhenIsScaleBad(itemValidation, value, layout);
                        break;
                    case 2:
                        activeOptionsButtonsWhenIsScaleRegular(itemValidation, value, layout);
                        break;
                    case 3:
                        activeOptionsButtonsWhenIsScaleGood(itemValidation, value, layout);
                        break;
                    case 4:
                    case 5:
                        activeOptionsButtonsWhenIsScaleMedalOrAlert(itemValidation, value, layout);
                        break;
                    case 6:
                        activeOptionsButtonsWhenIsScaleNA(itemValidation, value, layout);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void validateInput(Item item, ItemResponse value, View layout) {
        try {
            ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository(MyApplication.getAppContext()));
            ItemValidation itemValidation = itemValidationBL.getItemValidationFromLocalRepositoryByItemId(item.getId());

            activeOptionsButtonsWhenIsScaleText(itemValidation, value, layout);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("validateInput error", e.getMessage(), "processButtonItemResponse");
            e.printStackTrace();
        }

    }

    /**
     * Returns true as soon as any interval requires the add-on named by currentValue and that
     * interval's response check passes. Null, an empty list, or an unmatched currentValue all give
     * false.
     */
    public static boolean validateNumericIntervals(List<NumericInterval> numericIntervals, final int currentValue,
                                                   final String typeSpecificIdFK, final int itemId) {

        if (numericIntervals != null && !numericIntervals.isEmpty()) {
            for (NumericInterval ni : numericIntervals) {
                switch (currentValue) {

                    case 2131362024:
                        if (ni.getNumericIntervalRequiredAddons().isAction()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362025:
                        if (ni.getNumericIntervalRequiredAddons().isActionPlan()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362026:
                        if (ni.getNumericIntervalRequiredAddons().isComment()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362027:
                        if (ni.getNumericIntervalRequiredAddons().isAttachment()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362028:
                        if (ni.getNumericIntervalRequiredAddons().isSignature()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362029:
                        if (ni.getNumericIntervalRequiredAddons().isTask()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                }
            }
        }

        return false;
    }

    /**
     * A scale of -1 skips validation. An empty field clears its error, except for DATE questions.
     * Types without a case are left unchanged. Apart from the empty check, edtItemResponse is used
     * without a null check, so validated types need a non-null field.
     */
    private static void validateSomeFieldsOnScreen(EditText edtItemResponse, int scale, int scaleOption) {

        if (scale == -1) {
            return;
        }

        if (edtItemResponse != null && edtItemResponse.getText().toString().isEmpty() && scale != QuestionType.DATE.code) {
            edtItemResponse.setError(null);
            return;
        }
        QuestionType questionType = QuestionType.fromCode(scale);
        // Optional.of throws when fromCode returns null, so the YES_NO fallback is never reached
        // by a null value.
        switch(Optional.of(questionType).orElse(QuestionType.YES_NO)){

            case TELEPHONE:
                if (ValidationFields.isValidPhone(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017608));
                }
                break;
            case FTIN:
                if (CnpjValidator.INSTANCE.isValid(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017605));
                }
                break;
            case TIN:
                if (DocumentValidatorKt.isValidCpf(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017606));
                }
                break;
            case EMAIL:
                if (ValidationFields.isValidEmail(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017607));
                }
                break;
            case POST_CODE:
                if (ValidationFields.isValidCEP(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017604));
                }
                break;
            case CAR_PLATE:
                if (ValidationFields.isValidCarPlate(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017603));
                }
                break;
        }
    }

    public Item findItemFromLocalRepository(String name, int checklistId) throws SQLException {
        return this.getLocalRepository().findItem(name, checklistId);
    }

    public List<Item> findItemsFilterFromLocalRepository(String filter, int checklistId, int categoryId) throws SQLException {
        return this.getLocalRepository().findItemsFilter(filter, checklistId, categoryId);
    }

    public List<Item> getAllItemsWithTensorFlow() throws SQLException {
        return this.getLocalRepository().getAllItemsWithTensorFlow();
    }

    public Item getItemFromLocalRepository(int id) throws SQLException {
        return this.getLocalRepository().getById(id);
    }

    public List<Item> getItemsFromLocalRepositoryByCategoryId(int categoryId) throws SQLException {
        return this.getLocalRepository().getItemsByCategoryId(categoryId);
    }

    public List<Item> getItemsFromLocalRepositoryByCategoryIdAndParentCategory(int categoryId) throws SQLException {
        return this.getLocalRepository().getItemsByCategoryIdAndParentCategory(categoryId);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistId(int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistId(checklistId);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistIdAndScale(int checklistId, int scale) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistIdAndScale(checklistId, scale);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistIdOrderedByCategoryAndItemOrder(int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistIdOrderedByCategoryAndItemOrder(checklistId);
    }

    public List<Item> getItemsFromLocalRepositoryByIds(List<Integer> ids, int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByIdList(ids, checklistId);
    }

    /**
     * Items required directly in the category come first, followed by those required in the given
     * subcategories. The first list returned by the repository is appended to in place.
     */
    public List<Item> getItemsRequiredFromLocalRepositoryByCategoryId(int categoryId, List<Category> subcategories, int checklistResponseId)
            throws SQLException {
        List<Item> itemsRequiredsSubcategories = this.getLocalRepository().getItemsRequiredsSubcategories(subcategories, checklistResponseId);
        List<Item> itemsRequiredsByCategoryId = this.getLocalRepository().getItemsRequiredsByCategoryId(categoryId, checklistResponseId);
        itemsRequiredsByCategoryId.addAll(itemsRequiredsSubcategories);
        return itemsRequiredsByCategoryId;
    }

    public List<Item> getItemsRequiredFromLocalRepositoryByChecklistId(int checklistId, int checklistResponseId) throws SQLException {
        return this.getLocalRepository().getItemsRequiredsByChecklistId(checklistId, checklistResponseId);
    }

    public ItemLocalRepository getLocalRepository() {
        return (ItemLocalRepository) localRepository;
    }

    public void setCategoryBL(CategoryBL categoryBL) {
        this.categoryBL = categoryBL;
    }

    public void setItemFieldBL(ItemFieldBL itemFieldBL) {
        this.itemFieldBL = itemFieldBL;
    }

    public void setItemVideoBL(ItemVideoBL itemVideoBL) {
        this.itemVideoBL = itemVideoBL;
    }

    /**
     * Empties the item validation table together with the item table, so no validation is left
     * pointing at a removed item.
     */
    public void truncate() throws SQLException {
        this.getLocalRepository().truncateTable();
        new ItemValidationLocalRepository().truncateTable();
        Log.d("ItemBL", "Truncated Item and ItemValidation tables");
    }

    /**
     * Refresh items without deleting existing ones (for incremental updates)
     */
    public List<Item> refreshWithoutTruncate(List<Item> items) throws SQLException {
        return repopulateWithoutTruncate(items);
    }
    
    public List<Item> repopulateWithoutTruncate(List<Item> items) throws SQLException {
        // This repository is created and then discarded; the non-truncating refresh leaves item
        // validations untouched.
        new ItemValidationLocalRepository();
        ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
        int count = 0;

        // categoryBL gets a default when no setter call supplied one.
        if (categoryBL == null) {
            categoryBL = new CategoryBL(new CategoryLocalRepository());
        }
        
        // Start transaction for batch processing
        this.getLocalRepository().beginTransaction();
        
        try {
            Log.d("UpdateITEM", "Populando itens sem truncate: " + items.size());
            
            // Process items without truncating the table
            for (Item item : items) {
                // Item fields and description videos are stored before the item row itself.
                // itemFieldBL and itemVideoBL must have been set through their setters; unlike
                // categoryBL, they get no default here.
                if (item.getItemFields() != null && item.getItemFields().size() > 0) {
                    itemFieldBL.persistItemField(item);
                }
                if (item.getDescriptionVideos() != null && item.getDescriptionVideos().size() > 0) {
                    itemVideoBL.persistDescriptionVideos(item);
                }
                // INDEX questions are always stored as required, whatever the incoming flag says.
                if (item.getScale() == QuestionType.INDEX.code) {
                    item.setRequired(true);
                }
                // Items without a dependency take their plain order as localOrder; items with one
                // keep the localOrder they arrived with.
                if (!item.hasDependency()) {
                    item.setLocalOrder(String.valueOf(item.getOrder()));
                }
                // A disabled AI answer setting is dropped, so a stored item either has an enabled
                // setting or none.
                if (item.getItemAnswerWithAi() == null || !item.getItemAnswerWithAi().isEnabled()) {
                    item.setItemAnswerWithAi(null);
                }
                
                // Writes through the DAO without truncating first, so items already stored are
                // kept alongside these.
                this.getLocalRepository().getDao().M0(item);

                // PRODUCT items also create the category named by their scaleOption, inside the
                // same batch transaction.
                if (item.getScale() == QuestionType.PRODUCT.code) {
                    createCategory(item.getScaleOption(), productCategoryBL);
                }

                count++;

                // Commit batch every 3000 items
                if (count % 3000 == 0) {
                    // Every 3000 items the open transaction is committed and a new one begun, so
                    // one transaction never holds the whole list. Once a batch is committed it
                    // stays written even if a later item throws.
                    this.getLocalRepository().setTransactionSuccessful();
                    this.getLocalRepository().endTransaction();
                    this.getLocalRepository().beginTransaction();
                }
            }
            
            // Marks the last partial batch as successful; for 7000 items this commits items 6001
            // to 7000. When the list length is an exact multiple of 3000, this commits an empty
            // transaction.
            this.getLocalRepository().setTransactionSuccessful();
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller still receives the full input list.
            // Batches committed before the failure remain in the tables; the current batch is
            // rolled back when the transaction ends without being marked successful.
            Log.e("UpdateITEM", "Error populating items without truncate: " + e.getMessage(), e);
        } finally {
            // Closes the transaction that was open when the loop finished or failed, pairing the
            // begin at the top or the one reopened after the last 3000 boundary.
            this.getLocalRepository().endTransaction();
        }
        
        return items;
    }

    /**
     * Refresh method that delegates to truncateAndRepopulate
     */
    public List<Item> refresh(List<Item> items) throws SQLException {
        return truncateAndRepopulate(items);
    }
    
    /**
     * Truncates the item tables and repopulates them in batches
     */
    public List<Item> truncateAndRepopulate(List<Item> items) throws SQLException {
        // Both the item and item validation tables are emptied before any transaction starts. If
        // the later inserts fail, the removal is not undone.
        this.getLocalRepository().truncateTable();
        ItemValidationLocalRepository itemValidationLocalRepository = new ItemValidationLocalRepository();
        itemValidationLocalRepository.truncateTable();
        ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
        int count = 0;

        if (categoryBL == null) {
            categoryBL = new CategoryBL(new CategoryLocalRepository());
        }
        
        // Start transaction for batch processing
        this.getLocalRepository().beginTransaction();
        
        try {
            Log.d("UpdateITEM", "Populando itens : " + items.size());
            
            // Process items in batch
            for (Item item : items) {
                if (item.getItemFields() != null && item.getItemFields().size() > 0) {
                    itemFieldBL.persistItemField(item);
                }
                if (item.getDescriptionVideos() != null && item.getDescriptionVideos().size() > 0) {
                    itemVideoBL.persistDescriptionVideos(item);
                }
                if (item.getScale() == QuestionType.INDEX.code) {
                    item.setRequired(true);
                }
                if (!item.hasDependency()) {
                    item.setLocalOrder(String.valueOf(item.getOrder()));
                }
                if (item.getItemAnswerWithAi() == null || !item.getItemAnswerWithAi().isEnabled()) {
                    item.setItemAnswerWithAi(null);
                }
                
                // Uses create rather than the call used by the non-truncating path, because the
                // table has just been emptied.
                this.getLocalRepository().getDao().create(item);

                if (item.getScale() == QuestionType.PRODUCT.code) {
                    createCategory(item.getScaleOption(), productCategoryBL);
                }
                
                count++;
                
                // Commit batch every 3000 items
                if (count % 3000 == 0) {
                    // Same batching as the non-truncating path: commit every 3000 created rows and
                    // reopen. A failure therefore leaves the already truncated tables holding only
                    // the completed batches.
                    this.getLocalRepository().setTransactionSuccessful();
                    this.getLocalRepository().endTransaction();
                    this.getLocalRepository().beginTransaction();
                }
            }
            
            // Commit final batch
            this.getLocalRepository().setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("UpdateITEM", "Error populating items: " + e.getMessage(), e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
        
        return items;
    }
    
    public boolean hasAlertByChecklistId(int checklistId) {
        try {
            return this.getLocalRepository().hasAlertByChecklistId(checklistId);
        } catch (SQLException e) {
            e.printStackTrace();

            return false;
        }
    }

    public boolean hasItemsWithDependency() {
        try {
            // Any failure is reported as "no dependency".
            return this.getLocalRepository().countItemsWithDependency() > 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasItemsWithDependencyByCategoryId(int categoryId) {
        try {
            return this.getLocalRepository().countItemsWithDependencyByCategoryId(categoryId) > 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * responseMedia can be null; in that case the field starts empty and the input and workflow
     * checks are skipped. PRODUCT handling runs before the text is set.
     */
    public void processInputItemResponse(EditText edtItemResponse, Item item, int position, View imageBtnNoAnswer, LinearLayout parentView) {

        // These time and date codes are passed to the text handler so it can treat them separately
        // from free text.
        List<Integer> dataHoraIntegerList = Arrays.asList(QuestionType.MILITARY_TIME.code, QuestionType.REGULAR_TIME.code, QuestionType.DATE.code, QuestionType.MONTH_AND_YEAR.code);

        ItemResponse responseMedia = getItemResponseFromBL(item, position);

        String valueResponse = "";

        if (responseMedia != null) {
            responseMedia.setItem(item);
            validateInput(item, responseMedia, parentView);
            processWorkflowBlock(edtItemResponse, responseMedia);
            valueResponse = getItemResponse(responseMedia);
        }

        // Validação dos campos individualmente de acordo com sua funcionalidade
        validateSomeFieldsOnScreen(edtItemResponse, item.getScale(), item.getScaleOption());

        if (edtItemResponse != null) {

            if (item.getScale() == QuestionType.PRODUCT.code) {
                handleProductScaleInput(edtItemResponse, item, position, imageBtnNoAnswer, parentView, responseMedia, null);
            }

            edtItemResponse.setText(valueResponse);

            edtItemResponse.setOnKeyListener((v, keyCode, event) -> handleResponseKey(v, keyCode, event));

            // Text changes are handled only after 400 ms without typing, so bursts of keystrokes
            // produce one update.
            edtItemResponse.addTextChangedListener(new DebounceTextWatcher(400L, text ->
                    handleResponseTextChange(
                            dataHoraIntegerList,
                            item,
                            edtItemResponse,
                            responseMedia,
                            text
                    )));
        }
    }

    public boolean hasRiItem(final int categoryId) {
        return this.getLocalRepository().hasRiItem(categoryId);
    }

    /**
     * The unchecked cast lets any Throwable be thrown without declaring it, because the type
     * parameter erases to Throwable.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
