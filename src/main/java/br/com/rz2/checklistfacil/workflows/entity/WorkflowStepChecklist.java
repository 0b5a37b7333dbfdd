/*
 * Parcelable form of the checklist a workflow step applies, carried inside WorkflowStep through
 * writeParcelable and readParcelable. Only id and name travel, and writeToParcel and the Parcel
 * constructor handle them in that order.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The checklist applied in a workflow step.
 */
public class WorkflowStepChecklist implements Parcelable {

    public static final Creator<WorkflowStepChecklist> CREATOR = new Creator<WorkflowStepChecklist>() {
        @Override
        public WorkflowStepChecklist createFromParcel(Parcel in) {
            return new WorkflowStepChecklist(in);
        }

        @Override
        public WorkflowStepChecklist[] newArray(int size) {
            return new WorkflowStepChecklist[size];
        }
    };

    private int id;
    private String name;

    public WorkflowStepChecklist() {
    }

    /**
     * Reading in any order other than writeToParcel's, int first and then string, would give wrong
     * values for both fields.
     */
    protected WorkflowStepChecklist(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
