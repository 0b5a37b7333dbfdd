package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A workflow as the workflow API lists it: its current step, the unit or units it runs in
 * and the items already answered. Parcelable, so the workflow screens pass it between them.
 */
public class Workflow implements Parcelable {

    public static final Creator<Workflow> CREATOR = new Creator<Workflow>() {
        @Override
        public Workflow createFromParcel(Parcel in) {
            return new Workflow(in);
        }

        @Override
        public Workflow[] newArray(int size) {
            return new Workflow[size];
        }
    };

    private int id;
    private String name;
    private String identifier;
    private int evaluationId;
    private int originalEvaluationId;
    private boolean singleUnit;
    private boolean blocked;
    private boolean late;
    private WorkflowStep workflowStep;
    private WorkflowUnit workflowUnit;
    private List<WorkflowUnit> workflowUnits;
    private List<WorkflowItem> workflowItems;
    private int uniqueIdentifierItemId;
    private String payloadJson;

    public Workflow() {
    }

    @SuppressWarnings("deprecation")
    protected Workflow(Parcel in) {
        id = in.readInt();
        name = in.readString();
        identifier = in.readString();
        evaluationId = in.readInt();
        originalEvaluationId = in.readInt();
        singleUnit = in.readByte() != 0;
        blocked = in.readByte() != 0;
        late = in.readByte() != 0;
        workflowStep = in.readParcelable(WorkflowStep.class.getClassLoader());
        workflowUnit = in.readParcelable(WorkflowUnit.class.getClassLoader());
        workflowUnits = in.createTypedArrayList(WorkflowUnit.CREATOR);
        workflowItems = in.createTypedArrayList(WorkflowItem.CREATOR);
        uniqueIdentifierItemId = in.readInt();
        payloadJson = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(identifier);
        parcel.writeInt(evaluationId);
        parcel.writeInt(originalEvaluationId);
        parcel.writeByte((byte) (singleUnit ? 1 : 0));
        parcel.writeByte((byte) (blocked ? 1 : 0));
        parcel.writeByte((byte) (late ? 1 : 0));
        parcel.writeParcelable(workflowStep, flags);
        parcel.writeParcelable(workflowUnit, flags);
        parcel.writeTypedList(workflowUnits);
        parcel.writeTypedList(workflowItems);
        parcel.writeInt(uniqueIdentifierItemId);
        parcel.writeString(payloadJson);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getEvaluationId() {
        return evaluationId;
    }

    public int getOriginalEvaluationId() {
        return originalEvaluationId;
    }

    public boolean isSingleUnit() {
        return singleUnit;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isLate() {
        return late;
    }

    public WorkflowStep getWorkflowStep() {
        return workflowStep;
    }

    public WorkflowUnit getWorkflowUnit() {
        return workflowUnit;
    }

    public List<WorkflowUnit> getWorkflowUnits() {
        return workflowUnits;
    }

    public List<WorkflowItem> getWorkflowItems() {
        return workflowItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public void setOriginalEvaluationId(int originalEvaluationId) {
        this.originalEvaluationId = originalEvaluationId;
    }

    public void setSingleUnit(boolean singleUnit) {
        this.singleUnit = singleUnit;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setLate(boolean late) {
        this.late = late;
    }

    public void setWorkflowStep(WorkflowStep workflowStep) {
        this.workflowStep = workflowStep;
    }

    public void setWorkflowUnit(WorkflowUnit workflowUnit) {
        this.workflowUnit = workflowUnit;
    }

    public void setWorkflowUnits(List<WorkflowUnit> workflowUnits) {
        this.workflowUnits = workflowUnits;
    }

    public void setWorkflowItems(List<WorkflowItem> workflowItems) {
        this.workflowItems = workflowItems;
    }

    public int getUniqueIdentifierItemId() {
        return uniqueIdentifierItemId;
    }

    public void setUniqueIdentifierItemId(int uniqueIdentifierItemId) {
        this.uniqueIdentifierItemId = uniqueIdentifierItemId;
    }

    public void setPayloadJson(String payloadJson) {
        this.payloadJson = payloadJson;
    }
}
