/*
 * Shows a ChartNumber payload's value as text in the inherited card view, or the card's error or
 * empty state instead. buildChart shows the lock icon first, returns null on a network error or a
 * missing value, and otherwise sets the text and returns the text view. A null listener gives the
 * full-screen layout, where only the card itself is resized; otherwise the info icon reports the
 * payload's id, type and title.
 */
package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ChartNumber;

/**
 * Builds a number card (chart type 6) from a ChartNumber payload: the value as the server formats
 * it, or an error or empty view instead when there is no value.
 */
public class NumberChartDecorator extends AbstractChartDecorator {
    private ChartNumber mPayload;
    private NumberChartListener mListener;

    public NumberChartDecorator(Context context, LinearLayout mainLayout, ChartNumber payload, NumberChartListener listener) {
        super(context, mainLayout, payload.getTitle());
        this.mPayload = payload;
        this.mListener = listener;
    }

    @Override
    public View buildChart() {
        TextView textValue = cardView.findViewById(R.id.text_view_number_value);
        ImageView lock = cardView.findViewById(R.id.image_view_lock);
        View errorView = cardView.findViewById(R.id.error_view);
        View emptyView = cardView.findViewById(R.id.empty_view);
        LinearLayout contentLayout = cardView.findViewById(R.id.chart_content_layout);
        ImageView ivInfo = cardView.findViewById(R.id.image_view_info);
        LinearLayout topbar = cardView.findViewById(R.id.chart_top_bar_content_layout);

        // Runs before the error and empty checks, so a locked card shows the lock even with no
        // value.
        if (mPayload.isLocked()) {
            lock.setVisibility(View.VISIBLE);
        }

        if (mPayload.isHasNetworkError()) {
            errorView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        // The value is a string, and a zero-length one counts as missing just as null does.
        if (mPayload.getValue() == null || mPayload.getValue().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            return null;
        }

        // The text is shown as given, with no parsing or rounding.
        textValue.setText(mPayload.getValue());

        // Without a listener (the full-screen view) the card fills its parent and drops its title
        // and top bar.
        if (mListener == null) {
            // Unlike the chart cards, only the card gets full-size layout params here; the content
            // layout and text view keep theirs.
            topbar.setVisibility(View.GONE);
            textViewTitle.setVisibility(View.GONE);
            cardView.setElevation(0.0f);
            cardView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            ivInfo.setOnClickListener(view ->
                    mListener.onNumberChartClicked(mPayload.getId(), mPayload.getType(), mPayload.getTitle()));
        }

        return textValue;
    }

    @Override
    public void setChartLayoutId() {
        // The chosen layout must hold every id that buildChart looks up, including
        // text_view_number_value.
        chartLayoutId = R.layout.chart_number;
    }

    /**
     * Callback for the info icon, given the payload's id, type and title.
     */
    public interface NumberChartListener {
        void onNumberChartClicked(int id, int type, String title);
    }
}
