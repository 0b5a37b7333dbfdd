/*
 * Stores six boolean addon flags as one ORMLite row, keyed by a generated id and carrying an int
 * numericIntervalId. Each flag defaults to false.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class NumericIntervalRequiredAddons implements EntityInterface {
    @DatabaseField(
            canBeNull = false,
            generatedId = true
    )
    private int id;
    /**
     * A plain int column, not a foreign field, so ORMLite loads no NumericInterval object from it.
     */
    @DatabaseField()
    private int numericIntervalId;
    @DatabaseField()
    private boolean comment = false;
    @DatabaseField()
    private boolean action = false;
    /**
     * Held in Java as runrunit but stored in the column task and reached through isTask and
     * setTask, so queries must use the name task. Gson has no SerializedName here and would read
     * it from a JSON key named runrunit.
     */
    @DatabaseField(
            columnName = "task"
    )
    private boolean runrunit = false;
    @DatabaseField()
    private boolean actionPlan = false;
    @DatabaseField()
    private boolean attachment = false;
    @DatabaseField()
    private boolean signature = false;

    public int getId() {
        return id;
    }

    public int getNumericIntervalId() {
        return numericIntervalId;
    }

    public boolean isAction() {
        return action;
    }

    public boolean isActionPlan() {
        return actionPlan;
    }

    public boolean isAttachment() {
        return attachment;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isSignature() {
        return signature;
    }

    public boolean isTask() {
        return runrunit;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public void setActionPlan(boolean actionPlan) {
        this.actionPlan = actionPlan;
    }

    public void setAttachment(boolean attachment) {
        this.attachment = attachment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumericIntervalId(int numericIntervalId) {
        this.numericIntervalId = numericIntervalId;
    }

    public void setSignature(boolean signature) {
        this.signature = signature;
    }

    public void setTask(boolean task) {
        this.runrunit = task;
    }
}
