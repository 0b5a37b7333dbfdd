/*
 * Maps an answer option of an item to the itemoption table through ORMLite, and is also read from
 * JSON by Gson. Its mandatory add-ons can be held in two ways: as a foreign ItemOptionMandatory
 * row, and as a JSON string. When the JSON string is not empty, getItemOptionMandatory rebuilds
 * the object from it, and that result takes priority over the stored row. The nested
 * ItemOptionJsonData turns an option and its selected state into the snake_case shape that Gson
 * writes out.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@Instrumented
@DatabaseTable(tableName = "itemoption")
public class ItemOption implements EntityInterface {

    /**
     * With id = true the database does not generate the key, so every option must arrive with its
     * own unique id before it is created.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    @DatabaseField(canBeNull = false)
    private int itemId;

    @DatabaseField(canBeNull = false)
    private String text;

    @DatabaseField
    private String value;

    @DatabaseField
    private int order;

    @DatabaseField
    private int itemOptionMandatoryId;

    /**
     * foreignAutoCreate inserts the ItemOptionMandatory row when this option is created and that
     * object has no id yet. The JSON key is "requiredAddons".
     */
    @SerializedName("requiredAddons")
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoCreate = true, uniqueCombo = true)
    private ItemOptionMandatory itemOptionMandatory;

    @DatabaseField
    private String itemOptionMandatoryJson;

    {
        itemOptionMandatoryJson = "";
    }

    public ItemOption() { }

    public ItemOption(final int id, final int itemId, final String text, final String value, final int order,
                      final int itemOptionMandatoryId, final ItemOptionMandatory itemOptionMandatory,
                      final String itemOptionMandatoryJson) {
        this.id = id;
        this.itemId = itemId;
        this.text = text;
        this.value = value;
        this.order = order;
        this.itemOptionMandatoryId = itemOptionMandatoryId;
        this.itemOptionMandatory = itemOptionMandatory;
        this.itemOptionMandatoryJson = itemOptionMandatoryJson;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Parses the JSON again on every call and overwrites the field, so an object set through
     * setItemOptionMandatory is replaced while the JSON is not empty. With null or empty JSON, it
     * returns whatever the field holds. After a database read that may be an object with only its
     * id filled in, since this foreign field has no auto refresh.
     */
    public ItemOptionMandatory getItemOptionMandatory() {
        if (itemOptionMandatoryJson != null && !itemOptionMandatoryJson.isEmpty()) {
            Type type = new TypeToken<ItemOptionMandatory>() {
            }.getType();
            // Gson throws if the string is not valid JSON. The cast is needed because the call
            // takes a Type and not a Class.
            itemOptionMandatory = (ItemOptionMandatory) GsonInstrumentation.fromJson(new Gson(),
                    itemOptionMandatoryJson, type);
        }

        return itemOptionMandatory;
    }

    public int getItemOptionMandatoryId() {
        return itemOptionMandatoryId;
    }

    public String getItemOptionMandatoryJson() {
        return itemOptionMandatoryJson;
    }

    public int getOrder() {
        return order;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setItemId(final int itemId) {
        this.itemId = itemId;
    }

    public void setItemOptionMandatory(final ItemOptionMandatory itemOptionMandatory) {
        this.itemOptionMandatory = itemOptionMandatory;
    }

    public void setItemOptionMandatoryId(final int itemOptionMandatoryId) {
        this.itemOptionMandatoryId = itemOptionMandatoryId;
    }

    public void setItemOptionMandatoryJson(final String itemOptionMandatoryJson) {
        this.itemOptionMandatoryJson = itemOptionMandatoryJson;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    /**
     * Gson writes it with snake_case keys, for example option id 7, text "Yes", value null, order
     * 2, selected true gives custom_scale_id 7, text "Yes", value "", order 2, selected "s".
     */
    public static class ItemOptionJsonData {
        @SerializedName("custom_scale_id")
        int mCustomScaleId;

        @SerializedName("text")
        String mText;

        @SerializedName("value")
        String mValue;

        @SerializedName("order")
        int mOrder;

        @SerializedName("selected")
        String mSelected;

        public ItemOptionJsonData(final ItemOption itemOption, final boolean selected) {
            // custom_scale_id carries the option's own id.
            mCustomScaleId = itemOption.getId();
            mText = itemOption.getText();
            // A null value becomes "" so the key is still written, since by default Gson leaves
            // out null fields.
            mValue = itemOption.getValue() != null ? itemOption.getValue() : "";
            mOrder = itemOption.getOrder();
            // The flag is sent as the strings "s" or "n", not as a JSON boolean.
            mSelected = selected ? "s" : "n";
        }
    }

}
