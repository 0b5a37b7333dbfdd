/*
 * Holds the text response given for one ActionPlanField within one ActionPlanResponse, stored by
 * ORMLite with both links as foreign columns that are loaded in full when a row is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class ActionPlanFieldResponse implements EntityInterface{

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private String response;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlanField actionPlanField;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ActionPlanResponse actionPlanResponse;

    /**
     * Not annotated, so ORMLite neither stores nor loads it; it stays null after a query until
     * setOptions is called, and option rows link back here through their own foreign column
     * instead.
     */
    private List<ActionPlanFieldResponseOption> options;

    public int getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    public ActionPlanField getActionPlanField() {
        return actionPlanField;
    }

    public ActionPlanResponse getActionPlanResponse() {
        return actionPlanResponse;
    }

    public List<ActionPlanFieldResponseOption> getOptions() {
        return options;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setActionPlanField(ActionPlanField actionPlanField) {
        this.actionPlanField = actionPlanField;
    }

    public void setActionPlanResponse(ActionPlanResponse actionPlanResponse) {
        this.actionPlanResponse = actionPlanResponse;
    }

    public void setOptions(List<ActionPlanFieldResponseOption> options) {
        this.options = options;
    }
}
