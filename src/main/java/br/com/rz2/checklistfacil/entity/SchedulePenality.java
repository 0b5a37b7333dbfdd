/*
 * ORMLite row holding a discount value and a number of days tied to a checklist id. The id is
 * generated, so each insert adds a row.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SchedulePenality {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int discount;

    @DatabaseField
    private int days;

    /**
     * Plain int rather than a foreign key; set it through setChecklistId before saving, or the row
     * keeps 0.
     */
    @DatabaseField
    private int checklistId;

    public int getDays() {
        return days;
    }

    public int getDiscount() {
        return discount;
    }

    public void setChecklistId(int checklistId) {
        this.checklistId = checklistId;
    }
}
