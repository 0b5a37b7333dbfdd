/*
 * ORMLite row, keyed by a caller-supplied id, holding a checklist response's workflow state. It
 * records the step fields, the workflow and first evaluation ids, the step-deletion flag with its
 * error message and date, the item-copy JSON with its completion flag, and a unique identifier
 * item id. The workflow object itself is kept only in memory. clone gives a shallow copy that
 * shares the Date and Workflow objects with the original.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;
import java.io.Serializable;

/**
 * Java serialization includes the non-transient workflow field, so serializing an instance that
 * has a workflow set requires Workflow to be serializable as well.
 */
@DatabaseTable
public class WorkflowChecklistResponse implements Serializable, Cloneable {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String identifier;

    @DatabaseField
    private String step;

    @DatabaseField
    private String stepName;

    /**
     * The stepId, workflowId and firstEvaluationId fields are boxed, so each can be null; unboxing
     * a null getter result into an int throws NullPointerException.
     */
    @DatabaseField
    private Integer stepId;

    @DatabaseField
    private Integer workflowId;

    @DatabaseField
    private Integer firstEvaluationId;

    /**
     * Works together with the error message and error date below; the constructor sets the message
     * but leaves the date null.
     */
    @DatabaseField
    private boolean shouldDeleteStep;

    @DatabaseField
    private String shouldDeleteStepErrorMessage;

    @DatabaseField
    private Date shouldDeleteStepErrorDate;

    @DatabaseField
    private String copyItemsJson;

    /**
     * This column has three states, null, true and false; getItemsCopyCompleted can return null,
     * which is distinct from false.
     */
    @DatabaseField
    private Boolean itemsCopyCompleted;

    /**
     * Primitive int, so it reads 0 until setUniqueIdentifierItemId is called.
     */
    @DatabaseField
    private int uniqueIdentifierItemId;

    /**
     * Carried with the response while the step is applied; not stored.
     */
    private Workflow workflow;

    public WorkflowChecklistResponse() {
    }

    /**
     * The workflow and step values are set here, while copyItemsJson, itemsCopyCompleted,
     * shouldDeleteStepErrorDate and uniqueIdentifierItemId keep their defaults.
     */
    public WorkflowChecklistResponse(int id, String name, String identifier, String step, String stepName,
            Workflow workflow, Integer stepId, Integer workflowId, Integer firstEvaluationId,
            boolean shouldDeleteStep, String shouldDeleteStepErrorMessage) {
        this.id = id;
        this.name = name;
        this.identifier = identifier;
        this.step = step;
        this.stepName = stepName;
        this.workflow = workflow;
        this.stepId = stepId;
        this.workflowId = workflowId;
        this.firstEvaluationId = firstEvaluationId;
        this.shouldDeleteStep = shouldDeleteStep;
        this.shouldDeleteStepErrorMessage = shouldDeleteStepErrorMessage;
    }

    public int getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Boolean getItemsCopyCompleted() {
        return itemsCopyCompleted;
    }

    public String getName() {
        return name;
    }

    public String getStep() {
        return step;
    }

    public String getStepName() {
        return stepName;
    }

    public void setCopyItemsJson(String copyItemsJson) {
        this.copyItemsJson = copyItemsJson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setItemsCopyCompleted(Boolean itemsCopyCompleted) {
        this.itemsCopyCompleted = itemsCopyCompleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getCopyItemsJson() {
        return copyItemsJson;
    }

    public Integer getStepId() {
        return stepId;
    }

    public void setStepId(Integer stepId) {
        this.stepId = stepId;
    }

    public Integer getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(Integer workflowId) {
        this.workflowId = workflowId;
    }

    public Integer getFirstEvaluationId() {
        return firstEvaluationId;
    }

    public void setFirstEvaluationId(Integer firstEvaluationId) {
        this.firstEvaluationId = firstEvaluationId;
    }

    public boolean isShouldDeleteStep() {
        return shouldDeleteStep;
    }

    public void setShouldDeleteStep(boolean shouldDeleteStep) {
        this.shouldDeleteStep = shouldDeleteStep;
    }

    public String getShouldDeleteStepErrorMessage() {
        return shouldDeleteStepErrorMessage;
    }

    public void setShouldDeleteStepErrorMessage(String shouldDeleteStepErrorMessage) {
        this.shouldDeleteStepErrorMessage = shouldDeleteStepErrorMessage;
    }

    public Date getShouldDeleteStepErrorDate() {
        return shouldDeleteStepErrorDate;
    }

    public void setShouldDeleteStepErrorDate(Date shouldDeleteStepErrorDate) {
        this.shouldDeleteStepErrorDate = shouldDeleteStepErrorDate;
    }

    public int getUniqueIdentifierItemId() {
        return uniqueIdentifierItemId;
    }

    public void setUniqueIdentifierItemId(int uniqueIdentifierItemId) {
        this.uniqueIdentifierItemId = uniqueIdentifierItemId;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public WorkflowChecklistResponse clone() {
        try {
            // Object.clone copies each field value, so the copy shares the same Date and Workflow
            // objects; mutating the shared Date changes both, but calling a setter on one does not
            // affect the other.
            return (WorkflowChecklistResponse) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable, because this class implements Cloneable and Object.clone therefore
            // never throws here.
            throw new AssertionError(e);
        }
    }
}
