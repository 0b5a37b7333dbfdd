/*
 * ORMLite row for one titled line of a bar chart, linked to its ChartBar and owning a collection
 * of ChartBarPoint rows.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable
public class ChartBarLine {
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ChartBar chartBar;

    @DatabaseField
    private String title;

    /**
     * When the line is read, ORMLite fills this from the ChartBarPoint rows that reference it. An
     * object built in code has it null until setPoints is called.
     */
    @ForeignCollectionField
    private Collection<ChartBarPoint> points;

    /**
     * Not a column. setChartBar keeps it equal to the chart's id (or null), while setChartBarId
     * changes only this value.
     */
    private Integer chartBarId;

    /**
     * Returns a new list, so changes to it do not touch the stored collection. points must not be
     * null here, because the ArrayList constructor throws on null.
     */
    public List<ChartBarPoint> getArrayPoints() {
        return new ArrayList<>(points);
    }

    public ChartBar getChartBar() {
        return chartBar;
    }

    public Integer getChartBarId() {
        return chartBarId;
    }

    public int getId() {
        return id;
    }

    public Collection<ChartBarPoint> getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    public void setChartBar(ChartBar chartBar) {
        this.chartBar = chartBar;
        if (chartBar != null){
            this.chartBarId = chartBar.getId();
        } else {
            this.chartBarId = null;
        }
    }

    public void setChartBarId(Integer chartBarId) {
        this.chartBarId = chartBarId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoints(Collection<ChartBarPoint> points) {
        this.points = points;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
