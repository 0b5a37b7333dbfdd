/*
 * Stores one scale option of a checklist as an ORMLite row in table "checklistitemscale", with a
 * name, weight, color and optional default value. It also passes between Android components as a
 * Parcelable, writing and reading its fields in one fixed order. The nested
 * ChecklistIndexScaleJsonData pairs a scale id with a result string for JSON.
 */
package br.com.rz2.checklistfacil.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "checklistitemscale")
public class ChecklistIndexScale implements EntityInterface, Parcelable {

    /**
     * Not generated, so the id must be set before insert, and inserting a second row with the same
     * id fails.
     */
    @DatabaseField(id = true, columnName = "id", canBeNull = false)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private double weight;

    @DatabaseField
    private String color;

    @DatabaseField
    private int checklistId;

    /**
     * Boxed so that a missing default stays null rather than becoming 0.
     */
    @SerializedName("default_value")
    @DatabaseField
    private Integer defaultValue;

    /**
     * transient keeps Gson from reading or writing it, and it is not written to the parcel, so an
     * unparceled copy has a null checklist.
     */
    @Expose(serialize = false, deserialize = false)
    @DatabaseField(foreign = true)
    private transient Checklist checklist;

    public static final Creator<ChecklistIndexScale> CREATOR = new Creator<ChecklistIndexScale>() {
        @Override
        public ChecklistIndexScale createFromParcel(Parcel in) {
            return new ChecklistIndexScale(in);
        }

        @Override
        public ChecklistIndexScale[] newArray(int size) {
            return new ChecklistIndexScale[size];
        }
    };

    public ChecklistIndexScale() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: id, name, weight, color, checklistId,
     * defaultValue. Adding or moving a field in one method without the other misreads every value
     * after it.
     */
    protected ChecklistIndexScale(Parcel in) {
        id = in.readInt();
        name = in.readString();
        weight = in.readDouble();
        color = in.readString();
        checklistId = in.readInt();
        // readValue pairs with writeValue, which records a type tag first, so a null defaultValue
        // comes back as null.
        defaultValue = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public ChecklistIndexScale(int id, String name, double weight, String color, int checklistId, Integer defaultValue, Checklist checklist) {
        this.id = id;
        this.name = name;
        this.weight = weight;
        this.color = color;
        this.checklistId = checklistId;
        this.defaultValue = defaultValue;
        this.checklist = checklist;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    public Checklist getChecklist() {
        return checklist;
    }

    public int getChecklistId() {
        return checklistId;
    }

    public String getColor() {
        return color;
    }

    public Integer getDefaultValue() {
        return defaultValue;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public void setChecklist(Checklist checklist) {
        this.checklist = checklist;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDefaultValue(Integer defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(weight);
        dest.writeString(color);
        dest.writeInt(checklistId);
        dest.writeValue(defaultValue);
    }

    /**
     * JSON pair of a scale id, written under the key "id", and its result string.
     */
    public static class ChecklistIndexScaleJsonData {

        @SerializedName("id")
        int checklistIndexScaleId;
        String result;

        /**
         * The checklistIndex argument is stored as checklistIndexScaleId.
         */
        public ChecklistIndexScaleJsonData(int checklistIndex, String result) {
            this.checklistIndexScaleId = checklistIndex;
            this.result = result;
        }
    }
}
