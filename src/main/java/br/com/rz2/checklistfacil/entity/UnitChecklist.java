/*
 * ORMLite join row linking one Unit to one Checklist through foreign keys, with a generated id. On
 * load both ends are refreshed automatically; the class has setters but no getters.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class UnitChecklist {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Unit unit;

    /**
     * Only the checklist id is stored; assign a Checklist that already has its id, or the row
     * records whatever id the object holds at save time.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Checklist checklist;

    public void setChecklist(Checklist checklist) {
        this.checklist = checklist;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }
}
