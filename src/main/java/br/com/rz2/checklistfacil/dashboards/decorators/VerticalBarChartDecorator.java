/*
 * Turns a ChartBar payload into a configured MPAndroidChart BarChart inside the inherited
 * cardView, and returns that chart. buildChart first shows the lock icon when the payload is
 * locked, then stops early for a network error or for no lines. Otherwise it places the points of
 * every line one after another on a shared x axis, with one label per point, and colours each
 * line's dataset by its index. When no listener is supplied, the card is stripped of its title,
 * top bar and elevation, and stretched to fill its parent.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class VerticalBarChartDecorator extends AbstractChartDecorator {
  /**
   * Source of the title, lines, flags, id and type. The constructor passes its title to the base
   * class, so a null payload fails there.
   */
  private ChartBar mPayload;
  private VerticalBarChartListener mListener;

  public VerticalBarChartDecorator(
      Context context, LinearLayout mainLayout, ChartBar payload, VerticalBarChartListener listener) {
    super(context, mainLayout, payload.getTitle());
    this.mPayload = payload;
    this.mListener = listener;
  }

  /**
   * Runs after the inline legend setup in buildChart and overrides part of it: alignment becomes
   * CENTER instead of LEFT and entry spacing becomes 7 instead of 4, while form size 8 is kept.
   */
  private void legendSettings(Legend l) {
    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    l.setDrawInside(false);
    l.setXEntrySpace(7f);
    l.setYOffset(0f);
    l.setWordWrapEnabled(true);
  }

  @Override
  public View buildChart() {
    BarChart chart = cardView.findViewById(R.id.bar_chart_new);
    ImageView lock = cardView.findViewById(R.id.image_view_lock);
    View errorView = cardView.findViewById(R.id.error_view);
    View emptyView = cardView.findViewById(R.id.empty_view);
    LinearLayout contentLayout =
        (LinearLayout) this.cardView.findViewById(R.id.chart_content_layout);
    ImageView ivInfo = (ImageView) cardView.findViewById(R.id.image_view_info);
    LinearLayout topbar = (LinearLayout) cardView.findViewById(R.id.chart_top_bar_content_layout);

    // Only shows the icon: a locked payload still goes through the error, empty and drawing steps
    // below.
    if(mPayload.isLocked()){
      lock.setVisibility(View.VISIBLE);
    }

    // The error check comes before the empty check, so an errored payload with no lines shows the
    // error view. A null return means no chart view was produced.
    if (mPayload.isHasNetworkError()) {
      errorView.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
      return null;
    }

    if (mPayload.getLines() == null || mPayload.getLines().isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);
      return null;
    }

    ArrayList<String> labels = new ArrayList<>();
    chart.getDescription().setEnabled(false);
    chart.setPinchZoom(false);
    chart.setDrawGridBackground(false);
    chart.setFitBars(true);
    // Bars grow vertically over 1500 ms.
    chart.animateY(1500);
    chart.setExtraBottomOffset(20f);


    Legend linhas = chart.getLegend();
    linhas.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
    linhas.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
    linhas.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    linhas.setDrawInside(false);
    linhas.setFormSize(8f);
    linhas.setXEntrySpace(4f);


    // Raw list because it mixes into the generic DataSet type used below; it holds one BarDataSet
    // per line.
    List datasets = new ArrayList<>();
    // l is the running x slot across all lines and ends equal to the total point count; i is the
    // line index used to pick the colour.
    int l = 0;
    int i = 0;
    for (ChartBarLine chartLine : mPayload.getLines()) {
      // k restarts at zero for every line, but x positions use l so every bar keeps its own slot
      // and lines up with its label.
      int k = 0;
      List<BarEntry> values = new ArrayList<>();
      for (ChartBarPoint point : chartLine.getPoints()) {
        // Lines with 3 and 2 points get x values 0,1,2 and then 3,4, and labels holds 5 names in
        // the same order, so IndexAxisValueFormatter finds each bar's label at index x.
        values.add(new BarEntry(l, (float) point.getValue()));
        labels.add(point.getName());
        l++;
        k++;
      }
      DataSet<BarEntry> barDataSet = new BarDataSet(values, chartLine.getTitle());
      // Zero decimal places, so values are drawn as whole numbers.
      barDataSet.setValueFormatter(new DefaultValueFormatter(0));
      barDataSet.setColor(ColorChartUtils.getColor(i));
      barDataSet.setDrawIcons(false);
      datasets.add(barDataSet);
      i++;
    }
    chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
    // Granularity 1 keeps the axis on whole slots, so no label falls between two bars.
    chart.getXAxis().setGranularity(1f);
    chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    chart.getXAxis().setLabelRotationAngle(270f);
    // Asks for one label per bar (l labels) without forcing them; rotation 270 keeps long names
    // from overlapping.
    chart.getXAxis().setLabelCount(l, false);
    chart.getAxisRight().setEnabled(false);
    chart.setDragEnabled(true);
    ArrayList myDatas = new ArrayList<>(datasets);
    BarData data = new BarData(myDatas);
    chart.setData(data);

    legendSettings(chart.getLegend());
    // The handler is set even when mListener is null, but in that case the icon is hidden below,
    // so it cannot be tapped.
    ivInfo.setOnClickListener(view -> {
      mListener.onVerticalBarChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle());
    });
    // With no listener the chart is shown as a bare full-size view: the info icon, top bar and
    // title are hidden, and the card, content and chart all take MATCH_PARENT.
    if (mListener == null) {
      ivInfo.setVisibility(View.GONE);
      topbar.setVisibility(View.GONE);

      cardView.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));

      contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));

      chart.setLayoutParams(new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));

      ivInfo.setVisibility(View.GONE);
      cardView.setElevation(0.0f);
      textViewTitle.setVisibility(View.GONE);

    }

    return chart;
  }

  @Override
  public void setChartLayoutId() {
    // Selects the vertical bar layout, whose views buildChart looks up by id.
    chartLayoutId = R.layout.chart_vertical_bar;
  }

  /**
   * Receives the chart id, type and title when the info icon is tapped.
   */
  public interface VerticalBarChartListener {
    void onVerticalBarChartClicked(int id, int type, String title);
  }
}
