/*
 * Persists one answer to a checklist item as an OrmLite row in table itemresponse, holding the
 * answer text, comment, chosen option values, sync and validation flags, AI-answer data and
 * timestamps. The item link is kept twice: as the foreign Item and as the plain itemId, which Gson
 * fills from "item_id". setItem copies the Item's id into itemId, and getItem uses itemId to
 * reload the Item from ItemLocalRepository when the one it holds looks unloaded. Child rows for
 * scale responses and response options arrive through two foreign collections, whose getters never
 * return null. The nested ItemJsonResult maps a server reply pairing an id with an item_id.
 */
package br.com.rz2.checklistfacil.entity;

import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.field.ForeignCollectionField;

@DatabaseTable(tableName = "itemresponse")
public class ItemResponse implements EntityInterface {

    @ForeignCollectionField
    private Collection<ChecklistIndexScaleResponse> checklistIndexScaleResponses;
    @ForeignCollectionField
    private Collection<ItemResponseOption> itemResponseOptions;

    /**
     * Each defaultValue string matches the field initializer, so rows inserted by OrmLite and
     * objects built in memory start with the same flag values; the same holds for the flags below.
     */
    @DatabaseField(defaultValue = "false")
    private boolean changedVisibility = false;
    @DatabaseField(defaultValue = "false")
    private boolean automaticFilled = false;
    @DatabaseField(defaultValue = "false")
    private boolean hasMathError = false;
    /**
     * Starts at 1 both in the column default and in new objects; within this class only
     * setClassification changes it.
     */
    @DatabaseField(defaultValue = "1")
    private int classification = 1;
    /**
     * Mapped to column waiting_validation rather than to the field name, which the other columns
     * use.
     */
    @DatabaseField(columnName = "waiting_validation", defaultValue = "false")
    private boolean waitingValidation = false;
    @DatabaseField(defaultValue = "false")
    private boolean iaManualCompletion = false;

    @DatabaseField(defaultValue = "true")
    private boolean hasAttemptsRemaining = true;

    @DatabaseField(defaultValue = "false")
    private boolean hiddenCopyByWorkflow = false;

    /**
     * With foreignAutoRefresh, OrmLite loads the referenced Item whenever this row is read; the
     * column itself stores only the Item's id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Item item;
    /**
     * Generated by the database on insert; a new object holds 0 until then.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;
    @DatabaseField
    private int checklistResponseId;
    /**
     * DATE_LONG stores the date as epoch milliseconds in a long column; syncedAt and updatedAt are
     * stored the same way.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date date;
    /**
     * Gson reads this from the JSON key item_id; getItem also uses it as the key for reloading the
     * Item.
     */
    @SerializedName("item_id")
    @DatabaseField
    private int itemId;
    @DatabaseField
    private String response;
    @DatabaseField
    private String comment;
    @DatabaseField
    private int option;
    @DatabaseField
    private int optionExtra;
    @DatabaseField(defaultValue = "false")
    private boolean sync;
    @DatabaseField
    private long resultId;
    @DatabaseField(defaultValue = "false")
    private boolean checked;
    @DatabaseField(defaultValue = "true")
    private boolean visible;
    @DatabaseField(defaultValue = "false")
    private boolean workflowBlock;
    @DatabaseField(defaultValue = "false")
    private boolean gpsForced;
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date syncedAt;
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date updatedAt;
    @DatabaseField(defaultValue = "false")
    private boolean isValid;

    @DatabaseField
    private String answerWithAiId;
    /**
     * Primitive with no column default. The Boolean getter boxes it, so it never returns null, and
     * the Boolean setter unboxes its argument, so passing null throws NullPointerException.
     */
    @DatabaseField
    private boolean answerWithAiFeedBack;

    @DatabaseField(canBeNull = true)
    private String originalTextAnswerWithAi;
    @DatabaseField(canBeNull = true)
    private String aiFeedbackText;

    /**
     * Starts with a new Item as a placeholder; if that placeholder's id is 0 or 1, the first
     * getItem call replaces it by looking up itemId.
     */
    public ItemResponse() {
        this.item = new Item();
    }

