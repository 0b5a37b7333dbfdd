package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;
import java.util.Date;

@DatabaseTable
public class ChartGauge {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int type;

    @DatabaseField
    private String title;

    @DatabaseField
    private Date date;

    @DatabaseField
    private double value;

    @DatabaseField
    private boolean hasNetworkError;

    @DatabaseField
    private boolean locked;

    @ForeignCollectionField
    private Collection<ChartGaugeZone> zones;

    public Collection<ChartGaugeZone> getZones() {
        return zones;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
