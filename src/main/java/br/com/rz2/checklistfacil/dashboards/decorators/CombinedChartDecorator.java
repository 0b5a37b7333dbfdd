/*
 * Builds a dashboard card holding a combined bar-and-line chart from a ChartCombo. The superclass
 * constructor inflates the layout, sets the title and adds the card before mPayload and mListener
 * are assigned, so buildChart must be called after construction. buildChart ends in one of three
 * outcomes: a network error view, an empty view when either series is missing or empty, or the
 * configured chart. Bars are plotted on the left axis and the line on the right, both placed by
 * point order, with the bar names as x-axis labels.
 */
package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ChartCombo;
import br.com.rz2.checklistfacil.entity.ChartComboBar;
import br.com.rz2.checklistfacil.entity.ChartComboBarPoint;
import br.com.rz2.checklistfacil.entity.ChartComboLine;
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartDecorator extends AbstractChartDecorator {
    /**
     * Receives bar names as generateBarData walks the bar points.
     */
    private List<String> labels = new ArrayList<>();
    private ChartCombo mPayload;
    private CombinedChartListener mListener;

    public interface CombinedChartListener {
        void onCombinedChartClicked(int questionId, int questionType, String title);
    }

    public CombinedChartDecorator(Context context, LinearLayout containerView, ChartCombo sChart, CombinedChartListener listener) {
        // The title is read here, so sChart must not be null.
        super(context, containerView, sChart.getTitle());
        mListener = listener;
        mPayload = sChart;
    }


    @Override
    public View buildChart() {
        final CombinedChart combinedChart = cardView.findViewById(R.id.d_combined_chart);
        ImageView imageLock = cardView.findViewById(R.id.d_lock_img);
        View viewError = cardView.findViewById(R.id.d_error_view);
        View viewEmpty = cardView.findViewById(R.id.d_empty_view);
        LinearLayout ll = cardView.findViewById(R.id.layout_content);
        ImageView imgBtnMaximize = cardView.findViewById(R.id.d_maximize_chart_btn);
        LinearLayout headerLayout = (LinearLayout) cardView.findViewById(R.id.headerLayout);

        // The lock icon shows alongside whichever outcome follows.
        if (mPayload.isLocked()) {
            imageLock.setVisibility(View.VISIBLE);
        }

        // The error view takes priority over the empty view; both paths return null, so callers
        // must handle a null view.
        if (mPayload.isHasNetworkError() ) {
            viewError.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            return null;
        }

        // Both series need at least one point; a single empty series hides the whole chart.
        if (mPayload.getCombo() == null || mPayload.getCombo().getBar() == null || mPayload.getCombo().getLine() == null ||
                mPayload.getCombo().getBar().getPoints() == null || mPayload.getCombo().getBar().getPoints().isEmpty() ||
                mPayload.getCombo().getLine().getPoints() == null || mPayload.getCombo().getLine().getPoints().isEmpty()) {
            viewEmpty.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            return null;
        }

        CombinedData data = new CombinedData();
        // Line and bar data share one CombinedData; their x positions line up because both count
        // from zero in point order.
        data.setData(generateLineData(mPayload.getCombo().getLine()));
        data.setData(generateBarData(mPayload.getCombo().getBar()));


        combinedChart.animateY(500);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);


        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        AxisBase rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        // the right axis shows no value labels
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // The left axis carries the bars and also starts at zero, so bar heights share a common
        // base.
        AxisBase leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);

        // Labels come only from bar points, so line point names never show; label i sits under x =
        // i.
        List<String> labels = new ArrayList<>();
        for (ChartComboBarPoint point : mPayload.getCombo().getBar().getPoints()) {
            labels.add(point.getName());
        }

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(270f);
        // One label per bar, without forcing evenly spaced values.
        xAxis.setLabelCount(labels.size(), false);
        xAxis.setValueFormatter(new MyValueFormatter(labels));
        // The x range is padded by 0.35 on each side: with three bars (x 0 to 2) it spans -0.35 to
        // 2.35, leaving room for the 0.45-wide bars at both ends. The minimum set below replaces
        // the 0 set above.
        xAxis.setAxisMaximum(data.getXMax() + 0.35f);
        xAxis.setAxisMinimum(-0.35f);
        xAxis.setDrawGridLines(false);

        combinedChart.setData(data);
        combinedChart.invalidate();

        Legend legend = combinedChart.getLegend();
        legendSettings(legend);

        imgBtnMaximize.setOnClickListener((v) -> {
            mListener.onCombinedChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle());
        });

        // Without a listener the card is shown as a standalone chart at full size, with no header,
        // title, maximize button or elevation.
        if(mListener == null) {
            imgBtnMaximize.setVisibility(View.GONE);
            headerLayout.setVisibility(View.GONE);
            cardView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imgBtnMaximize.setVisibility(View.GONE);
            cardView.setElevation(0);
            textViewTitle.setVisibility(View.GONE);
        }

        return combinedChart;
    }



    protected float getRandom(float range, float startsfrom) {
        // Returns a value in [startsfrom, startsfrom + range).
        return (float) (Math.random() * range) + startsfrom;
    }


    private LineData generateLineData(ChartComboLine line) {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        int x = 0;
        for (ChartComboLinePoint point: line.getPoints()) {
            // x counts points from zero, so line point i sits over bar i.
            entries.add(new Entry(x, (float) point.getValue()));
            x++;
        }

        LineDataSet set = new LineDataSet(entries, line.getTitle());
        set.setColor(Color.rgb(187, 0, 189));
        set.setLineWidth(2.5f);
        set.setCircleColor(Color.rgb(187, 0, 189));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(187, 0, 189));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(Color.rgb(187, 0, 189));
        // Line values are scaled on the right axis, independent of bar heights.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        d.addDataSet(set);

        return d;
    }

    private BarData generateBarData(ChartComboBar bar) {

        ArrayList<BarEntry> entries = new ArrayList<>();

        int x = 0;
        for (ChartComboBarPoint point : bar.getPoints()) {
            entries.add(new BarEntry(x, (float) point.getValue()));
            labels.add(point.getName());
            x++;
        }

        BarDataSet set = new BarDataSet(entries, bar.getTitle());
        set.setColor(Color.rgb(0, 182, 250));
        set.setValueTextColor(Color.rgb(0, 182, 250));
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Width is in x units; with bars one unit apart, 0.45 leaves a 0.55 gap between
        // neighbours.
        float barWidth = 0.45f;

        BarData d = new BarData(set);
        d.setBarWidth(barWidth);

        return d;
    }


    @Override
    public void setChartLayoutId() {
        this.chartLayoutId = R.layout.d_combined_chart_layout;
    }


    private void legendSettings(Legend l) {
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend is drawn below the plot area, outside it, and wraps when its entries don't
        // fit on one line.
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYOffset(0f);
        l.setWordWrapEnabled(true);
    }

    /**
     * Turns x-axis positions into bar names by list index.
     */
    private static class MyValueFormatter extends ValueFormatter {
        private List<String> values;

        public MyValueFormatter(List<String> values) {
            this.values = values;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            try {
                // Rounds the axis value to the nearest index, so 1.6 shows label 2; an index
                // outside the list, such as 3 with three labels, throws and shows an empty label.
                return values.get(Math.round(value));
            }
            catch (Exception e) {
                return "";
            }
        }
    }
}
