/*
 * Holds one answer for a checklist scale on an item response, with ORMLite column annotations for
 * ids, a result string and two foreign links. Each link is kept twice, as a plain id column and as
 * a foreign object. Each setter changes only the value it names, so callers must set both to keep
 * them in step.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;

public class ChecklistIndexScaleResponse implements EntityInterface {

    /**
     * Assigned by ORMLite on insert; 0 on an object never stored.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int checklistIndexScaleId;

    /**
     * Auto-refresh loads the ChecklistIndexScale row when this row is read, independently of
     * checklistIndexScaleId.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChecklistIndexScale checklistIndexScale;

    @DatabaseField
    private int itemResponseId;

    /**
     * Loaded the same way; itemResponseId is its own column and is not derived from this object.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;

    @DatabaseField
    private String result;

    /**
     * ORMLite needs this no-argument constructor to build the rows it reads.
     */
    public ChecklistIndexScaleResponse() {
    }

    public ChecklistIndexScaleResponse(int id, int itemId, int checklistIndexScaleId, ChecklistIndexScale checklistIndexScale, int itemResponseId, ItemResponse itemResponse, String result) {
        this.id = id;
        this.itemId = itemId;
        this.checklistIndexScaleId = checklistIndexScaleId;
        this.checklistIndexScale = checklistIndexScale;
        this.itemResponseId = itemResponseId;
        this.itemResponse = itemResponse;
        this.result = result;
    }

    public ChecklistIndexScale getChecklistIndexScale() {
        return checklistIndexScale;
    }

    public int getChecklistIndexScaleId() {
        return checklistIndexScaleId;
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

    public String getResult() {
        return result;
    }

    public void setChecklistIndexScale(ChecklistIndexScale checklistIndexScale) {
        this.checklistIndexScale = checklistIndexScale;
    }

    public void setChecklistIndexScaleId(int checklistIndexScaleId) {
        this.checklistIndexScaleId = checklistIndexScaleId;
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

    public void setResult(String result) {
        this.result = result;
    }
}
