package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file attached to a workflow item in an earlier step, reached by its url.
 */
public class WorkflowItemAttachment implements Parcelable {

    public static final Creator<WorkflowItemAttachment> CREATOR = new Creator<WorkflowItemAttachment>() {
        @Override
        public WorkflowItemAttachment createFromParcel(Parcel in) {
            return new WorkflowItemAttachment(in);
        }

        @Override
        public WorkflowItemAttachment[] newArray(int size) {
            return new WorkflowItemAttachment[size];
        }
    };

    private int id;
    private String url;
    private String type;
    private String description;
    private String date;

    public WorkflowItemAttachment() {
    }

    protected WorkflowItemAttachment(Parcel in) {
        id = in.readInt();
        url = in.readString();
        type = in.readString();
        description = in.readString();
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(url);
        parcel.writeString(type);
        parcel.writeString(description);
        parcel.writeString(date);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
