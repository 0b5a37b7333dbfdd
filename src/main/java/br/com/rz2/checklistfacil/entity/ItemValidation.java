/*
 * Maps a per-item set of requirement flags between JSON, through Gson's SerializedName keys, and
 * an ORMLite table named itemvalidation. The flags form six groups, one per JSON prefix (green,
 * yellow, red, not_apply, medal, text). Each group has the same six addons: comment, action plan,
 * action, runrunit, picture and signature. In Java the groups are named good, regular, bad,
 * notApply, medal and text, and the runrunit addon is called Task. Three more flags stand outside
 * the groups. Apart from the two constructors every member is a plain getter or setter, so the
 * class holds state and no rules, and its persisted link to an Item is only the itemId number.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Because tableName is given, the table is itemvalidation whatever the class is called. Columns
 * without a columnName take the Java field names, such as goodComment, not the JSON keys.
 */
@DatabaseTable(tableName = "itemvalidation")
public class ItemValidation implements EntityInterface {
    /**
     * ORMLite fills this on create from the database's generated key. canBeNull = false keeps the
     * column non-null, and the int stays 0 on an object not yet stored.
     */
    @DatabaseField(
            canBeNull = false,
            generatedId = true
    )
    private int id;
    /**
     * Read from the JSON key item_id and stored in the itemId column. It is the only persisted
     * link between this row and an Item.
     */
    @SerializedName("item_id")
    @DatabaseField(
            columnName = "itemId"
    )
    private int itemId;
    /**
     * With persisted = false, ORMLite neither writes nor reads this field as a column. It holds
     * only what the constructors, setItem or Gson put in it, and nothing in this class keeps it in
     * step with itemId.
     */
    @DatabaseField(
            foreign = true,
            foreignAutoRefresh = true,
            persisted = false
    )
    private Item item;
    /**
     * Green group: this flag and the next five default to false, so a JSON payload that omits a
     * key leaves that requirement off.
     */
    @SerializedName("green_required_comment")
    @DatabaseField()
    private boolean goodComment;
    @SerializedName("green_required_action_plan")
    @DatabaseField()
    private boolean goodActionPlan;
    @SerializedName("green_required_action")
    @DatabaseField()
    private boolean goodAction;
    /**
     * The JSON suffix runrunit binds to a field named Task here and in the other five groups, so a
     * search by one name finds only one side.
     */
    @SerializedName("green_required_runrunit")
    @DatabaseField()
    private boolean goodTask;
    @SerializedName("green_required_picture")
    @DatabaseField()
    private boolean goodPicture;
    @SerializedName("green_required_signature")
    @DatabaseField()
    private boolean goodSignature;
    /**
     * Yellow group, mapped to the regular fields, with the same six addons in the same order as
     * the green group.
     */
    @SerializedName("yellow_required_comment")
    @DatabaseField()
    private boolean regularComment;
    @SerializedName("yellow_required_action_plan")
    @DatabaseField()
    private boolean regularActionPlan;
    @SerializedName("yellow_required_action")
    @DatabaseField()
    private boolean regularAction;
    @SerializedName("yellow_required_runrunit")
    @DatabaseField()
    private boolean regularTask;
    @SerializedName("yellow_required_picture")
    @DatabaseField()
    private boolean regularPicture;
    @SerializedName("yellow_required_signature")
    @DatabaseField()
    private boolean regularSignature;
    /**
     * Red group, mapped to the bad fields.
     */
    @SerializedName("red_required_comment")
    @DatabaseField()
    private boolean badComment;
    @SerializedName("red_required_action_plan")
    @DatabaseField()
    private boolean badActionPlan;
    @SerializedName("red_required_action")
    @DatabaseField()
    private boolean badAction;
    @SerializedName("red_required_runrunit")
    @DatabaseField()
    private boolean badTask;
    @SerializedName("red_required_picture")
    @DatabaseField()
    private boolean badPicture;
    @SerializedName("red_required_signature")
    @DatabaseField()
    private boolean badSignature;
    /**
     * The not_apply keys land in the notApply fields.
     */
    @SerializedName("not_apply_required_comment")
    @DatabaseField()
    private boolean notApplyComment;
    @SerializedName("not_apply_required_action_plan")
    @DatabaseField()
    private boolean notApplyActionPlan;
    @SerializedName("not_apply_required_action")
    @DatabaseField()
    private boolean notApplyAction;
    @SerializedName("not_apply_required_runrunit")
    @DatabaseField()
    private boolean notApplyTask;
    @SerializedName("not_apply_required_picture")
    @DatabaseField()
    private boolean notApplyPicture;
    @SerializedName("not_apply_required_signature")
    @DatabaseField()
    private boolean notApplySignature;
    /**
     * The medal group keeps its JSON name in the Java fields, unlike the colour groups.
     */
    @SerializedName("medal_required_comment")
    @DatabaseField()
    private boolean medalComment;
    @SerializedName("medal_required_action_plan")
    @DatabaseField()
    private boolean medalActionPlan;
    @SerializedName("medal_required_action")
    @DatabaseField()
    private boolean medalAction;
    @SerializedName("medal_required_runrunit")
    @DatabaseField()
    private boolean medalTask;
    @SerializedName("medal_required_picture")
    @DatabaseField()
    private boolean medalPicture;
    @SerializedName("medal_required_signature")
    @DatabaseField()
    private boolean medalSignature;
    /**
     * The text group also keeps its JSON name.
     */
    @SerializedName("text_required_comment")
    @DatabaseField()
    private boolean textComment;
    @SerializedName("text_required_action_plan")
    @DatabaseField()
    private boolean textActionPlan;
    @SerializedName("text_required_action")
    @DatabaseField()
    private boolean textAction;
    @SerializedName("text_required_runrunit")
    @DatabaseField()
    private boolean textTask;
    @SerializedName("text_required_picture")
    @DatabaseField()
    private boolean textPicture;
    @SerializedName("text_required_signature")
    @DatabaseField()
    private boolean textSignature;
    /**
     * This flag and the two after it belong to no group and carry no group prefix in their JSON
     * keys.
     */
    @SerializedName("extra_signature")
    @DatabaseField()
    private boolean extraSignature;
    @SerializedName("action_required")
    @DatabaseField()
    private boolean actionRequired;
    /**
     * Sits beside the per-group Task flags and, like them, defaults to false.
     */
    @SerializedName("runrunit_required")
    @DatabaseField()
    private boolean taskRequired;

