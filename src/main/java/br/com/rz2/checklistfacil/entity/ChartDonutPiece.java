/*
 * Stores one named slice of a donut chart: an int value and a foreign link to its ChartDonut,
 * which is the column that ChartDonut's pieces collection is filled from.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChartDonutPiece {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private int value;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartDonut chartDonut;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setChartDonut(ChartDonut chartDonut) {
        this.chartDonut = chartDonut;
    }
}