    /**
     * Except for hasAttemptsRemaining and hiddenCopyByWorkflow, each Boolean argument is unboxed
     * into a primitive field, so a null there throws NullPointerException. itemId is not derived
     * from item, so callers must pass matching values.
     */
    public ItemResponse(int id, int checklistResponseId, Date date, int itemId, Item item, String response, String comment,
                        int option, int optionExtra, Boolean sync, long resultId, Boolean checked, Boolean visible, Boolean changedVisibility, Boolean workflowBlock, Boolean gpsForced,
                        Date syncedAt, Date updatedAt, Boolean isValid, Boolean automaticFilled, Boolean hasMathError, Boolean iaManualCompletion, String answerWithAiId, Boolean answerWithAiFeedBack,
                        String originalTextAnswerWithAi, String aiFeedbackText,
                        Boolean hasAttemptsRemaining, Boolean hiddenCopyByWorkflow) {
        this.id = id;
        this.checklistResponseId = checklistResponseId;
        this.date = date;
        this.itemId = itemId;
        // Replacing null with a new Item keeps the field non-null and leaves the real lookup to
        // getItem.
        if (item != null)
            this.item = item;
        else
            this.item = new Item();
        this.response = response;
        this.comment = comment;
        this.option = option;
        this.optionExtra = optionExtra;
        this.sync = sync;
        this.resultId = resultId;
        this.checked = checked;
        this.visible = visible;
        this.changedVisibility = changedVisibility;
        this.workflowBlock = workflowBlock;
        this.gpsForced = gpsForced;
        this.syncedAt = syncedAt;
        this.updatedAt = updatedAt;
        this.isValid = isValid;
        this.automaticFilled = automaticFilled;
        this.hasMathError = hasMathError;
        this.iaManualCompletion = iaManualCompletion;
        this.answerWithAiId = answerWithAiId;
        this.answerWithAiFeedBack = answerWithAiFeedBack;
        this.originalTextAnswerWithAi = originalTextAnswerWithAi;
        this.aiFeedbackText = aiFeedbackText;
        // These two accept null and fall back to the same values as their field initializers, true
        // and false.
        this.hasAttemptsRemaining = hasAttemptsRemaining != null ? hasAttemptsRemaining : true;
        this.hiddenCopyByWorkflow = hiddenCopyByWorkflow != null ? hiddenCopyByWorkflow : false;
    }

    public String getAiFeedbackText() {
        return aiFeedbackText;
    }

    public Boolean getAnswerWithAiFeedBack() {
        return answerWithAiFeedBack;
    }

    public String getAnswerWithAiId() {
        return answerWithAiId;
    }