    /**
     * Gson and ORMLite build objects through this no-argument constructor. So getItem returns a
     * fresh empty Item rather than null until a setter or Gson replaces it, all flags start false,
     * and id and itemId start at 0.
     */
    public ItemValidation() {
        this.item = new Item();
    }

    /**
     * Takes every field by position: id, itemId and item, then the six groups in the order green,
     * yellow, red, not_apply, medal, text. Each group comes as comment, actionPlan, action, task,
     * picture, signature, followed by extraSignature, actionRequired and taskRequired, 42 values
     * in all. All but three are booleans, so swapping two arguments still compiles, and callers
     * must follow this order exactly.
     */
    public ItemValidation(int id, int itemId, Item item, boolean goodComment, boolean goodActionPlan, boolean goodAction, boolean goodTask, boolean goodPicture, boolean goodSignature, boolean regularComment, boolean regularActionPlan, boolean regularAction, boolean regularTask, boolean regularPicture, boolean regularSignature, boolean badComment, boolean badActionPlan, boolean badAction, boolean badTask, boolean badPicture, boolean badSignature, boolean notApplyComment, boolean notApplyActionPlan, boolean notApplyAction, boolean notApplyTask, boolean notApplyPicture, boolean notApplySignature, boolean medalComment, boolean medalActionPlan, boolean medalAction, boolean medalTask, boolean medalPicture, boolean medalSignature, boolean textComment, boolean textActionPlan, boolean textAction, boolean textTask, boolean textPicture, boolean textSignature, boolean extraSignature, boolean actionRequired, boolean taskRequired) {
        this.id = id;
        this.itemId = itemId;
        // The passed Item is stored as given, null included, and is not compared with itemId.
        this.item = item;
        this.goodComment = goodComment;
        this.goodActionPlan = goodActionPlan;
        this.goodAction = goodAction;
        this.goodTask = goodTask;
        this.goodPicture = goodPicture;
        this.goodSignature = goodSignature;
        this.regularComment = regularComment;
        this.regularActionPlan = regularActionPlan;
        this.regularAction = regularAction;
        this.regularTask = regularTask;
        this.regularPicture = regularPicture;
        this.regularSignature = regularSignature;
        this.badComment = badComment;
        this.badActionPlan = badActionPlan;
        this.badAction = badAction;
        this.badTask = badTask;
        this.badPicture = badPicture;
        this.badSignature = badSignature;
        this.notApplyComment = notApplyComment;
        this.notApplyActionPlan = notApplyActionPlan;
        this.notApplyAction = notApplyAction;
        this.notApplyTask = notApplyTask;
        this.notApplyPicture = notApplyPicture;
        this.notApplySignature = notApplySignature;
        this.medalComment = medalComment;
        this.medalActionPlan = medalActionPlan;
        this.medalAction = medalAction;
        this.medalTask = medalTask;
        this.medalPicture = medalPicture;
        this.medalSignature = medalSignature;
        this.textComment = textComment;
        this.textActionPlan = textActionPlan;
        this.textAction = textAction;
        this.textTask = textTask;
        this.textPicture = textPicture;
        this.textSignature = textSignature;
        this.extraSignature = extraSignature;
        this.actionRequired = actionRequired;
        this.taskRequired = taskRequired;
    }

