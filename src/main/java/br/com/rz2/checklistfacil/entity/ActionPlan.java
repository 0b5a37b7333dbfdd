/*
 * Holds one action plan row, keyed by a supplied id and tied to a checklist, category and item
 * through plain int ids rather than foreign references. Each text field (what, why, where, when,
 * who, as, how, obs, email) and the priority has its own Show, Required and Block flags;
 * responsible and auto-finish have their own flags too. Only responsibleFill and the custom field
 * list have setters. Every other value reaches the object by reflection, for example ORMLite
 * setting fields directly when it reads a row. The custom field list is not a column.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

/**
 * With no table name given, ORMLite derives the table name from the class name, so renaming the
 * class points it at a different table.
 */
@DatabaseTable
public class ActionPlan implements EntityInterface {

    /**
     * With id = true the value is taken from the object and never generated, so two plans carrying
     * the same id address the same row.
     */
    @DatabaseField(id = true)
    private int id;

    /**
     * The checklist, category and item links are plain ints, not ORMLite foreign fields, so
     * reading a plan neither loads nor checks the rows they name.
     */
    @DatabaseField
    private int categoryId;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int checklistId;

    @DatabaseField
    private String what;

    @DatabaseField
    private String why;

    /**
     * These column names are fixed explicitly, so renaming the Java fields will not change the
     * columns that existing databases use.
     */
    @DatabaseField(columnName = "where")
    private String where;

    @DatabaseField(columnName = "when")
    private String when;

    @DatabaseField
    private String who;

    @DatabaseField(columnName = "as")
    private String as;

    @DatabaseField
    private String how;

    @DatabaseField
    private String obs;

    @DatabaseField
    private String email;

    /**
     * The Show, Required and Block flags are independent columns, and the class never checks them
     * against each other or against the text values; a required field may still be hidden.
     */
    @DatabaseField
    private boolean whatShow;

    @DatabaseField
    private boolean whyShow;

    @DatabaseField
    private boolean whereShow;

    @DatabaseField
    private boolean whenShow;

    @DatabaseField
    private boolean whoShow;

    @DatabaseField
    private boolean asShow;

    @DatabaseField
    private boolean howShow;

    @DatabaseField
    private boolean emailShow;

    @DatabaseField
    private boolean responsibleShow;

    @DatabaseField
    private boolean autoFinishShow;

    @DatabaseField
    private boolean obsShow;

    @DatabaseField
    private boolean whatRequired;

    @DatabaseField
    private boolean whyRequired;

    @DatabaseField
    private boolean whereRequired;

    @DatabaseField
    private boolean whenRequired;

    @DatabaseField
    private boolean whoRequired;

    @DatabaseField
    private boolean asRequired;

    @DatabaseField
    private boolean howRequired;

    @DatabaseField
    private boolean emailRequired;

    @DatabaseField
    private boolean obsRequired;

    @DatabaseField
    private boolean responsibleRequired;

    /**
     * responsibleId and responsibleType together name one responsible; the type is kept as a free
     * string, not an enum.
     */
    @DatabaseField
    private int responsibleId;

    @DatabaseField
    private String responsibleType;

    /**
     * This is the only flag with a setter, so code can change it on a plan that was already
     * loaded.
     */
    @DatabaseField
    private boolean responsibleFill;

    /**
     * This is one plan-wide flag beside the per-field Block flags below; nothing in this class
     * combines it with them.
     */
    @DatabaseField
    private boolean blockTyping;

    @DatabaseField
    private boolean whatBlock;

    @DatabaseField
    private boolean whyBlock;

    @DatabaseField
    private boolean whereBlock;

    @DatabaseField
    private boolean whenBlock;

    @DatabaseField
    private boolean whoBlock;

    @DatabaseField
    private boolean asBlock;

    @DatabaseField
    private boolean howBlock;

    @DatabaseField
    private boolean emailBlock;

    @DatabaseField
    private boolean responsibleBlock;

    /**
     * autoFinish holds the value, and autoFinishShow and autoFinishBlock govern it; unlike the
     * text fields, there is no autoFinishRequired column.
     */
    @DatabaseField
    private boolean autoFinish;

    @DatabaseField
    private boolean autoFinishBlock;

    @DatabaseField
    private boolean obsBlock;

    @DatabaseField
    private boolean autoCreate;

    @DatabaseField
    private boolean finishAfterAprooval;

    /**
     * priority is an int value with its own Show, Required and Block flags, handled like the text
     * fields.
     */
    @DatabaseField
    private int priority;

    @DatabaseField
    private boolean priorityShow;

    @DatabaseField
    private boolean priorityRequired;

    @DatabaseField
    private boolean priorityBlock;

    /**
     * Added by a later migration with default 1, so existing plans allow every kind of
     * responsible.
     */
    @DatabaseField
    private boolean allowResponsiblePermission = true;

