// Stand-in for MPAndroidChart (not served here): only what the app calls. Draws the data plainly on a Canvas; no touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Fit bars: the x range leaves room for half a bar at each end, so no bar is cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected float barSpace(BarData data) {
        return fitBars ? data.getBarWidth() / 2f : super.barSpace(data);
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        drawBars(canvas, data);
    }
}
