// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels x positions 0, 1, 2 ... with the given texts; other positions get no label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return values.get(index);
    }
}
