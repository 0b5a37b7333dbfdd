/*
 * ORMLite row of one additional field of a unit, storing field and value columns and a foreign key
 * to its Unit.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UnitField {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * This field has no DatabaseField, so it is not stored; a UnitField read from the table
     * returns null from getName.
     */
    private String name;

    @DatabaseField
    private String field;

    @DatabaseField
    private String value;

    /**
     * Rows whose unit points at a given Unit are the ones ORMLite gathers into that unit's
     * unitFields collection.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Unit unit;

    public String getName() {
        return name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
