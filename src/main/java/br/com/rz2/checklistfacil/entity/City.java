/*
 * Stores a city with its name and the plain int id of its state. The id is not generated, so the
 * caller must set it, and creating two rows with the same id fails on the primary key.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class City {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private int stateId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStateId() {
        return stateId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
