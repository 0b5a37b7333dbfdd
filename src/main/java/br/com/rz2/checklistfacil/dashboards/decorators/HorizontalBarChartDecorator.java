/*
 * Turns a ChartBar payload into a horizontal bar chart inside the inherited card view, or into the
 * card's error or empty state instead. buildChart finds its views by id, shows the lock icon
 * first, then returns before any chart setup if there is a network error or there are no lines.
 * Each line becomes one coloured bar data set, and its points take x indexes that keep rising
 * across all lines. One shared label list maps each of those indexes to a point name. A null
 * listener gives the full-screen layout; otherwise the info icon reports the payload's id, type
 * and title.
 */
package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.utils.ColorChartUtils;
import br.com.rz2.checklistfacil.entity.ChartBar;
import br.com.rz2.checklistfacil.entity.ChartBarLine;
import br.com.rz2.checklistfacil.entity.ChartBarPoint;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a horizontal bar chart card (chart type 1) from a ChartBar payload, the same way the
 * vertical bar card does: one data set per line, coloured by its position, and an error or empty
 * view instead when the payload has no drawable data.
 */
public class HorizontalBarChartDecorator extends AbstractChartDecorator {
  /**
   * Set once in the constructor and read on each buildChart call.
   */
  private ChartBar mPayload;
  /**
   * Null selects full-screen mode; otherwise it receives taps on the info icon.
   */
  private HorizontalBarChartListener mListener;

  public HorizontalBarChartDecorator(
      Context context, LinearLayout mainLayout, ChartBar payload, HorizontalBarChartListener listener) {
    super(context, mainLayout, payload.getTitle());
    this.mPayload = payload;
    this.mListener = listener;
  }

  @Override
  public View buildChart() {
    HorizontalBarChart chart = cardView.findViewById(R.id.horizontal_bar_chart);
    ImageView lock = cardView.findViewById(R.id.image_view_lock);
    View errorView = cardView.findViewById(R.id.error_view);
    View emptyView = cardView.findViewById(R.id.empty_view);
    LinearLayout contentLayout = cardView.findViewById(R.id.chart_content_layout);
    ImageView ivInfo = cardView.findViewById(R.id.image_view_info);
    LinearLayout topbar = cardView.findViewById(R.id.chart_top_bar_content_layout);

    // Runs before the error and empty checks, so a locked card shows the lock even when it draws
    // no chart.
    if (mPayload.isLocked()) {
      lock.setVisibility(View.VISIBLE);
    }

    if (mPayload.isHasNetworkError()) {
      errorView.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
      // Null tells the caller that no chart view was built; the chart in the layout is left
      // without data.
      return null;
    }

    // A payload whose lines are present but hold no points passes this check and gets a chart with
    // no bars.
    if (mPayload.getLines() == null || mPayload.getLines().isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
      return null;
    }

    chart.getDescription().setEnabled(false);
    chart.setPinchZoom(false);
    chart.setDrawGridBackground(false);
    chart.setFitBars(true);
    chart.animateY(1500);

    ArrayList<String> labels = new ArrayList<>();
    List<BarDataSet> datasets = new ArrayList<>();
    // Position of the line in the payload, used to pick its colour.
    int i = 0;
    for (ChartBarLine chartLine : mPayload.getLines()) {
      int k = 0;
      List<BarEntry> values = new ArrayList<>();
      for (ChartBarPoint point : chartLine.getPoints()) {
        // The x index is the number of labels so far, so bars of different lines never share a
        // slot: line A with two points and line B with one put A at 0 and 1 and B at 2, with
        // labels holding A's two names and then B's one.
        values.add(new BarEntry(labels.size(), (float) point.getValue()));
        labels.add(point.getName());
        k++;
      }
      BarDataSet barDataSet = new BarDataSet(values, chartLine.getTitle());
      // Bar values are printed with no decimal places.
      barDataSet.setValueFormatter(new DefaultValueFormatter(0));
      barDataSet.setColor(ColorChartUtils.getColor(i));
      barDataSet.setDrawIcons(false);
      datasets.add(barDataSet);
      i++;
    }
    // Label n names the bar at x = n, which holds only because labels and x indexes grow together
    // in the loop above.
    chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
    // Keeps axis steps at whole indexes, so each step lands on exactly one label.
    chart.getXAxis().setGranularity(1f);
    chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    // Asks for one label per bar without forcing it, so the chart may draw fewer labels when they
    // do not fit.
    chart.getXAxis().setLabelCount(labels.size(), false);
    chart.getAxisRight().setEnabled(false);
    chart.setData(new BarData(datasets));

    Legend legend = chart.getLegend();
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    legend.setDrawInside(false);
    legend.setWordWrapEnabled(true);

    // Without a listener (the full-screen view) the card fills its parent and drops its title and
    // top bar.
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
          mListener.onHorizontalBarChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle()));
    }

    return chart;
  }

  @Override
  public void setChartLayoutId() {
    // The chosen layout must hold every id that buildChart looks up, including the
    // horizontal_bar_chart view.
    chartLayoutId = R.layout.chart_horizontal_bar;
  }

  /**
   * Callback for the info icon, given the payload's id, type and title.
   */
  public interface HorizontalBarChartListener {
    void onHorizontalBarChartClicked(int id, int type, String title);
  }
}
