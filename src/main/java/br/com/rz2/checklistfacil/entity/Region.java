/*
 * Read-only ORMLite row of a region, holding its name under an id supplied by the data rather than
 * generated.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Region implements EntityInterface {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
