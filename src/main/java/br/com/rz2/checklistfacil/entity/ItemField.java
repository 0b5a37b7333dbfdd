/*
 * Stores one input field of a checklist Item: a text type, a label, a value and a validate flag,
 * with a foreign link to the Item that is set through setItem.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ItemField {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Held as text although FieldType values are ints, so a comparison needs a conversion:
     * String.valueOf(FieldType.BARCODE.getValue()) gives "1".
     */
    @DatabaseField
    private String type;

    @DatabaseField
    private String label;

    @DatabaseField
    private String value;

    @DatabaseField
    private boolean validate;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Item item;

    public String getValue() {
        return value;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * Values of the type column; fields of types 1 and 2 with validate set block answering until
     * they are read.
     */
    public enum FieldType {
        BARCODE(1);

        private final int value;

        FieldType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
