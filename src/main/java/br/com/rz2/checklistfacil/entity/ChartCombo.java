/*
 * Stores a combined chart for a dashboard card, with the same title, type, date, error and lock
 * columns as ChartBar. Instead of a collection, it holds one ChartComboCombo by foreign key, which
 * foreignAutoRefresh loads whenever the chart is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class ChartCombo {

    // The server's chart id: the cards look their chart up by the dashboard item's id.
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;

    @DatabaseField
    private int type;

    @DatabaseField
    private String title;

    @DatabaseField
    private Date date;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartComboCombo combo;

    @DatabaseField
    private boolean hasNetworkError;

    @DatabaseField
    private boolean locked;

    public ChartCombo() {
    }

    /**
     * Leaves combo and date null. The class has no setter for combo, so a chart built this way is
     * saved without one.
     */
    public ChartCombo(int id, String title, boolean locked, int type) {
        this.id = id;
        this.title = title;
        this.locked = locked;
        this.type = type;
    }

    public ChartComboCombo getCombo() {
        return combo;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHasNetworkError() {
        return hasNetworkError;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
