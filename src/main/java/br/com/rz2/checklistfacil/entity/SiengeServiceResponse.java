package br.com.rz2.checklistfacil.entity;

import sg.e_2;

/**
 * Table name is fixed explicitly, so renaming the class keeps the same stored table.
 */
@Ag.a_2(tableName = "siengeserviceresponse")
public class SiengeServiceResponse {
    @e_2
    private boolean checked;

    /**
     * Nullable, as on SiengeService, so "no child type" is kept distinct from 0.
     */
    @e_2
    private Integer childType;

    @e_2(canBeNull = false, generatedId = true)
    private int id;

    /**
     * Plain ids kept next to the foreign objects below, so lookups by id need no join; both must
     * be set to stay consistent.
     */
    @e_2
    private int itemId;

    /**
     * Auto-refreshed foreign objects are loaded on every read, so a wide query also fetches each
     * linked ItemResponse and SiengeService.
     */
    @e_2(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;

    @e_2
    private int itemResponseId;

    @e_2
    private int serviceId;

    @e_2(foreign = true, foreignAutoRefresh = true)
    private SiengeService siengeService;

    @e_2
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
