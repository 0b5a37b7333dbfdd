/*
 * ORMLite row holding a partial result string and a visibility flag for one category within one
 * checklist response.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CategoryResult implements EntityInterface {
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    /**
     * The uniqueCombo on this column and categoryId lets the database keep at most one row per
     * (checklistResponseId, categoryId) pair. Inserting a second row for the same pair fails
     * instead of adding a duplicate.
     */
    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private int checklistResponseId;

    @DatabaseField(canBeNull = false, uniqueCombo = true)
    private int categoryId;

    @DatabaseField
    private String partialResult;

    /**
     * New rows start hidden unless setVisible(true) is called before saving.
     */
    @DatabaseField
    private boolean visible = false;

    public int getCategoryId() {
        return categoryId;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public int getId() {
        return id;
    }

    public String getPartialResult() {
        return partialResult;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPartialResult(String partialResult) {
        this.partialResult = partialResult;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
