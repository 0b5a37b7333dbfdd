/*
 * Records, for an item response, whether one service was checked, stored in the table
 * siengeserviceresponse under a generated id. Each row refers to its ItemResponse and its
 * SiengeService twice, once through a foreign field and once through a plain int id, and nothing
 * here keeps each pair in step.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "siengeserviceresponse")
public class SiengeServiceResponse {
    @DatabaseField
    private boolean checked;

    @DatabaseField
    private Integer childType;

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private int itemId;

    /**
     * Foreign field stored in its own column; foreignAutoRefresh issues a query on every load to
     * fill the ItemResponse, and itemResponseId below is a separate column.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;

    @DatabaseField
    private int itemResponseId;

    @DatabaseField
    private int serviceId;

    /**
     * Auto-refreshed like itemResponse; the column holds the SiengeService serviceId primary key,
     * independent of the int serviceId field above.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private SiengeService siengeService;

    @DatabaseField
    private int type;

    public Integer getChildType() {
        return childType;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public int getItemResponseId() {
        return itemResponseId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public SiengeService getSiengeService() {
        return siengeService;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChildType(Integer childType) {
        this.childType = childType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemResponse(ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }

    public void setItemResponseId(int itemResponseId) {
        this.itemResponseId = itemResponseId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setSiengeService(SiengeService siengeService) {
        this.siengeService = siengeService;
    }

    public void setType(int type) {
        this.type = type;
    }

}
