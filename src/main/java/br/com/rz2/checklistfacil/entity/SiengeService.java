/*
 * Describes one service with its description, type, child type, parent service, enterprise id and
 * unit id, keyed by serviceId. Its quantity arrives nested under the JSON key quantity as a
 * SiengeServiceQuantity but is not an ORMLite column, so it exists only on parsed objects. Fields
 * without @SerializedName use their Java names as JSON keys.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

public class SiengeService implements EntityInterface {

    /**
     * Boxed Integer, like parentServiceId, so a missing value stays null and can be told apart
     * from 0.
     */
    @DatabaseField
    private Integer childType;

    @DatabaseField
    private String description;

    @DatabaseField
    private Integer parentServiceId;

    /**
     * Primary key supplied by the data, not generated; the column is named serviceId explicitly.
     */
    @DatabaseField(columnName = "serviceId", id = true)
    private int serviceId;

    @DatabaseField
    private int siengeEnterpriseId;

    /**
     * Not persisted, so after a reload this is null unless it is set again.
     */
    @SerializedName("quantity")
    private SiengeServiceQuantity siengeServiceQuantity;

    @DatabaseField
    private int type;

    @DatabaseField
    private int unitId;

    public Integer getChildType() {
        return childType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getParentServiceId() {
        return parentServiceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getSiengeEnterpriseId() {
        return siengeEnterpriseId;
    }

    public int getType() {
        return type;
    }

    public int getUnitId() {
        return unitId;
    }

    public SiengeServiceQuantity getSiengeServiceQuantity() {
        return siengeServiceQuantity;
    }

    public void setChildType(Integer childType) {
        this.childType = childType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setParentServiceId(Integer parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setSiengeEnterpriseId(int siengeEnterpriseId) {
        this.siengeEnterpriseId = siengeEnterpriseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setSiengeServiceQuantity(SiengeServiceQuantity siengeServiceQuantity) {
        this.siengeServiceQuantity = siengeServiceQuantity;
    }
}
