/*
 * Stores a contact of a checklist: a name, an email, the checklist's plain int id and a required
 * flag, under a generated id.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Contact {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String email;

    @DatabaseField
    private String name;

    @DatabaseField
    private int checklistId;

    @DatabaseField
    private boolean required;

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
