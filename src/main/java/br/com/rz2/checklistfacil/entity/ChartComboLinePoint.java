/*
 * Stores one point of a combo chart line as a row: a name, a double value and a foreign link to
 * the owning ChartComboLine, which ORMLite loads again whenever the point is read.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChartComboLinePoint {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private double value;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartComboLine chartComboLine;

    public double getValue() {
        return value;
    }

    public void setChartComboLine(ChartComboLine chartComboLine) {
        this.chartComboLine = chartComboLine;
    }
}
