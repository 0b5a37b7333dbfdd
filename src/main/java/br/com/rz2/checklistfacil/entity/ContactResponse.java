/*
 * Stores the email given for one contact in one checklist response. Both are linked by plain int
 * ids rather than foreign fields, so nothing here checks that those rows exist. The id is
 * generated when the row is created.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ContactResponse {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int contactId;

    @DatabaseField
    private int checklistResponseId;

    @DatabaseField
    private String email;

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }
}
