package br.com.rz2.checklistfacil.dashboards.utils;

import android.graphics.Color;

/**
 * Colours of the data sets of a chart, picked by the data set's position. The palette repeats
 * after its last colour, so any position gets a colour.
 */
public class ColorChartUtils {
    private static final int[] COLORS = {
            Color.rgb(33, 150, 243),
            Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0),
            Color.rgb(244, 67, 54),
            Color.rgb(156, 39, 176),
            Color.rgb(0, 150, 136),
            Color.rgb(255, 193, 7),
            Color.rgb(96, 125, 139)
    };

    public static int getColor(int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }
}