    /**
     * This takes the same default as allowResponsiblePermission: true on an object built in code,
     * replaced by the stored column when a row is read.
     */
    @DatabaseField
    private boolean allowResponsibleDepartment = true;

    @DatabaseField
    private boolean allowResponsibleUser = true;

    /**
     * The field is boxed so the column can hold null. getModelId may therefore return null, and
     * unboxing that into an int at a call site would throw.
     */
    @DatabaseField
    private Integer modelId;

    /**
     * The custom fields live in their own table; this list is what the download carries and what
     * the screen reloads by plan id.
     */
    private List<ActionPlanField> actionPlanFields;

    public String getAs() {
        return as;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public String getEmail() {
        return email;
    }

    public String getHow() {
        return how;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getObs() {
        return obs;
    }

    public int getPriority() {
        return priority;
    }

    public int getResponsibleId() {
        return responsibleId;
    }

    public String getResponsibleType() {
        return responsibleType;
    }

    public String getWhat() {
        return what;
    }

    public String getWhen() {
        return when;
    }

    public String getWhere() {
        return where;
    }

    public String getWho() {
        return who;
    }

    public String getWhy() {
        return why;
    }

    public boolean isAsBlock() {
        return asBlock;
    }

    public boolean isAsRequired() {
        return asRequired;
    }

    public boolean isAsShow() {
        return asShow;
    }

    public boolean isAutoCreate() {
        return autoCreate;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public boolean isAutoFinishBlock() {
        return autoFinishBlock;
    }

    public boolean isAutoFinishShow() {
        return autoFinishShow;
    }

    public boolean isBlockTyping() {
        return blockTyping;
    }

    public boolean isEmailBlock() {
        return emailBlock;
    }

    public boolean isEmailRequired() {
        return emailRequired;
    }

    public boolean isEmailShow() {
        return emailShow;
    }

    public boolean isFinishAfterAprooval() {
        return finishAfterAprooval;
    }

    public boolean isHowBlock() {
        return howBlock;
    }

    public boolean isHowRequired() {
        return howRequired;
    }

    public boolean isHowShow() {
        return howShow;
    }

    public boolean isObsBlock() {
        return obsBlock;
    }

    public boolean isObsRequired() {
        return obsRequired;
    }

    public boolean isObsShow() {
        return obsShow;
    }

    public boolean isPriorityBlock() {
        return priorityBlock;
    }

    public boolean isPriorityRequired() {
        return priorityRequired;
    }

    public boolean isPriorityShow() {
        return priorityShow;
    }

    public boolean isResponsibleBlock() {
        return responsibleBlock;
    }

    public boolean isResponsibleFill() {
        return responsibleFill;
    }

    public boolean isResponsibleRequired() {
        return responsibleRequired;
    }

    public boolean isResponsibleShow() {
        return responsibleShow;
    }

    public boolean isWhatBlock() {
        return whatBlock;
    }

    public boolean isWhatRequired() {
        return whatRequired;
    }

    public boolean isWhatShow() {
        return whatShow;
    }

    public boolean isWhenBlock() {
        return whenBlock;
    }

    public boolean isWhenRequired() {
        return whenRequired;
    }

    public boolean isWhenShow() {
        return whenShow;
    }

    public boolean isWhereBlock() {
        return whereBlock;
    }

    public boolean isWhereRequired() {
        return whereRequired;
    }

    public boolean isWhereShow() {
        return whereShow;
    }

    public boolean isWhoBlock() {
        return whoBlock;
    }

    public boolean isWhoRequired() {
        return whoRequired;
    }

    public boolean isWhoShow() {
        return whoShow;
    }

    public boolean isWhyBlock() {
        return whyBlock;
    }

    public boolean isWhyRequired() {
        return whyRequired;
    }

    public boolean isWhyShow() {
        return whyShow;
    }

    /**
     * This changes only the object in memory; the row keeps its old value until the plan is saved
     * again.
     */
    public void setResponsibleFill(boolean responsibleFill) {
        this.responsibleFill = responsibleFill;
    }

    /**
     * These accessors drop the usual is prefix. They return the stored value, or true on a plan
     * built in code and never loaded.
     */
    public boolean allowResponsiblePermission() {
        return allowResponsiblePermission;
    }

    public boolean allowResponsibleDepartment() {
        return allowResponsibleDepartment;
    }

    public boolean allowResponsibleUser() {
        return allowResponsibleUser;
    }

    public Integer getModelId() {
        return modelId;
    }

    /**
     * Returns null until setActionPlanFields is called, because ORMLite neither stores nor loads
     * this list.
     */
    public List<ActionPlanField> getActionPlanFields() {
        return actionPlanFields;
    }

    public void setActionPlanFields(List<ActionPlanField> actionPlanFields) {
        this.actionPlanFields = actionPlanFields;
    }
}
