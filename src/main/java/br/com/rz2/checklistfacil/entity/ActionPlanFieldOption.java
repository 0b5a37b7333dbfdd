/*
 * Stores one selectable option of an action plan custom field, linked to its ActionPlanField row.
 * Rows are keyed by a generated localId, while id keeps the option's own identifier as text.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ActionPlanFieldOption {

    @DatabaseField(generatedId = true)
    private int localId;

    @DatabaseField
    private String id;

    @DatabaseField
    private String optionName;

    @DatabaseField
    private String optionOrder;

    @DatabaseField
    private int localOrder;

    /**
     * Only the field's id is stored here. foreignAutoRefresh loads the whole ActionPlanField
     * whenever an option is read, and setActionPlanField must be called before create for the
     * option to be linked.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlanField actionPlanField;

    public ActionPlanField getActionPlanField() {
        return actionPlanField;
    }

    public String getId() {
        return id;
    }

    public int getLocalId() {
        return localId;
    }

    public int getLocalOrder() {
        return localOrder;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionOrder() {
        return optionOrder;
    }

    public void setActionPlanField(ActionPlanField actionPlanField) {
        this.actionPlanField = actionPlanField;
    }
}
