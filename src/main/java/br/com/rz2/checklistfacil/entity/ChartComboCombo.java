/*
 * ORMLite row naming one combined chart entry that links a ChartCombo with a ChartComboLine and a
 * ChartComboBar.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class ChartComboCombo {
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private String title;

    /**
     * Auto-refreshed, so the whole ChartCombo row is loaded with this one.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartCombo chartCombo;

    /**
     * Without foreignAutoRefresh, a queried row gets a ChartComboLine carrying only its id, and
     * its other fields need a separate refresh; bar below behaves the same way.
     */
    @DatabaseField(foreign = true)
    private ChartComboLine line;

    @DatabaseField(foreign = true)
    private ChartComboBar bar;

    public ChartComboBar getBar() {
        return bar;
    }

    public ChartCombo getChartCombo() {
        return chartCombo;
    }

    public int getId() {
        return id;
    }

    public ChartComboLine getLine() {
        return line;
    }

    public String getTitle() {
        return title;
    }

    public void setBar(ChartComboBar bar) {
        this.bar = bar;
    }

    public void setChartCombo(ChartCombo chartCombo) {
        this.chartCombo = chartCombo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLine(ChartComboLine line) {
        this.line = line;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
