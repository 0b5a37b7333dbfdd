/*
 * Stores a single-value chart as one row with no child table. The value is kept as text beside an
 * int valueType and an icon text. The five-argument constructor sets id, title, locked, type and
 * valueType, so date, icon, value and hasNetworkError stay null or false until read from the
 * table.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class ChartNumber {

    // The server's chart id: the cards look their chart up by the dashboard item's id.
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;

    @DatabaseField
    private int type;

    @DatabaseField
    private String title;

    @DatabaseField
    private Date date;

    @DatabaseField
    private String icon;

    /**
     * Held as a String, not a number, so getValue returns the stored text as it is, with no
     * parsing.
     */
    @DatabaseField
    private String value;

    @DatabaseField
    private int valueType;

    @DatabaseField
    private boolean hasNetworkError;

    @DatabaseField
    private boolean locked;

    public ChartNumber() {
    }

    public ChartNumber(int id, String title, boolean locked, int type, int valueType) {
        this.id = id;
        this.title = title;
        this.locked = locked;
        this.type = type;
        this.valueType = valueType;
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

    public String getValue() {
        return value;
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
