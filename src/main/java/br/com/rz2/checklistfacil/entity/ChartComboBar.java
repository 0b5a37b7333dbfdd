/*
 * Stores one bar series of a combo chart: a title, a link to its ChartComboCombo and the points
 * that belong to it.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Collection;

@DatabaseTable
public class ChartComboBar {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartComboCombo chartComboCombo;

    @ForeignCollectionField
    private Collection<ChartComboBarPoint> points;

    public Collection<ChartComboBarPoint> getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Set this before the bar is created so the row records its combo; the points collection is
     * filled by ORMLite only on bars read from the table.
     */
    public void setChartComboCombo(ChartComboCombo chartComboCombo) {
        this.chartComboCombo = chartComboCombo;
    }
}
