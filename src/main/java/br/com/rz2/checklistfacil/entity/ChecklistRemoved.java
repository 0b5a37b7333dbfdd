/*
 * Stores a record that a checklist was removed, keyed by the plain int ids of the checklist, user,
 * company and unit, with the day kept as text.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChecklistRemoved {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int checklistId;

    @DatabaseField
    private int userId;

    @DatabaseField
    private int companyId;

    @DatabaseField
    private int unitId;

    /**
     * The day of the removal as yyyy-MM-dd text, the form of the table's TEXT column.
     */
    @DatabaseField
    private String date;

    public ChecklistRemoved() {
    }

    /**
     * Leaves id at 0, so ORMLite generates it when the row is created.
     */
    public ChecklistRemoved(int checklistId, int userId, int companyId, int unitId, String date) {
        this.checklistId = checklistId;
        this.userId = userId;
        this.companyId = companyId;
        this.unitId = unitId;
        this.date = date;
    }
}
