/*
 * Holds one answer from an earlier workflow step and carries it between Android components as a
 * Parcel. writeToParcel writes id, date, value, products and then the custom list, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order, so the two must change
 * together.
 */
package br.com.rz2.checklistfacil.workflows.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer given to a workflow item in an earlier step: a value, the products chosen and
 * the options of a custom scale.
 */
public class WorkflowItemResult implements Parcelable {

    /**
     * Android calls CREATOR to rebuild the object: it hands the Parcel to the protected
     * constructor and allocates plain arrays for newArray.
     */
    public static final Creator<WorkflowItemResult> CREATOR = new Creator<WorkflowItemResult>() {
        @Override
        public WorkflowItemResult createFromParcel(Parcel in) {
            return new WorkflowItemResult(in);
        }

        @Override
        public WorkflowItemResult[] newArray(int size) {
            return new WorkflowItemResult[size];
        }
    };

    private long id;
    private String date;
    private String value;
    private List<Integer> products;
    private List<WorkflowItemResultCustom> workflowItemResultCustomList;

    public WorkflowItemResult() {
    }

    /**
     * The class-loader overload of readList used below is deprecated in newer Android APIs; the
     * annotation only silences that warning.
     */
    @SuppressWarnings("deprecation")
    protected WorkflowItemResult(Parcel in) {
        // Reads must mirror writeToParcel field by field; swapping the date and value reads, for
        // example, would silently exchange the two strings.
        id = in.readLong();
        date = in.readString();
        value = in.readString();
        // After unparcelling, products is a new non-null list, because readList fills the list it
        // is given rather than returning one.
        products = new ArrayList<>();
        in.readList(products, Integer.class.getClassLoader());
        // Each custom option is rebuilt through WorkflowItemResultCustom.CREATOR, so that class's
        // own read order applies inside this list.
        workflowItemResultCustomList = in.createTypedArrayList(WorkflowItemResultCustom.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(date);
        parcel.writeString(value);
        parcel.writeList(products);
        parcel.writeTypedList(workflowItemResultCustomList);
    }

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }

    public List<Integer> getProducts() {
        return products;
    }

    public List<WorkflowItemResultCustom> getWorkflowItemResultCustomList() {
        return workflowItemResultCustomList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setProducts(List<Integer> products) {
        this.products = products;
    }

    public void setWorkflowItemResultCustomList(List<WorkflowItemResultCustom> workflowItemResultCustomList) {
        this.workflowItemResultCustomList = workflowItemResultCustomList;
    }
}
