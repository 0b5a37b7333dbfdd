package br.com.rz2.checklistfacil.dashboards.decorators;

import Nd.e_2;
import Nd.g_2;

import Od.a_2;
import Od.b_2;
import Od.c_2;
import Od.f_2;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a vertical bar chart card from a ChartBar payload, showing an error or empty view instead
 * when the payload has no drawable data.
 */
public class VerticalBarChartDecorator extends AbstractChartDecorator {
  private ChartBar mPayload;
  private VerticalBarChartListener mListener;

  public VerticalBarChartDecorator(
      Context context, LinearLayout mainLayout, ChartBar payload, VerticalBarChartListener listener) {
    super(context, mainLayout, payload.getTitle());
    this.mPayload = payload;
    this.mListener = listener;
  }

  private void legendSettings(e_2 l) {
    l.K(e_2.f_2.BOTTOM);
    l.I(e_2.d_2.CENTER);
    l.J(e_2.e_3.HORIZONTAL);
    l.F(false);
    l.M(7f);
    l.h(0f);
    l.L(true);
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

    // The lock icon is only ever made visible here, so an unlocked payload keeps whatever
    // visibility the layout declares.
    if(mPayload.isLocked()){
      lock.setVisibility(View.VISIBLE);
    }

    // A network error takes precedence over empty data, and returning null tells the caller no
    // chart view was produced.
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
    chart.getDescription().g(false);
    chart.setPinchZoom(false);
    chart.setDrawGridBackground(false);
    chart.setFitBars(true);
    chart.f(1500);
    chart.setExtraBottomOffset(20f);


    e_2 linhas = chart.getLegend();
    linhas.K(e_2.f_2.BOTTOM);
    linhas.I(e_2.d_2.LEFT);
    linhas.J(e_2.e_3.HORIZONTAL);
    linhas.F(false);
    linhas.H(8f);
    linhas.M(4f);


    // Each ChartBarLine becomes one data set, colored by its position i, so line order decides
    // color.
    List datasets = new ArrayList<>();
    int l = 0;
    int i = 0;
    for (ChartBarLine chartLine : mPayload.getLines()) {
      // k restarts at zero for every line, so bars of different lines share x positions while
      // labels keep growing across all lines.
      int k = 0;
      List<c_2> values = new ArrayList<>();
      for (ChartBarPoint point : chartLine.getPoints()) {
        values.add(new c_2(k, (float) point.getValue()));
        labels.add(point.getName());
        // l counts every point of every line; with two lines of three points it ends at 6 and
        // becomes the x-axis label count.
        l++;
        k++;
      }
      f_2<c_2> barDataSet = new b_2(values, chartLine.getTitle());
      barDataSet.n0(new Pd.c_2(0));
      barDataSet.z0(ColorChartUtils.getColor(i));
      barDataSet.B0(false);
      datasets.add(barDataSet);
      i++;
    }
    chart.getXAxis().M(new Pd.e_2(labels));
    chart.getXAxis().H(1f);
    chart.getXAxis().R(g_2.a_2.BOTTOM);
    chart.getXAxis().Q(270f);
    chart.getXAxis().J(l, false);
    chart.getAxisRight().g(false);
    chart.setDragEnabled(true);
    ArrayList myDatas = new ArrayList<>(datasets);
    a_2 data = new a_2(myDatas);
    chart.setData(data);

    legendSettings(chart.getLegend());
    // The click listener is attached before the null check below, which hides the info icon when
    // there is no listener.
    ivInfo.setOnClickListener(view -> {
      mListener.onVerticalBarChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle());
    });
    // Without a listener the card fills its parent and drops its title, top bar and elevation.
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
    chartLayoutId = R.layout.chart_vertical_bar;
  }

  public interface VerticalBarChartListener {
    void onVerticalBarChartClicked(int id, int type, String title);
  }
}