    /**
     * A null collection, as on an object not read from the database, yields a new empty list;
     * anything added to that list is not kept by this object.
     */
    public Collection<ChecklistIndexScaleResponse> getChecklistIndexScaleResponses() {
        return checklistIndexScaleResponses != null ? checklistIndexScaleResponses : new ArrayList<>();
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public int getClassification() {
        return classification;
    }

    public String getComment() {
        return comment;
    }

    public Date getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    /**
     * Loads lazily. A held Item that is null or has id 0 or 1 counts as unloaded and is replaced
     * by ItemLocalRepository.getById(itemId). For example, after the default constructor with
     * itemId 42, the first call queries item 42; later calls return the stored result without a
     * query, unless its id is 0 or 1. Any exception during the lookup is printed, and the Item
     * held before the call is returned.
     */
    public Item getItem() {
        try {
            if (this.item == null || this.item.getId() == 0 || this.item.getId() == 1) {
                this.item = new ItemLocalRepository().getById(this.itemId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Same null rule as getChecklistIndexScaleResponses: a fresh empty list that is not stored in
     * the field.
     */
    public Collection<ItemResponseOption> getItemResponseOptions() {
        return itemResponseOptions != null ? itemResponseOptions : new ArrayList<>();
    }

    public int getOption() {
        return option;
    }

    public int getOptionExtra() {
        return optionExtra;
    }

    public String getOriginalTextAnswerWithAi() {
        return originalTextAnswerWithAi;
    }

    public String getResponse() {
        return response;
    }

    public long getResultId() {
        return resultId;
    }

    public Date getSyncedAt() {
        return syncedAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean hasAttemptsRemaining() {
        return hasAttemptsRemaining;
    }

    public boolean isAutomaticFilled() {
        return automaticFilled;
    }

    public boolean isChangedVisibility() {
        return changedVisibility;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isGpsForced() {
        return gpsForced;
    }

    public boolean isHasMathError() {
        return hasMathError;
    }

    public boolean isHiddenCopyByWorkflow() {
        return hiddenCopyByWorkflow;
    }

    public boolean isIaManualCompletion() {
        return iaManualCompletion;
    }

    public boolean isSync() {
        return sync;
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isWaitingValidation() {
        return waitingValidation;
    }

    public boolean isWorkflowBlock() {
        return workflowBlock;
    }

    public void setAiFeedbackText(String aiFeedbackText) {
        this.aiFeedbackText = aiFeedbackText;
    }

    public void setAnswerWithAiFeedBack(Boolean answerWithAiFeedBack) {
        this.answerWithAiFeedBack = answerWithAiFeedBack;
    }

    public void setAnswerWithAiId(String answerWithAiId) {
        this.answerWithAiId = answerWithAiId;
    }

    public void setAutomaticFilled(boolean automaticFilled) {
        this.automaticFilled = automaticFilled;
    }

    public void setChangedVisibility(boolean changedVisibility) {
        this.changedVisibility = changedVisibility;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChecklistIndexScaleResponses(Collection<ChecklistIndexScaleResponse> checklistIndexScaleResponses) {
        this.checklistIndexScaleResponses = checklistIndexScaleResponses;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGpsForced(boolean gpsForced) {
        this.gpsForced = gpsForced;
    }

    public void setHasAttemptsRemaining(boolean hasAttemptsRemaining) {
        this.hasAttemptsRemaining = hasAttemptsRemaining;
    }

    public void setHasMathError(boolean hasMathError) {
        this.hasMathError = hasMathError;
    }

    public void setHiddenCopyByWorkflow(boolean hiddenCopyByWorkflow) {
        this.hiddenCopyByWorkflow = hiddenCopyByWorkflow;
    }

    public void setIaManualCompletion(boolean iaManualCompletion) {
        this.iaManualCompletion = iaManualCompletion;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps itemId equal to the new Item's id. A null Item clears the reference but leaves itemId
     * unchanged, so getItem can still reload by the old itemId.
     */
    public void setItem(Item item) {
        this.itemId = item != null ? item.getId() : this.itemId;
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemResponseOptions(Collection<ItemResponseOption> itemResponseOptions) {
        this.itemResponseOptions = itemResponseOptions;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public void setOptionExtra(int optionExtra) {
        this.optionExtra = optionExtra;
    }

    public void setOriginalTextAnswerWithAi(String originalTextAnswerWithAi) {
        this.originalTextAnswerWithAi = originalTextAnswerWithAi;
    }

    /**
     * Trims surrounding whitespace before storing, so " 12 " is kept as "12", and null stays null.
     * The full constructor assigns response without trimming.
     */
    public void setResponse(String value) {
        this.response = value != null ? value.trim() : null;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public void setSyncedAt(Date syncedAt) {
        this.syncedAt = syncedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWaitingValidation(boolean waitingValidation) {
        this.waitingValidation = waitingValidation;
    }

    public void setWorkflowBlock(boolean workflowBlock) {
        this.workflowBlock = workflowBlock;
    }

    /**
     * Gson target for a reply entry that maps a response id, held as a long, to its item_id; it
     * carries no table annotation.
     */
    public static class ItemJsonResult implements EntityInterface {
        @SerializedName("id")
        long id;
        @SerializedName("item_id")
        int itemId;

        public long getId() {
            return this.id;
        }

        public int getItemId() {
            return this.itemId;
        }
    }
}
