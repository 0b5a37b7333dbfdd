/*
 * Stores one named numeric value of a combo chart bar series, linked to its ChartComboBar by
 * foreign key.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChartComboBarPoint {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private double value;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartComboBar chartComboBar;

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    /**
     * Call this before creating the point; a point saved without a bar is left out of every bar's
     * points collection.
     */
    public void setChartComboBar(ChartComboBar chartComboBar) {
        this.chartComboBar = chartComboBar;
    }
}
