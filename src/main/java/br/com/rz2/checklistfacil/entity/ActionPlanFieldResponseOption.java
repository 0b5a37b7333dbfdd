/*
 * Records, for one option of a field, whether it was checked in a given response, as an ORMLite
 * row linked both to the option definition and to the ActionPlanFieldResponse it belongs to, with
 * both foreign objects loaded in full when the row is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;

public class ActionPlanFieldResponseOption {

    @DatabaseField(canBeNull = false, generatedId = true)
    private int localId;

    /**
     * actionPlanFieldId, idOption and optionName are stored as plain values, not foreign links, so
     * ORMLite neither checks nor refreshes them against the field or option rows.
     */
    @DatabaseField
    private int actionPlanFieldId;

    @DatabaseField
    private String idOption;

    @DatabaseField
    private String optionName;

    @DatabaseField
    private boolean checked;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlanFieldOption actionPlanFieldOption;

    /**
     * This foreign column is what ties each option row to its response; ActionPlanFieldResponse
     * keeps no collection of these rows, so loading a response's options takes a query on this
     * column.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlanFieldResponse actionPlanFieldResponse;

    public int getActionPlanFieldId() {
        return actionPlanFieldId;
    }

    public String getIdOption() {
        return idOption;
    }

    public String getOptionName() {
        return optionName;
    }

    public boolean isChecked() {
        return checked;
    }

    public ActionPlanFieldOption getActionPlanFieldOption() {
        return actionPlanFieldOption;
    }

    public void setActionPlanFieldId(int actionPlanFieldId) {
        this.actionPlanFieldId = actionPlanFieldId;
    }

    public void setIdOption(String idOption) {
        this.idOption = idOption;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setActionPlanFieldOption(ActionPlanFieldOption actionPlanFieldOption) {
        this.actionPlanFieldOption = actionPlanFieldOption;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public ActionPlanFieldResponse getActionPlanFieldResponse() {
        return actionPlanFieldResponse;
    }

    public void setActionPlanFieldResponse(ActionPlanFieldResponse actionPlanFieldResponse) {
        this.actionPlanFieldResponse = actionPlanFieldResponse;
    }
}
