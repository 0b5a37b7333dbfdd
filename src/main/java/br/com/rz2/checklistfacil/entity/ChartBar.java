/*
 * Stores a bar chart shown on a dashboard card: title, type, date, a network-error flag, a locked
 * flag and its lines. Lines are ChartBarLine rows that point back at this chart. ORMLite fills the
 * lines collection on charts it reads, and the collection stays null on a chart built in code.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;
import java.util.Date;

@DatabaseTable
public class ChartBar {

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
    private boolean hasNetworkError;

    @DatabaseField
    private boolean locked;

    @ForeignCollectionField
    private Collection<ChartBarLine> lines;

    public ChartBar() {
    }

    /**
     * Sets only id, title, locked and type; date stays null and hasNetworkError false.
     * allowGeneratedIdInsert keeps a nonzero id as given on insert, while an id of 0 is generated.
     */
    public ChartBar(int id, String title, boolean locked, int type) {
        this.id = id;
        this.title = title;
        this.locked = locked;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public Collection<ChartBarLine> getLines() {
        return lines;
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
