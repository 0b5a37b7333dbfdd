/*
 * Maps a row of the itemanswerwithsensors table through ORMLite, linking an Item to its sensor
 * answer settings: enabled, a nullable type and block. The same fields carry @SerializedName, so
 * Gson reads them from keys of the same names.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "itemanswerwithsensors")
public class ItemAnswerWithSensors implements EntityInterface {

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    /**
     * Only the Item's id is stored in this row, and foreignAutoRefresh loads the full Item each
     * time this row is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Item item;

    @DatabaseField
    @SerializedName("enabled")
    private boolean enabled;
    /**
     * Boxed Integer, unlike the two boolean flags, so a missing type stays null instead of turning
     * into 0.
     */
    @DatabaseField
    @SerializedName("type")
    private Integer type;

    @DatabaseField
    @SerializedName("block")
    private boolean block;

    public ItemAnswerWithSensors() { }

    public ItemAnswerWithSensors(final int id, final Item item, final boolean enabled, final Integer type, final boolean block) {
        this.id = id;
        this.item = item;
        this.enabled = enabled;
        this.type = type;
        this.block = block;
    }

    public int getId() {
        return id;
    }

    public Item getItem() {
        return item;
    }

    public Integer getType() {
        return type;
    }

    public boolean isBlock() {
        return block;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBlock(final boolean block) {
        this.block = block;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setItem(final Item item) {
        this.item = item;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

}
