/*
 * Turns a ChartDonut payload into a donut chart inside the inherited card view, or into the card's
 * error or empty state instead. After the lock icon and those checks, each piece becomes one
 * slice. A colour list built in the same loop gives slice n the colour for position n. The single
 * data set is wrapped in PieData and set on the chart, whose legend names the slices while the
 * slices draw no names. A null listener gives the full-screen layout; otherwise the info icon
 * reports the payload's id, type and title.
 */
package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.utils.ColorChartUtils;
import br.com.rz2.checklistfacil.entity.ChartDonut;
import br.com.rz2.checklistfacil.entity.ChartDonutPiece;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a donut chart card (chart type 4) from a ChartDonut payload: one slice per piece, coloured
 * by its position, and an error or empty view instead when the payload has no drawable data.
 */
public class PieChartDecorator extends AbstractChartDecorator {
    /**
     * Set once in the constructor and read on each buildChart call.
     */
    private ChartDonut mPayload;
    /**
     * Null selects full-screen mode; otherwise it receives taps on the info icon.
     */
    private PieChartListener mListener;

    public PieChartDecorator(Context context, LinearLayout mainLayout, ChartDonut payload, PieChartListener listener) {
        super(context, mainLayout, payload.getTitle());
        this.mPayload = payload;
        this.mListener = listener;
    }

    @Override
    public View buildChart() {
        PieChart chart = cardView.findViewById(R.id.pie_chart);
        ImageView lock = cardView.findViewById(R.id.image_view_lock);
        View errorView = cardView.findViewById(R.id.error_view);
        View emptyView = cardView.findViewById(R.id.empty_view);
        LinearLayout contentLayout = cardView.findViewById(R.id.chart_content_layout);
        ImageView ivInfo = cardView.findViewById(R.id.image_view_info);
        LinearLayout topbar = cardView.findViewById(R.id.chart_top_bar_content_layout);

        // Runs before the error and empty checks, so a locked card shows the lock even when it
        // draws no chart.
        if (mPayload.isLocked()) {
            lock.setVisibility(View.VISIBLE);
        }

        if (mPayload.isHasNetworkError()) {
            errorView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        // Any non-empty piece list is drawn, so pieces whose values sum to zero still reach the
        // chart.
        if (mPayload.getPieces() == null || mPayload.getPieces().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        List<PieEntry> entries = new ArrayList<>();
        // Filled in the same loop as entries, so colour n goes with slice n; the two lists must
        // keep the same length and order.
        List<Integer> colors = new ArrayList<>();
        int i = 0;
        for (ChartDonutPiece piece : mPayload.getPieces()) {
            // The slice's size comes from the piece's value, and its name is the text the legend
            // shows for it.
            entries.add(new PieEntry(piece.getValue(), piece.getName()));
            colors.add(ColorChartUtils.getColor(i));
            i++;
        }
        // The data set itself carries no label, because the legend lists the slices by their entry
        // names.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Slice values are printed with no decimal places.
        dataSet.setValueFormatter(new DefaultValueFormatter(0));

        chart.getDescription().setEnabled(false);
        // The hole is what turns the pie into a donut.
        chart.setDrawHoleEnabled(true);
        // Names stay off the slices and appear only in the legend below the chart.
        chart.setDrawEntryLabels(false);
        chart.animateY(1500);
        chart.setData(new PieData(dataSet));

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);

        // Without a listener (the full-screen view) the card fills its parent and drops its title
        // and top bar.
        if (mListener == null) {
            topbar.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
            cardView.setElevation(0.0f);
            cardView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            chart.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Only this branch sets a click handler on the info icon; buildChart gives it none in
            // full-screen mode.
            ivInfo.setOnClickListener(view ->
                    mListener.onPieChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle()));
        }

        return chart;
    }

    @Override
    public void setChartLayoutId() {
        // The chosen layout must hold every id that buildChart looks up, including the pie_chart
        // view.
        chartLayoutId = R.layout.chart_pie;
    }

    /**
     * Callback for the info icon, given the payload's id, type and title.
     */
    public interface PieChartListener {
        void onPieChartClicked(int id, int type, String title);
    }
}
