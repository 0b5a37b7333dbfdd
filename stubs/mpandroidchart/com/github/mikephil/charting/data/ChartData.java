// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart shows. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
    private final List<T> dataSets = new ArrayList<>();

    protected ChartData() {
    }

    protected ChartData(List<T> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Every data set shown, including those of combined data. */
    public List<DataSet<? extends Entry>> getAllDataSets() {
        return new ArrayList<>(dataSets);
    }

    /**
     * With no entries, getXMin and getXMax give 0 here, whereas the library's ChartData returns
     * Float.MAX_VALUE and -Float.MAX_VALUE.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getAllDataSets()) {
            for (Entry entry : set.getEntries()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getAllDataSets()) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet<? extends Entry> set : getAllDataSets()) {
            count += set.getEntries().size();
        }
        return count;
    }
}
