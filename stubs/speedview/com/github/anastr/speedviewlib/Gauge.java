// Stand-in for SpeedView (not served here): only what the app calls.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

/** Base of the gauges: keeps the coloured sections a gauge draws. */
public abstract class Gauge extends View {
    private final List<Section> sections = new ArrayList<>();

    public Gauge(Context context) {
        super(context);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<Section> getSections() {
        return new ArrayList<>(sections);
    }

    public void clearSections() {
        sections.clear();
        invalidate();
    }

    public void addSections(List<Section> newSections) {
        sections.addAll(newSections);
        invalidate();
    }
}
