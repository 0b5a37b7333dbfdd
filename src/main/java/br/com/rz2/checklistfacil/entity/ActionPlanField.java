/*
 * Describes one field of an action plan form, filled from JSON by Gson through the @SerializedName
 * keys and stored by ORMLite through the @DatabaseField columns. The field's kind arrives as a raw
 * string, and getType turns it into a FieldType, falling back to TEXT for anything unknown.
 * Options hang off the field through an ORMLite foreign collection, each field points back to its
 * ActionPlan, and the pair of plan and field_id is declared unique.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

public class ActionPlanField implements EntityInterface{

    /**
     * Each constant carries the exact lowercase string expected in field_type; renaming a constant
     * is harmless, but changing its string stops stored and received values from matching it.
     */
    public enum FieldType {
        YES_NO ("yes_no"),
        TEXT ("text"),
        DATE ("date"),
        LIST ("list"),
        NUMBER ("number");

        String type;

        FieldType(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }

        /**
         * Linear search over the constants comparing with equals, so a null value or one that
         * differs only in case, such as "Date", finds no match and yields TEXT; any exception
         * raised in the loop is printed and also ends in TEXT.
         */
        public static FieldType getFieldType(String value) {
            try {
                for (FieldType t : FieldType.values()) {
                    if (t.getValue().equals(value)) {
                        return t;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return TEXT;
        }
    }

    /**
     * foreignAutoRefresh makes ORMLite load the whole ActionPlan when this row is read instead of
     * only its id; uniqueCombo pairs this column with id, so one plan cannot hold two rows with
     * the same field_id.
     */
    @DatabaseField(foreign=true,
            foreignAutoRefresh = true,
            uniqueCombo = true)
    private ActionPlan actionPlan;

    /**
     * id holds the field_id string from JSON and is distinct from localId, the key the database
     * generates.
     */
    @SerializedName("field_id")
    @DatabaseField(uniqueCombo = true)
    private String id;

    @SerializedName("field_order")
    @DatabaseField
    private String fieldOrder;

    @SerializedName("field_name")
    @DatabaseField
    private String fieldName;

    @SerializedName("field_block")
    @DatabaseField
    private String fieldBlock;

    @SerializedName("field_type")
    @DatabaseField
    private String fieldType;

    @SerializedName("multiple_choice")
    @DatabaseField
    private String multipleChoice;

    @SerializedName("field_required")
    @DatabaseField
    private boolean fieldRequired;

    @SerializedName("id_field_additional")
    @DatabaseField
    private String idFieldAdditional;

    @SerializedName("dependency_parent_id")
    @DatabaseField
    private String dependencyParentId;

    @SerializedName("dependency_option")
    @DatabaseField
    private String dependencyOption;

    @SerializedName("dependency_children_id")
    @DatabaseField
    private String dependencyChildrenId;

    @SerializedName("model_name")
    @DatabaseField
    private String modelName;

    /**
     * ORMLite fills this collection from the ActionPlanFieldOption rows that reference this field,
     * sorted by their optionOrder column, and by default loads it lazily; Gson fills it from the
     * options array when parsing JSON.
     */
    @SerializedName("options")
    @ForeignCollectionField(orderColumnName = "optionOrder")
    private Collection<ActionPlanFieldOption> actionPlanOptions;

    @DatabaseField(canBeNull = false, generatedId = true)
    private int localId;

    public ActionPlan getActionPlan() {
        return actionPlan;
    }

    public String getId() {
        return id;
    }

    public String getFieldOrder() {
        return fieldOrder;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldBlock() {
        return fieldBlock;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getMultipleChoice() {
        return multipleChoice;
    }

    /**
     * Returns the same flag as isFieldRequired.
     */
    public boolean getFieldRequired() {
        return fieldRequired;
    }

    public String getIdFieldAdditional() {
        return idFieldAdditional;
    }

    public String getDependencyParentId() {
        return dependencyParentId;
    }

    public String getDependencyOption() {
        return dependencyOption;
    }

    public String getDependencyChildrenId() {
        return dependencyChildrenId;
    }

    public String getModelName() {
        return modelName;
    }

    public Collection<ActionPlanFieldOption> getActionPlanOptions() {
        return actionPlanOptions;
    }

    public int getLocalId() {
        return localId;
    }

    public boolean isFieldRequired() {
        return fieldRequired;
    }

    public void setActionPlan(ActionPlan actionPlan) {
        this.actionPlan = actionPlan;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFieldOrder(String fieldOrder) {
        this.fieldOrder = fieldOrder;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldBlock(String fieldBlock) {
        this.fieldBlock = fieldBlock;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setMultipleChoice(String multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setFieldRequired(boolean fieldRequired) {
        this.fieldRequired = fieldRequired;
    }

    public void setIdFieldAdditional(String idFieldAdditional) {
        this.idFieldAdditional = idFieldAdditional;
    }

    public void setDependencyParentId(String dependencyParentId) {
        this.dependencyParentId = dependencyParentId;
    }

    public void setDependencyOption(String dependencyOption) {
        this.dependencyOption = dependencyOption;
    }

    public void setDependencyChildrenId(String dependencyChildrenId) {
        this.dependencyChildrenId = dependencyChildrenId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setActionPlanOptions(Collection<ActionPlanFieldOption> actionPlanOptions) {
        this.actionPlanOptions = actionPlanOptions;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    /**
     * Converts on every call rather than caching, so the result follows any later setFieldType.
     */
    public FieldType getType() {
        return FieldType.getFieldType(fieldType);
    }
}
