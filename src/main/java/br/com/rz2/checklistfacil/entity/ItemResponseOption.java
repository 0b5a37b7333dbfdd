/*
 * Stores one option within an item's response, with its text and whether it is checked. The option
 * and the response are each held twice: as a plain id column (itemOptionId, itemResponseId) and as
 * a foreign column that ORMLite names itemOption_id or itemResponse_id. Both setters of each pair
 * must be called to keep the columns in step. Both foreign objects are reloaded from their tables
 * whenever this row is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ItemResponseOption {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int itemOptionId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemOption itemOption;

    /**
     * Only the foreign itemResponse is reloaded on read; this id is whatever was last stored
     * through setItemResponseId.
     */
    @DatabaseField
    private int itemResponseId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;

    @DatabaseField
    private String text;

    @DatabaseField
    private boolean checked;

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public ItemOption getItemOption() {
        return itemOption;
    }

    public int getItemOptionId() {
        return itemOptionId;
    }

    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemOption(ItemOption itemOption) {
        this.itemOption = itemOption;
    }

    public void setItemOptionId(int itemOptionId) {
        this.itemOptionId = itemOptionId;
    }

    public void setItemResponse(ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }

    public void setItemResponseId(int itemResponseId) {
        this.itemResponseId = itemResponseId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
