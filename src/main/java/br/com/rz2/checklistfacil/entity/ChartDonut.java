package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;
import java.util.Date;

@DatabaseTable
public class ChartDonut {

    @DatabaseField(generatedId = true)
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
    private Collection<ChartDonutPiece> pieces;

    public Collection<ChartDonutPiece> getPieces() {
        return pieces;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
