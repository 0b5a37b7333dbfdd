/*
 * Describes one numeric interval rule for an item as an ORMLite row that is also read from JSON.
 * The row holds a type code, initial and final Float bounds, a classification and a weight.
 * getNumericIntervalType turns the stored int into the nested enum and falls back to ANY_VALUE for
 * codes it does not know. The requiredAddons object comes only from JSON and is not a column here.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class NumericInterval implements EntityInterface {
    /**
     * The primary key is taken as given, not generated. Each interval must arrive with its own id,
     * and a second row with the same id cannot be inserted.
     */
    @DatabaseField(
            columnName = "numericIntervalId",
            id = true
    )
    private int numericIntervalId;
    @DatabaseField()
    private int itemId;
    @DatabaseField()
    private int classification;
    @DatabaseField()
    private int type;
    /**
     * These are boxed Floats, so a bound can be null and is then stored as NULL. Unboxing a null
     * bound into a float throws NullPointerException.
     */
    @DatabaseField()
    private Float initialInterval;
    @DatabaseField()
    private Float finalInterval;
    @DatabaseField()
    private Float weight;
    /**
     * Has no DatabaseField, so ORMLite skips it. An interval loaded from the database has this
     * null until setNumericIntervalRequiredAddons is called.
     */
    @SerializedName("requiredAddons")
    private NumericIntervalRequiredAddons numericIntervalRequiredAddons;

    public int getClassification() {
        return classification;
    }

    public Float getFinalInterval() {
        return finalInterval;
    }

    public Float getInitialInterval() {
        return initialInterval;
    }

    public int getItemId() {
        return itemId;
    }

    public int getNumericIntervalId() {
        return numericIntervalId;
    }

    public NumericIntervalRequiredAddons getNumericIntervalRequiredAddons() {
        return numericIntervalRequiredAddons;
    }

    /**
     * Looks up the enum for the stored type on every call. Type 3 gives LESS_THAN, while 0 or any
     * other unlisted value gives ANY_VALUE.
     */
    public NumericIntervalType getNumericIntervalType() {
        return NumericIntervalType.getNumericIntervalType(type);
    }

    public int getType() {
        return type;
    }

    public Float getWeight() {
        return weight;
    }

    public void setClassification(int numericIntervalClassification) {
        this.classification = numericIntervalClassification;
    }

    public void setFinalInterval(Float numericIntervalFinalInterval) {
        this.finalInterval = numericIntervalFinalInterval;
    }

    public void setInitialInterval(Float numericIntervalInitialInterval) {
        this.initialInterval = numericIntervalInitialInterval;
    }

    public void setItemId(int numericIntervalItemId) {
        this.itemId = numericIntervalItemId;
    }

    public void setNumericIntervalId(int numericIntervalId) {
        this.numericIntervalId = numericIntervalId;
    }

    public void setNumericIntervalRequiredAddons(NumericIntervalRequiredAddons numericIntervalRequiredAddons) {
        this.numericIntervalRequiredAddons = numericIntervalRequiredAddons;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeight(Float numericIntervalWeight) {
        this.weight = numericIntervalWeight;
    }

    public enum NumericIntervalType {
        ANY_VALUE(1),
        GREATER_THAN(2),
        LESS_THAN(3),
        EQUAL_TO(4),
        BETWEEN_VALUES(5);

        int type;

        NumericIntervalType(int numericIntervalType) {
            this.type = numericIntervalType;
        }

        /**
         * Scans values() for the first constant whose code equals type. Running off the end, or
         * any exception in the scan, which is printed, ends in ANY_VALUE.
         */
        public static NumericIntervalType getNumericIntervalType(int type) {
            try {
                for (NumericIntervalType numericIntervalType : values()) {
                    if (numericIntervalType.getValue() == type) {
                        return numericIntervalType;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ANY_VALUE;
        }

        public int getValue() {
            return type;
        }
    }
}
