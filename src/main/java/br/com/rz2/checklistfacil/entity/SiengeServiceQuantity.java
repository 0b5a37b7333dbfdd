/*
 * Holds the quantity figures of one service, namely the available, measured and total amounts plus
 * the unit of measure, each stored as an ORMLite column under a generated id.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;

public class SiengeServiceQuantity implements EntityInterface {

    /**
     * Boxed Float, as are measured and total, so each amount may be null when absent rather than
     * 0.
     */
    @DatabaseField
    private Float available;

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private Float measured;

    /**
     * Plain int column, not a foreign field: ORMLite neither loads nor checks the matching
     * service, and the caller must set it before saving.
     */
    @DatabaseField
    private int siengeServiceId;

    @DatabaseField
    private Float total;

    @DatabaseField
    private String unitOfMeasure;

    public Float getAvailable() {
        return available;
    }

    public int getId() {
        return id;
    }

    public Float getMeasured() {
        return measured;
    }

    public int getSiengeServiceId() {
        return siengeServiceId;
    }

    public Float getTotal() {
        return total;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setAvailable(Float available) {
        this.available = available;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeasured(Float measured) {
        this.measured = measured;
    }

    public void setSiengeServiceId(int siengeServiceId) {
        this.siengeServiceId = siengeServiceId;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }
}
