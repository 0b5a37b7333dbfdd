package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ChartGauge;
import br.com.rz2.checklistfacil.entity.ChartGaugeZone;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a gauge card (chart type 5) from a ChartGauge payload: the zones become coloured sections
 * of the speedometer, each ending at its max, the last zone's max is the end of the scale, and the
 * needle goes to the value. withTremble makes the needle tremble around the value.
 */
public class SpeedometerChartDecorator extends AbstractChartDecorator {
    private ChartGauge mPayload;
    private boolean mWithTremble;
    private SpeedometerChartListener mListener;

    public SpeedometerChartDecorator(Context context, LinearLayout mainLayout, ChartGauge payload,
                                     boolean withTremble, SpeedometerChartListener listener) {
        super(context, mainLayout, payload.getTitle());
        this.mPayload = payload;
        this.mWithTremble = withTremble;
        this.mListener = listener;
    }

    @Override
    public View buildChart() {
        SpeedView speedView = cardView.findViewById(R.id.speed_view);
        ImageView lock = cardView.findViewById(R.id.image_view_lock);
        View errorView = cardView.findViewById(R.id.error_view);
        View emptyView = cardView.findViewById(R.id.empty_view);
        LinearLayout contentLayout = cardView.findViewById(R.id.chart_content_layout);
        ImageView ivInfo = cardView.findViewById(R.id.image_view_info);
        LinearLayout topbar = cardView.findViewById(R.id.chart_top_bar_content_layout);

        if (mPayload.isLocked()) {
            lock.setVisibility(View.VISIBLE);
        }

        if (mPayload.isHasNetworkError()) {
            errorView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        if (mPayload.getZones() == null || mPayload.getZones().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        double max = 0;
        for (ChartGaugeZone zone : mPayload.getZones()) {
            max = Math.max(max, zone.getMax());
        }
        // A scale that ends at 0 or below has no room for sections; the card shows as empty.
        if (max <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        List<Section> sections = new ArrayList<>();
        double start = 0;
        for (ChartGaugeZone zone : mPayload.getZones()) {
            sections.add(new Section((float) (start / max), (float) (zone.getMax() / max), Color.parseColor(zone.getColor())));
            start = zone.getMax();
        }
        speedView.clearSections();
        speedView.addSections(sections);
        speedView.setMaxSpeed((float) max);
        speedView.setWithTremble(mWithTremble);
        speedView.speedTo((float) mPayload.getValue());

        // Without a listener (the full-screen view) the card fills its parent and drops its title
        // and top bar.
        if (mListener == null) {
            topbar.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
            cardView.setElevation(0.0f);
            cardView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ivInfo.setOnClickListener(view ->
                    mListener.onSpeedometerChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle()));
        }

        return speedView;
    }

    @Override
    public void setChartLayoutId() {
        chartLayoutId = R.layout.chart_speedometer;
    }

    public interface SpeedometerChartListener {
        void onSpeedometerChartClicked(int id, int type, String title);
    }
}
