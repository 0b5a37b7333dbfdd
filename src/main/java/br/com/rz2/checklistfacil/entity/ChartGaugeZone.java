/*
 * Stores one zone of a gauge as a colour text and a double max, with a foreign link to the
 * ChartGauge whose zones collection is filled from that link.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChartGaugeZone {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String color;

    @DatabaseField
    private double max;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartGauge chartGauge;

    public String getColor() {
        return color;
    }

    public double getMax() {
        return max;
    }

    public void setChartGauge(ChartGauge chartGauge) {
        this.chartGauge = chartGauge;
    }
}
