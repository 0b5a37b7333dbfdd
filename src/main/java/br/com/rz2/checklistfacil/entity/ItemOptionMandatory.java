/*
 * Maps the itemoptionmandatory table through ORMLite, holding six flags for what an answer option
 * requires: action plan, attachment, comment, signature, action and runrunit. ItemOption links to
 * it as a foreign object, or rebuilds it from JSON through Gson. Two accessor pairs,
 * isRunrunit/setRunrunit and isTask/setTask, read and write the same runrunit field.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "itemoptionmandatory")
public class ItemOptionMandatory implements EntityInterface {

    /**
     * The id is generated on insert. That lets ItemOption's foreignAutoCreate add a new row when
     * the object has no id yet.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private boolean actionPlan;

    @DatabaseField
    private boolean attachment;

    @DatabaseField
    private boolean comment;

    @DatabaseField
    private boolean signature;

    @DatabaseField
    private boolean action;

    /**
     * This one field is read and written under two names. Renaming or splitting it changes both
     * the runrunit and the task accessors.
     */
    @DatabaseField
    private boolean runrunit;

    /**
     * ORMLite needs a no-argument constructor to build objects from rows. All flags then start as
     * false until they are set.
     */
    public ItemOptionMandatory() { }

    /**
     * Arguments follow the field order, so flags of the same type given in the wrong order still
     * compile but set the wrong requirement.
     */
    public ItemOptionMandatory(final int id, final boolean actionPlan, final boolean attachment, final boolean comment,
                               final boolean signature, final boolean action, final boolean runrunit) {
        this.id = id;
        this.actionPlan = actionPlan;
        this.attachment = attachment;
        this.comment = comment;
        this.signature = signature;
        this.action = action;
        this.runrunit = runrunit;
    }

    public int getId() {
        return id;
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

    public boolean isRunrunit() {
        return runrunit;
    }

    public boolean isSignature() {
        return signature;
    }

    // Same flag as isRunrunit()
    public boolean isTask() {
        return runrunit;
    }

    public void setAction(final boolean action) {
        this.action = action;
    }

    public void setActionPlan(final boolean actionPlan) {
        this.actionPlan = actionPlan;
    }

    public void setAttachment(final boolean attachment) {
        this.attachment = attachment;
    }

    public void setComment(final boolean comment) {
        this.comment = comment;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setRunrunit(final boolean runrunit) {
        this.runrunit = runrunit;
    }

    public void setSignature(final boolean signature) {
        this.signature = signature;
    }

    // Same flag as setRunrunit(boolean)
    public void setTask(final boolean runrunit) {
        this.runrunit = runrunit;
    }

}
