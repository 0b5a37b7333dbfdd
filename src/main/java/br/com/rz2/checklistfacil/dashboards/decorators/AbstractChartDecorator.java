/*
 * Base for dashboard chart cards: each constructor inflates the subclass's layout into a styled
 * CardView and appends it to the given container. The steps run in a fixed order:
 * setChartLayoutId, createCard, buildTitle when a title is given, then finishCard. The card is
 * therefore already in the container before the subclass constructor body runs. buildChart is left
 * for the caller to invoke afterwards.
 */
package br.com.rz2.checklistfacil.dashboards.decorators;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.dashboards.interfaces.ChartCreatorInterface;

public abstract class AbstractChartDecorator implements ChartCreatorInterface {
    protected TextView textViewTitle;
    private LinearLayout containerView;
    private Context context;
    protected int chartLayoutId;
    protected CardView cardView;

    public AbstractChartDecorator(Context context, LinearLayout containerView) {
         this.context = context;
         this.containerView = containerView;

         // Runs before subclass fields are assigned, so setChartLayoutId may only set
         // chartLayoutId and must not read subclass state.
         setChartLayoutId();
         createCard();
         finishCard();
    }

    public AbstractChartDecorator(Context context, LinearLayout containerView, String title) {
        this.context = context;
        this.containerView = containerView;

        setChartLayoutId();
        createCard();
        buildTitle(title);
        finishCard();
    }

    @Override
    public void buildTitle(String title) {
        // The layout chosen by setChartLayoutId must contain d_title_txt.
        textViewTitle = cardView.findViewById(R.id.d_title_txt);
        textViewTitle.setText(title);
    }

    @Override
    public void createCard() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, not dp.
        layoutParams.setMargins(32,16,32,16);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.CardViewStyle);
        CardView cardView1 = new CardView(contextThemeWrapper);
        cardView1.setLayoutParams(layoutParams);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into the card attaches the layout as its child, so later lookups go through
        // cardView.
        layoutInflater.inflate(chartLayoutId, cardView1);

        this.cardView = cardView1;
    }

    @Override
    public void finishCard() {
        this.containerView.addView(cardView);
    }

    @Override
    public abstract View buildChart();
    @Override
    public abstract void setChartLayoutId();
}
