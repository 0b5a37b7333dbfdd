/*
 * Holds a workflow item: its id, blocked and hidden flags, comment, result and attachment list.
 * Gson maps the JSON keys "result" and "attachments" onto the last two fields. The item can also
 * travel between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: id, blocked, hidden, comment, result, attachments.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkflowItem implements Parcelable {

    /**
     * Android uses this creator to rebuild items and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<WorkflowItem> CREATOR = new Creator<WorkflowItem>() {
        @Override
        public WorkflowItem createFromParcel(Parcel in) {
            return new WorkflowItem(in);
        }

        @Override
        public WorkflowItem[] newArray(int size) {
            return new WorkflowItem[size];
        }
    };

    private int id;
    private boolean blocked;
    private boolean hidden;
    private String comment;

    @SerializedName("result")
    private WorkflowItemResult workflowItemResult;

    @SerializedName("attachments")
    private List<WorkflowItemAttachment> workflowItemAttachmentList;

    public WorkflowItem(int id, boolean blocked, boolean hidden, String comment, WorkflowItemResult workflowItemResult, List<WorkflowItemAttachment> workflowItemAttachmentList) {
        this.id = id;
        this.blocked = blocked;
        this.hidden = hidden;
        this.comment = comment;
        this.workflowItemResult = workflowItemResult;
        this.workflowItemAttachmentList = workflowItemAttachmentList;
    }

    /**
     * Reads each field back in exactly the order writeToParcel wrote it, so adding or reordering a
     * field means changing both methods together. The suppression covers readParcelable with a
     * ClassLoader, which newer Android APIs deprecate.
     */
    @SuppressWarnings("deprecation")
    protected WorkflowItem(Parcel in) {
        id = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        blocked = in.readByte() != 0;
        hidden = in.readByte() != 0;
        comment = in.readString();
        workflowItemResult = in.readParcelable(WorkflowItemResult.class.getClassLoader());
        // writeTypedList writes a null list as a marker, so a null attachment list comes back as
        // null rather than as an empty list.
        workflowItemAttachmentList = in.createTypedArrayList(WorkflowItemAttachment.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeByte((byte) (blocked ? 1 : 0));
        parcel.writeByte((byte) (hidden ? 1 : 0));
        parcel.writeString(comment);
        // The parcel flags are forwarded to the nested result, which must itself be Parcelable.
        parcel.writeParcelable(workflowItemResult, i);
        parcel.writeTypedList(workflowItemAttachmentList);
    }

    public String getComment() {
        return comment;
    }

    public int getId() {
        return id;
    }

    public List<WorkflowItemAttachment> getWorkflowItemAttachmentList() {
        return workflowItemAttachmentList;
    }

    public WorkflowItemResult getWorkflowItemResult() {
        return workflowItemResult;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWorkflowItemAttachmentList(List<WorkflowItemAttachment> workflowItemAttachmentList) {
        this.workflowItemAttachmentList = workflowItemAttachmentList;
    }

    public void setWorkflowItemResult(WorkflowItemResult workflowItemResult) {
        this.workflowItemResult = workflowItemResult;
    }
}
