/*
 * ORMLite row for one option of an item, holding a text, a value and a position number. It has
 * setters only and a caller-assigned key.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RefundPeriodItemOption {

    /**
     * The key is not generated, so it must be set before the row is saved; otherwise it stays 0.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private String text;

    @DatabaseField
    private String value;

    /**
     * Holds the position number set through setOrder.
     */
    @DatabaseField
    private int order;

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
