// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
    }
}
