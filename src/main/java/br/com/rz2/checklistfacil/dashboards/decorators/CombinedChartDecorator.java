package br.com.rz2.checklistfacil.dashboards.decorators;

import Nd.e_2;
import Nd.h_2;

import Od.a_2;
import Od.b_2;
import Od.c_2;
import Od.m_2;
import Od.o_2;
import Od.p_2;
import Od.q_2;

import Pd.g_2;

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

import java.util.ArrayList;
import java.util.List;

public class CombinedChartDecorator extends AbstractChartDecorator {
    private List<String> labels = new ArrayList<>();
    private ChartCombo mPayload;
    private CombinedChartListener mListener;

    public interface CombinedChartListener {
        void onCombinedChartClicked(int questionId, int questionType, String title);
    }

    public CombinedChartDecorator(Context context, LinearLayout containerView, ChartCombo sChart, CombinedChartListener listener) {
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

        if (mPayload.isLocked()) {
            imageLock.setVisibility(View.VISIBLE);
        }

        if (mPayload.isHasNetworkError() ) {
            viewError.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            return null;
        }

        if (mPayload.getCombo() == null || mPayload.getCombo().getBar() == null || mPayload.getCombo().getLine() == null ||
                mPayload.getCombo().getBar().getPoints() == null || mPayload.getCombo().getBar().getPoints().isEmpty() ||
                mPayload.getCombo().getLine().getPoints() == null || mPayload.getCombo().getLine().getPoints().isEmpty()) {
            viewEmpty.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            return null;
        }

        m_2 data = new m_2();
        data.E(generateLineData(mPayload.getCombo().getLine()));
        data.D(generateBarData(mPayload.getCombo().getBar()));


        combinedChart.f(500);
        combinedChart.getDescription().g(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);


        // draw bars behind lines
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        Nd.a_2 rightAxis = combinedChart.getAxisRight();
        rightAxis.G(true);
        rightAxis.E(0f);
        // the right axis shows no value labels
        rightAxis.M(new g_2() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        Nd.a_2 leftAxis = combinedChart.getAxisLeft();
        leftAxis.G(true);
        leftAxis.E(0f);

        List<String> labels = new ArrayList<>();
        for (ChartComboBarPoint point : mPayload.getCombo().getBar().getPoints()) {
            labels.add(point.getName());
        }

        Nd.g_2 xAxis = combinedChart.getXAxis();
        xAxis.R(Nd.g_2.a_2.BOTTOM);
        xAxis.E(0f);
        xAxis.Q(270f);
        xAxis.J(labels.size(), false);
        xAxis.M(new MyValueFormatter(labels));
        xAxis.D(data.n() + 0.35f);
        xAxis.E(-0.35f);
        xAxis.G(false);

        combinedChart.setData(data);
        combinedChart.invalidate();

        e_2 legend = combinedChart.getLegend();
        legendSettings(legend);

        imgBtnMaximize.setOnClickListener((v) -> {
            mListener.onCombinedChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle());
        });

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
        return (float) (Math.random() * range) + startsfrom;
    }


    private p_2 generateLineData(ChartComboLine line) {

        p_2 d = new p_2();

        ArrayList<o_2> entries = new ArrayList<o_2>();

        int x = 0;
        for (ChartComboLinePoint point: line.getPoints()) {
            entries.add(new o_2(x, (float) point.getValue()));
            x++;
        }

        q_2 set = new q_2(entries, line.getTitle());
        set.z0(Color.rgb(187, 0, 189));
        set.L0(2.5f);
        set.N0(Color.rgb(187, 0, 189));
        set.O0(5f);
        set.K0(Color.rgb(187, 0, 189));
        set.P0(q_2.a_2.CUBIC_BEZIER);
        set.C0(true);
        set.u(10f);
        set.D0(Color.rgb(187, 0, 189));
        set.y0(h_2.a_2.RIGHT);
        d.a(set);

        return d;
    }

    private a_2 generateBarData(ChartComboBar bar) {

        ArrayList<c_2> entries = new ArrayList<>();

        int x = 0;
        for (ChartComboBarPoint point : bar.getPoints()) {
            entries.add(new c_2(x, (float) point.getValue()));
            labels.add(point.getName());
            x++;
        }

        b_2 set = new b_2(entries, bar.getTitle());
        set.z0(Color.rgb(0, 182, 250));
        set.D0(Color.rgb(0, 182, 250));
        set.u(10f);
        set.y0(h_2.a_2.LEFT);

        float barWidth = 0.45f;

        a_2 d = new a_2(set);
        d.z(barWidth);

        return d;
    }


    @Override
    public void setChartLayoutId() {
        this.chartLayoutId = R.layout.d_combined_chart_layout;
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

    private static class MyValueFormatter extends g_2 {
        private List<String> values;

        public MyValueFormatter(List<String> values) {
            this.values = values;
        }

        @Override
        public String getAxisLabel(float value, Nd.a_2 axis) {
            try {
                return values.get(Math.round(value));
            }
            catch (Exception e) {
                return "";
            }
        }
    }
}
