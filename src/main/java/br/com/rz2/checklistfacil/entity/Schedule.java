/*
 * Models one scheduled checklist run for a unit, with checklist version, start and end dates,
 * status, route position and note, linked to an evaluation by both numeric id and uuid. Gson
 * builds instances from the server's JSON keys and ORMLite saves the annotated subset, so a
 * schedule read back from storage differs from the parsed one in its workflow fields. The three
 * lifecycle dates for cancellation, exclusion and start by another user stay raw strings, while
 * start and end are Date objects.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import com.j256.ormlite.field.DatabaseField;

/**
 * Has no table annotation; fields marked @DatabaseField are persisted, while the workflow fields below are
 * JSON only and are lost after a reload from storage.
 */
public class Schedule implements EntityInterface {

    @DatabaseField
    @SerializedName("apply_before")
    private boolean applyBefore;

    @DatabaseField
    @SerializedName("cancellationDate")
    private String cancellationDate;

    /**
     * Filled from the JSON key version_id, not checklist_id, so whatever the server sends as
     * version_id is kept under the checklist name; if that key is absent, Gson leaves 0.
     */
    @DatabaseField
    @SerializedName("version_id")
    private int checklistId;

    /**
     * Converted to Date by the Gson instance's date handling during parsing, unlike the string
     * date fields, and saved through ORMLite's default Date persister.
     */
    @DatabaseField
    @SerializedName("end_date")
    private Date endDate;

    /**
     * evaluationId and evaluationUuid both point at the evaluation; an absent key leaves 0 here
     * and null in the uuid.
     */
    @DatabaseField
    @SerializedName("evaluation_id")
    private int evaluationId;

    @DatabaseField
    @SerializedName("evaluation_uuid")
    private String evaluationUuid;

    @DatabaseField
    @SerializedName("exclusionDate")
    private String exclusionDate;

    /**
     * Primary key taken from the data rather than generated: Gson reads it from the key id, and
     * two schedules with the same id address the same row.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    @DatabaseField
    @SerializedName("note")
    private String note;

    @DatabaseField
    @SerializedName("route_order")
    private int routeOrder;

    @DatabaseField
    @SerializedName("start_date")
    private Date startDate;

    /**
     * Kept as the raw string from JSON, with no parsing to Date; it is null when the key is
     * missing.
     */
    @DatabaseField
    @SerializedName("startedByAnotherUserDate")
    private String startedByAnotherUserDate;

    @DatabaseField
    @SerializedName("status")
    private int status;

    @DatabaseField
    @SerializedName("unit_id")
    private int unitId;

    /**
     * Separate from the numeric id; both are persisted, and neither is derived from the other
     * here.
     */
    @DatabaseField
    @SerializedName("uuid")
    private String uuid;

    /**
     * No @DatabaseField annotation: the workflow fields exist only on objects freshly parsed from JSON and
     * read back as 0 or null from the database.
     */
    @SerializedName("workflow_id")
    private int workflowId;

    @SerializedName("workflow_identifier")
    private String workflowIdentifier;

    @SerializedName("workflow_name")
    private String workflowName;

    /**
     * The workflow step is described by three JSON-only values, this id plus a name and a number,
     * each read from its own key.
     */
    @SerializedName("workflow_step_id")
    private int workflowStepId;

    @SerializedName("workflow_step_name")
    private String workflowStepName;

    @SerializedName("workflow_step_number")
    private int workflowStepNumber;

    public String getCancellationDate() {
        return cancellationDate;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public int getEvaluationId() {
        return evaluationId;
    }

    public String getEvaluationUuid() {
        return evaluationUuid;
    }

    public String getExclusionDate() {
        return exclusionDate;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getRouteOrder() {
        return routeOrder;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getStartedByAnotherUserDate() {
        return startedByAnotherUserDate;
    }

    public int getStatus() {
        return status;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUuid() {
        return uuid;
    }

    public int getWorkflowId() {
        return workflowId;
    }

    public String getWorkflowIdentifier() {
        return workflowIdentifier;
    }

    public String getWorkflowName() {
        return workflowName;
    }

    public int getWorkflowStepId() {
        return workflowStepId;
    }

    public String getWorkflowStepName() {
        return workflowStepName;
    }

    public int getWorkflowStepNumber() {
        return workflowStepNumber;
    }

    /**
     * Boolean read from apply_before; an absent key leaves false.
     */
    public boolean isApplyBefore() {
        return applyBefore;
    }

    public void setApplyBefore(boolean applyBefore) {
        this.applyBefore = applyBefore;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setEvaluationUuid(String evaluationUuid) {
        this.evaluationUuid = evaluationUuid;
    }

    public void setExclusionDate(String exclusionDate) {
        this.exclusionDate = exclusionDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRouteOrder(int routeOrder) {
        this.routeOrder = routeOrder;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStartedByAnotherUserDate(String startedByAnotherUserDate) {
        this.startedByAnotherUserDate = startedByAnotherUserDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A workflow value set on a loaded schedule lasts only as long as the object, since saving it
     * does not write these fields.
     */
    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }

    public void setWorkflowIdentifier(String workflowIdentifier) {
        this.workflowIdentifier = workflowIdentifier;
    }

    public void setWorkflowName(String workflowName) {
        this.workflowName = workflowName;
    }

    public void setWorkflowStepId(int workflowStepId) {
        this.workflowStepId = workflowStepId;
    }

    public void setWorkflowStepName(String workflowStepName) {
        this.workflowStepName = workflowStepName;
    }

    public void setWorkflowStepNumber(int workflowStepNumber) {
        this.workflowStepNumber = workflowStepNumber;
    }
}