    /**
     * Stays 0 until ORMLite has inserted the row or setId has been called.
     */
    public int getId() {
        return id;
    }

    /**
     * Returns the placeholder Item from the no-argument constructor unless one was set. Loading a
     * row from the database does not fill it, because the field is not persisted.
     */
    public Item getItem() {
        return item;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Each is getter returns only its own stored flag and no flag is derived from another. For
     * example, isBadComment being true says nothing about isRegularComment.
     */
    public boolean isActionRequired() {
        return actionRequired;
    }

    public boolean isBadAction() {
        return badAction;
    }

    public boolean isBadActionPlan() {
        return badActionPlan;
    }

    public boolean isBadComment() {
        return badComment;
    }

    public boolean isBadPicture() {
        return badPicture;
    }

    public boolean isBadSignature() {
        return badSignature;
    }

    public boolean isBadTask() {
        return badTask;
    }

    /**
     * Set from extra_signature. Unlike the group signature flags, it belongs to no group.
     */
    public boolean isExtraSignature() {
        return extraSignature;
    }

    public boolean isGoodAction() {
        return goodAction;
    }

    public boolean isGoodActionPlan() {
        return goodActionPlan;
    }

    public boolean isGoodComment() {
        return goodComment;
    }

    public boolean isGoodPicture() {
        return goodPicture;
    }

    public boolean isGoodSignature() {
        return goodSignature;
    }

    public boolean isGoodTask() {
        return goodTask;
    }

    public boolean isMedalAction() {
        return medalAction;
    }

    public boolean isMedalActionPlan() {
        return medalActionPlan;
    }

    public boolean isMedalComment() {
        return medalComment;
    }

    public boolean isMedalPicture() {
        return medalPicture;
    }

    public boolean isMedalSignature() {
        return medalSignature;
    }

    public boolean isMedalTask() {
        return medalTask;
    }

    public boolean isNotApplyAction() {
        return notApplyAction;
    }

    public boolean isNotApplyActionPlan() {
        return notApplyActionPlan;
    }

    public boolean isNotApplyComment() {
        return notApplyComment;
    }

    public boolean isNotApplyPicture() {
        return notApplyPicture;
    }

    public boolean isNotApplySignature() {
        return notApplySignature;
    }

    public boolean isNotApplyTask() {
        return notApplyTask;
    }

    public boolean isRegularAction() {
        return regularAction;
    }

    public boolean isRegularActionPlan() {
        return regularActionPlan;
    }

    public boolean isRegularComment() {
        return regularComment;
    }

    public boolean isRegularPicture() {
        return regularPicture;
    }

    public boolean isRegularSignature() {
        return regularSignature;
    }

    public boolean isRegularTask() {
        return regularTask;
    }

    /**
     * Read from runrunit_required in JSON. The Task spelling matches the group Task fields.
     */
    public boolean isTaskRequired() {
        return taskRequired;
    }

    public boolean isTextAction() {
        return textAction;
    }

    public boolean isTextActionPlan() {
        return textActionPlan;
    }

    public boolean isTextComment() {
        return textComment;
    }

    public boolean isTextPicture() {
        return textPicture;
    }

    public boolean isTextSignature() {
        return textSignature;
    }

    public boolean isTextTask() {
        return textTask;
    }

    /**
     * Each setter stores its value alone. The other five flags of its group and the matching flags
     * of other groups stay as they were.
     */
    public void setActionRequired(boolean actionRequired) {
        this.actionRequired = actionRequired;
    }

    public void setBadAction(boolean badAction) {
        this.badAction = badAction;
    }

    public void setBadActionPlan(boolean badActionPlan) {
        this.badActionPlan = badActionPlan;
    }

    public void setBadComment(boolean badComment) {
        this.badComment = badComment;
    }

    public void setBadPicture(boolean badPicture) {
        this.badPicture = badPicture;
    }

    public void setBadSignature(boolean badSignature) {
        this.badSignature = badSignature;
    }

    public void setBadTask(boolean badTask) {
        this.badTask = badTask;
    }

    public void setExtraSignature(boolean extraSignature) {
        this.extraSignature = extraSignature;
    }

    public void setGoodAction(boolean goodAction) {
        this.goodAction = goodAction;
    }

    public void setGoodActionPlan(boolean goodActionPlan) {
        this.goodActionPlan = goodActionPlan;
    }

    public void setGoodComment(boolean goodComment) {
        this.goodComment = goodComment;
    }

    public void setGoodPicture(boolean goodPicture) {
        this.goodPicture = goodPicture;
    }

    public void setGoodSignature(boolean goodSignature) {
        this.goodSignature = goodSignature;
    }

    public void setGoodTask(boolean goodTask) {
        this.goodTask = goodTask;
    }

    /**
     * Overwrites the generated key, and ORMLite uses this id to find the row on update or delete.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the Item, null allowed, without changing itemId. Call setItemId as well when the
     * stored link must change.
     */
    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Changes only the persisted link and leaves the in-memory item as it was.
     */
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setMedalAction(boolean medalAction) {
        this.medalAction = medalAction;
    }

    public void setMedalActionPlan(boolean medalActionPlan) {
        this.medalActionPlan = medalActionPlan;
    }

    public void setMedalComment(boolean medalComment) {
        this.medalComment = medalComment;
    }

    public void setMedalPicture(boolean medalPicture) {
        this.medalPicture = medalPicture;
    }

    public void setMedalSignature(boolean medalSignature) {
        this.medalSignature = medalSignature;
    }

    public void setMedalTask(boolean medalTask) {
        this.medalTask = medalTask;
    }

    public void setNotApplyAction(boolean notApplyAction) {
        this.notApplyAction = notApplyAction;
    }

    public void setNotApplyActionPlan(boolean notApplyActionPlan) {
        this.notApplyActionPlan = notApplyActionPlan;
    }

    public void setNotApplyComment(boolean notApplyComment) {
        this.notApplyComment = notApplyComment;
    }

    public void setNotApplyPicture(boolean notApplyPicture) {
        this.notApplyPicture = notApplyPicture;
    }

    public void setNotApplySignature(boolean notApplySignature) {
        this.notApplySignature = notApplySignature;
    }

    public void setNotApplyTask(boolean notApplyTask) {
        this.notApplyTask = notApplyTask;
    }

    public void setRegularAction(boolean regularAction) {
        this.regularAction = regularAction;
    }

    public void setRegularActionPlan(boolean regularActionPlan) {
        this.regularActionPlan = regularActionPlan;
    }

    public void setRegularComment(boolean regularComment) {
        this.regularComment = regularComment;
    }

    public void setRegularPicture(boolean regularPicture) {
        this.regularPicture = regularPicture;
    }

    public void setRegularSignature(boolean regularSignature) {
        this.regularSignature = regularSignature;
    }

    public void setRegularTask(boolean regularTask) {
        this.regularTask = regularTask;
    }

    public void setTaskRequired(boolean taskRequired) {
        this.taskRequired = taskRequired;
    }

    public void setTextAction(boolean textAction) {
        this.textAction = textAction;
    }

    public void setTextActionPlan(boolean textActionPlan) {
        this.textActionPlan = textActionPlan;
    }

    public void setTextComment(boolean textComment) {
        this.textComment = textComment;
    }

    public void setTextPicture(boolean textPicture) {
        this.textPicture = textPicture;
    }

    public void setTextSignature(boolean textSignature) {
        this.textSignature = textSignature;
    }

    public void setTextTask(boolean textTask) {
        this.textTask = textTask;
    }
}
