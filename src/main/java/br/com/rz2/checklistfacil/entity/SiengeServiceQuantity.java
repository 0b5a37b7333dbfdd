package br.com.rz2.checklistfacil.entity;

import sg.e_2;

/**
 * Quantities are nullable Float, so an absent value stays null instead of reading as 0.
 */
public class SiengeServiceQuantity implements EntityInterface {

    @e_2
    private Float available;

    /**
     * Local generated key; siengeServiceId, not this id, ties the row to its SiengeService.
     */
    @e_2(canBeNull = false, generatedId = true)
    private int id;

    @e_2
    private Float measured;

    @e_2
    private int siengeServiceId;

    @e_2
    private Float total;

    @e_2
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
