// Stand-in for MPAndroidChart (not served here): only what the app calls. Draws the data plainly on a Canvas; no touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Charts with an x axis and a left and right y axis; lays out the axes, grid and legend. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Zooming is not drawn here; the setting is only kept. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Dragging is not drawn here; the setting is only kept. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Half a bar of room at each end, so the first and last bars show whole. */
    protected float barSpace(T data) {
        // Line charts get this half unit too; MPAndroidChart adds no room by default, so their end
        // points sit on the edges, and bar charts without fit bars show their end bars cut in half
        // there.
        return 0.5f;
    }

    @Override
    protected void drawChart(Canvas canvas, T data) {
        List<DataSet<? extends Entry>> sets = data.getAllDataSets();
        XAxis xAxis = getXAxis();
        float space = barSpace(data);
        xMin = xAxis.getAxisMinimumSet() != null ? xAxis.getAxisMinimumSet() : data.getXMin() - space;
        xMax = xAxis.getAxisMaximumSet() != null ? xAxis.getAxisMaximumSet() : data.getXMax() + space;
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        range(axisLeft, sets, YAxis.AxisDependency.LEFT, leftRange);
        range(axisRight, sets, YAxis.AxisDependency.RIGHT, rightRange);

        // Room for the labels around the plotting area.
        float pad = dp(8f);
        float textHeight = textPaint.getFontSpacing();
        float left = pad + (axisLeft.isEnabled() ? labelWidth(axisLeft, leftRange) + dp(4f) : 0f);
        float right = getWidth() - pad - (axisRight.isEnabled() ? labelWidth(axisRight, rightRange) + dp(4f) : 0f);
        float xLabels = xAxis.isEnabled() ? xLabelExtent(xAxis, textHeight) + dp(4f) : 0f;
        float legendHeight = legendHeight(sets, right - left);
        boolean legendBottom = getLegend().getVerticalAlignment() != Legend.LegendVerticalAlignment.TOP;
        float top = pad + textHeight / 2f + (legendBottom ? 0f : legendHeight)
                + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabels : 0f);
        float bottom = getHeight() - pad - dp(getExtraBottomOffset()) - (legendBottom ? legendHeight : 0f)
                - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabels : 0f);
        content.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));

        if (drawGridBackground) {
            fillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, fillPaint);
        }
        gridPaint.setColor(Color.rgb(200, 200, 200));
        gridPaint.setStrokeWidth(dp(0.5f));
        // The left grid is drawn even with the left axis disabled, and the right grid only when
        // the left axis is off; MPAndroidChart draws grid lines for each enabled y axis and none
        // for a disabled one.
        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, !axisLeft.isEnabled());
        drawXAxis(canvas, xAxis, textHeight);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);

        canvas.save();
        canvas.clipRect(content.left, content.top - textHeight, content.right, content.bottom);
        drawData(canvas, data);
        canvas.restore();

        drawLegend(canvas, sets, legendBottom ? getHeight() - pad - dp(getExtraBottomOffset()) - legendHeight
                : pad + dp(getLegend().getYOffset()));
    }

    /** Draws the data sets, in the chart's own order. */
    protected abstract void drawData(Canvas canvas, T data);

    private void range(YAxis axis, List<DataSet<? extends Entry>> sets, YAxis.AxisDependency side, float[] out) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int pass = 0; pass < 2 && min == Float.MAX_VALUE; pass++) {
            // A side without data sets follows the data of the other side.
            for (DataSet<? extends Entry> set : sets) {
                if (pass == 1 || set.getAxisDependency() == side) {
                    for (Entry entry : set.getEntries()) {
                        min = Math.min(min, entry.getY());
                        max = Math.max(max, entry.getY());
                    }
                }
            }
        }
        if (min == Float.MAX_VALUE) {
            min = 0f;
            max = 1f;
        }
        // MPAndroidChart pads by 10 percent of max minus min, or of 2 when all values are equal:
        // values 90 to 100 give 80 to 110 here but 89 to 101 there, and all values 5 give 4.5 to
        // 5.5 here but 3.8 to 6.2 there.
        float span = Math.max(max - min, Math.abs(max) > 0 ? Math.abs(max) : 1f);
        out[0] = axis.getAxisMinimumSet() != null ? axis.getAxisMinimumSet() : min - span * 0.1f;
        out[1] = axis.getAxisMaximumSet() != null ? axis.getAxisMaximumSet() : max + span * 0.1f;
        if (out[1] <= out[0]) {
            out[1] = out[0] + 1f;
        }
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y, YAxis.AxisDependency side) {
        float[] r = side == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return content.bottom - (y - r[0]) / (r[1] - r[0]) * content.height();
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        // Without a formatter each label picks its own decimals here, one for a non-whole value
        // under 10, so 2.5 keeps one and 12.5 none; MPAndroidChart gives all labels the decimals
        // of the step, two for a step of 0.05.
        if (formatter == null) {
            formatter = new DefaultValueFormatter(Math.abs(value) < 10f && value != Math.rint(value) ? 1 : 0);
        }
        return formatter.getAxisLabel(value, axis);
    }

    private float[] steps(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        // Unless labels are forced, MPAndroidChart divides the range by the label count, not by
        // one less, and rounds the step to one significant digit, so its labels land on rounder
        // values than these.
        float step = (max - min) / (count - 1);
        if (!axis.isForceLabelsEnabled()) {
            step = Math.max(step, axis.getGranularity());
            if (axis.getGranularity() > 0f) {
                step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
            }
        }
        List<Float> values = new ArrayList<>();
        if (axis.isForceLabelsEnabled() || step <= 0f) {
            for (int i = 0; i < count; i++) {
                values.add(min + i * (max - min) / (count - 1));
            }
        } else {
            float first = (float) Math.ceil(min / step) * step;
            for (float v = first; v <= max + step * 0.001f && values.size() < 100; v += step) {
                values.add(v);
            }
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private float labelWidth(YAxis axis, float[] r) {
        float width = 0f;
        for (float value : steps(axis, r[0], r[1])) {
            width = Math.max(width, textPaint.measureText(label(axis, value)));
        }
        return width;
    }

    private float xLabelExtent(XAxis axis, float textHeight) {
        double angle = Math.toRadians(axis.getLabelRotationAngle());
        float width = 0f;
        for (float value : steps(axis, xMin, xMax)) {
            width = Math.max(width, textPaint.measureText(label(axis, value)));
        }
        return (float) (Math.abs(Math.sin(angle)) * width + Math.abs(Math.cos(angle)) * textHeight);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] r, boolean grid) {
        if (!axis.isEnabled() && !grid) {
            return;
        }
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        Paint paint = new Paint(textPaint);
        paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : steps(axis, r[0], r[1])) {
            float y = content.bottom - (value - r[0]) / (r[1] - r[0]) * content.height();
            if (grid && axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            if (axis.isEnabled()) {
                float x = leftSide ? content.left - dp(4f) : content.right + dp(4f);
                canvas.drawText(label(axis, value), x, y + paint.getTextSize() / 3f, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, XAxis axis, float textHeight) {
        boolean bottom = axis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float angle = axis.getLabelRotationAngle();
        for (float value : steps(axis, xMin, xMax)) {
            float x = px(value);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            }
            if (!axis.isEnabled()) {
                continue;
            }
            String text = label(axis, value);
            float y = bottom ? content.bottom + dp(4f) : content.top - dp(4f);
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(angle);
            Paint paint = new Paint(textPaint);
            if (angle == 0f) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, 0f, bottom ? textHeight * 0.8f : 0f, paint);
            } else {
                // Rotated labels hang from the axis, ending at it.
                paint.setTextAlign(bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, 0f, paint.getTextSize() / 3f, paint);
            }
            canvas.restore();
        }
    }

    private float legendHeight(List<DataSet<? extends Entry>> sets, float width) {
        Legend legend = getLegend();
        if (!legend.isEnabled() || legend.isDrawInsideEnabled()) {
            return 0f;
        }
        return legendRows(sets, width).size() * (textPaint.getFontSpacing() + dp(2f)) + dp(4f)
                + dp(legend.getYOffset());
    }

    /** Entries of the legend split into rows (one row, or as many as the width needs when wrapping). */
    private List<List<DataSet<? extends Entry>>> legendRows(List<DataSet<? extends Entry>> sets, float width) {
        Legend legend = getLegend();
        List<List<DataSet<? extends Entry>>> rows = new ArrayList<>();
        List<DataSet<? extends Entry>> row = new ArrayList<>();
        float used = 0f;
        for (DataSet<? extends Entry> set : sets) {
            if (set.getLabel() == null) {
                continue;
            }
            float entryWidth = legendEntryWidth(set);
            boolean newRow = legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                    || (legend.isWordWrapEnabled() && !row.isEmpty() && used + entryWidth > width);
            if (newRow && !row.isEmpty()) {
                rows.add(row);
                row = new ArrayList<>();
                used = 0f;
            }
            row.add(set);
            used += entryWidth + dp(legend.getXEntrySpace());
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private float legendEntryWidth(DataSet<? extends Entry> set) {
        return dp(getLegend().getFormSize()) + dp(5f) + textPaint.measureText(set.getLabel());
    }

    private void drawLegend(Canvas canvas, List<DataSet<? extends Entry>> sets, float top) {
        Legend legend = getLegend();
        if (!legend.isEnabled()) {
            return;
        }
        if (legend.isDrawInsideEnabled()) {
            top = content.top;
        }
        float lineHeight = textPaint.getFontSpacing() + dp(2f);
        float y = top + dp(2f);
        float form = dp(legend.getFormSize());
        for (List<DataSet<? extends Entry>> row : legendRows(sets, content.width())) {
            float rowWidth = 0f;
            for (DataSet<? extends Entry> set : row) {
                rowWidth += legendEntryWidth(set) + dp(legend.getXEntrySpace());
            }
            rowWidth -= dp(legend.getXEntrySpace());
            float x;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                x = (getWidth() - rowWidth) / 2f;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                x = content.right - rowWidth;
            } else {
                x = content.left;
            }
            for (DataSet<? extends Entry> set : row) {
                fillPaint.setColor(set.getColor());
                float formTop = y + (lineHeight - form) / 2f;
                canvas.drawRect(x, formTop, x + form, formTop + form, fillPaint);
                canvas.drawText(set.getLabel(), x + form + dp(5f), y + lineHeight * 0.75f, textPaint);
                x += legendEntryWidth(set) + dp(legend.getXEntrySpace());
            }
            y += lineHeight;
        }
    }

    /** Bars centred on their x, as wide as the data's bar width, growing from zero. */
    protected void drawBars(Canvas canvas, BarData data) {
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            fillPaint.setColor(set.getColor());
            for (BarEntry entry : set.getEntries()) {
                float top = py(entry.getY() * phaseY, set.getAxisDependency());
                float base = py(0f, set.getAxisDependency());
                canvas.drawRect(px(entry.getX() - half), Math.min(top, base), px(entry.getX() + half),
                        Math.max(top, base), fillPaint);
                if (set.isDrawValuesEnabled()) {
                    // Values sit above the bar's upper edge even for negative bars, which
                    // MPAndroidChart labels below the bar.
                    drawValue(canvas, set, entry, px(entry.getX()), Math.min(top, base) - dp(3f));
                }
            }
        }
    }

    /** Lines through the entries (straight, or smoothed for cubic mode), with a circle on each. */
    protected void drawLines(Canvas canvas, LineData data) {
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            line.setColor(set.getColor());
            line.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY() * phaseY, set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Both control points lie halfway along x at the ends' heights; MPAndroidChart
                    // aims them along the neighbouring points, scaled by the set's cubic
                    // intensity, so its curves differ.
                    float mid = (x - prevX) / 2f;
                    path.cubicTo(prevX + mid, prevY, x - mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, line);
            // Circles are always drawn, and solid; MPAndroidChart draws them only when the set
            // enables them, with a hole in each by default.
            fillPaint.setColor(set.getCircleColor());
            for (Entry entry : entries) {
                float x = px(entry.getX());
                float y = py(entry.getY() * phaseY, set.getAxisDependency());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), fillPaint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, entry, x, y - dp(set.getCircleRadius()) - dp(3f));
                }
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<? extends Entry> set, Entry entry, float x, float y) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY()), x, y, paint);
    }
}
