/*
 * Join row linking one Checklist to one Responsible through two foreign columns. Each link is set
 * before the row is created and is reloaded by ORMLite when the row is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChecklistDepartment {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Checklist checklist;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Responsible responsible;

    public void setChecklist(Checklist checklist) {
        this.checklist = checklist;
    }

    public void setResponsible(Responsible responsible) {
        this.responsible = responsible;
    }
}
