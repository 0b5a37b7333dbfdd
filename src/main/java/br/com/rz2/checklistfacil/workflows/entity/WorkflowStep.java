/*
 * Parcelable form of one workflow step together with the checklist it applies. writeToParcel
 * writes id, name, current and then the nested WorkflowStepChecklist, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a workflow; workflowStepChecklist is the checklist applied in the step.
 */
public class WorkflowStep implements Parcelable {

    public static final Creator<WorkflowStep> CREATOR = new Creator<WorkflowStep>() {
        @Override
        public WorkflowStep createFromParcel(Parcel in) {
            return new WorkflowStep(in);
        }

        @Override
        public WorkflowStep[] newArray(int size) {
            return new WorkflowStep[size];
        }
    };

    private int id;
    private String name;
    private String current;
    private WorkflowStepChecklist workflowStepChecklist;

    public WorkflowStep() {
    }

    /**
     * The class-loader overload of readParcelable is deprecated in newer Android APIs; the
     * annotation only silences that warning.
     */
    @SuppressWarnings("deprecation")
    protected WorkflowStep(Parcel in) {
        id = in.readInt();
        name = in.readString();
        current = in.readString();
        // readParcelable uses the class name that writeParcelable stored to find
        // WorkflowStepChecklist.CREATOR, and a checklist written as null comes back as null.
        workflowStepChecklist = in.readParcelable(WorkflowStepChecklist.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(current);
        // flags is passed through so that the nested checklist is written with the same flags as
        // this step.
        parcel.writeParcelable(workflowStepChecklist, flags);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrent() {
        return current;
    }

    public WorkflowStepChecklist getWorkflowStepChecklist() {
        return workflowStepChecklist;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setWorkflowStepChecklist(WorkflowStepChecklist workflowStepChecklist) {
        this.workflowStepChecklist = workflowStepChecklist;
    }
}
