/*
 * Parcelable form of a unit that a workflow can be started in, as listed in
 * WorkflowUnitListResponse. writeToParcel writes id, name, the QR flag and the QR code, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A unit a workflow can run in; qrCodeRequired units can only be picked by reading qrCode.
 */
public class WorkflowUnit implements Parcelable {

    public static final Creator<WorkflowUnit> CREATOR = new Creator<WorkflowUnit>() {
        @Override
        public WorkflowUnit createFromParcel(Parcel in) {
            return new WorkflowUnit(in);
        }

        @Override
        public WorkflowUnit[] newArray(int size) {
            return new WorkflowUnit[size];
        }
    };

    private int id;
    private String name;
    private boolean qrCodeRequired;
    private String qrCode;

    public WorkflowUnit() {
    }

    protected WorkflowUnit(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // qrCodeRequired travels as a single byte, 1 for true and 0 for false, and any non-zero
        // byte reads back as true.
        qrCodeRequired = in.readByte() != 0;
        // qrCode is read after the flag byte, so adding a field between them on only one side
        // would shift every later read.
        qrCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeByte((byte) (qrCodeRequired ? 1 : 0));
        parcel.writeString(qrCode);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isQrCodeRequired() {
        return qrCodeRequired;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrCodeRequired(boolean qrCodeRequired) {
        this.qrCodeRequired = qrCodeRequired;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
