/*
 * Parcelable form of one custom-scale option, carried inside WorkflowItemResult's custom list. The
 * Parcel constructor reads id, text, selected and value in the order writeToParcel writes them,
 * and CREATOR calls that constructor when Android rebuilds the list.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a custom scale answered in an earlier workflow step.
 */
public class WorkflowItemResultCustom implements Parcelable {

    public static final Creator<WorkflowItemResultCustom> CREATOR = new Creator<WorkflowItemResultCustom>() {
        @Override
        public WorkflowItemResultCustom createFromParcel(Parcel in) {
            return new WorkflowItemResultCustom(in);
        }

        @Override
        public WorkflowItemResultCustom[] newArray(int size) {
            return new WorkflowItemResultCustom[size];
        }
    };

    private int id;
    private String text;
    private boolean selected;
    private int value;

    public WorkflowItemResultCustom() {
    }

    protected WorkflowItemResultCustom(Parcel in) {
        id = in.readInt();
        text = in.readString();
        // selected travels as a single byte: writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        selected = in.readByte() != 0;
        value = in.readInt();
    }

    /**
     * Returns 0 because none of the fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(text);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(value);
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
