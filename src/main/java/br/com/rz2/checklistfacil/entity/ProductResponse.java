/*
 * Plain Gson object whose SerializedName keys fix the JSON names id, name, barcode and
 * custom_fields, independent of the Java field names. Each nested CustomField carries one field's
 * id, type code, name and value. Neither class is an ORMLite table, so instances exist only in
 * memory until serialized.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson payload of a product chosen in an item response, sent with the answers.
 */
public class ProductResponse {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("barcode")
    private String barcode;

    /**
     * The JSON key is custom_fields; renaming the Java field is harmless, but changing the
     * annotation changes the payload.
     */
    @SerializedName("custom_fields")
    private List<CustomField> customFields;

    /**
     * The no-argument constructor gives Gson a way to create instances; every field starts as 0 or
     * null.
     */
    public ProductResponse() { }

    /**
     * The list reference is kept as given, so later changes the caller makes to that list show up
     * in the payload.
     */
    public ProductResponse(long id, String name, String barcode, List<CustomField> customFields) {
        this.id = id;
        this.name = name;
        this.barcode = barcode;
        this.customFields = customFields;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * One custom field of the product, with its catalog type code.
     */
    public static class CustomField {

        @SerializedName("id")
        private int id;

        /**
         * Holds the same integer catalog type code that ProductCustomField stores in its type
         * column.
         */
        @SerializedName("type")
        private int type;

        @SerializedName("name")
        private String name;

        @SerializedName("value")
        private String value;

        public CustomField() { }

        public CustomField(int id, int type, String name, String value) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public String getBarcode() {
        return barcode;
    }
}
