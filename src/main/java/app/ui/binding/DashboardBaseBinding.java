/*
 * Abstract holder for a dashboard screen's views: the included common action bar binding, an
 * action button, five cards each paired with an image, six text views, a label, two content
 * layouts and a plain header View. The constructor copies the views it is given into final public
 * fields and does nothing else. A concrete subclass such as DashboardBinding maps the layout and
 * decides which view goes to which parameter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class DashboardBaseBinding extends ViewDataBinding {

    /**
     * This is the included layout's own binding object, not a view; the bar's widgets are reached
     * through it.
     */
    public final CommonActionBarBinding commonActionBar;

    public final Button actionButton;

    public final CardView cardFirst;

    public final CardView cardSecond;

    public final CardView cardThird;

    public final CardView cardFourth;

    public final CardView cardFifth;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final ImageView imageFifth;

    public final LinearLayout layoutContentHome1;

    /**
     * Filled from the contentLayout parameter, which comes after the five images.
     * layoutContentHome1 comes from the second parameter.
     */
    public final LinearLayout contentLayout;

    /**
     * Typed only as View, so callers needing a specific widget type must cast it.
     */
    public final View headerContentView;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final TextView textSixth;

    public final TextView textFifth;

    public final TextView labelText;

    /**
     * Constructor parameters are not in field order: layoutContentHome comes second but is stored
     * as layoutContentHome1, and textFifth precedes the item 5 text view. Subclasses must
     * pass views in this parameter order, not the field order.
     */
    protected DashboardBaseBinding(Object bindingComponent,
                                   View root, int localFieldCount, 
                                   CommonActionBarBinding commonActionBar, LinearLayout layoutContentHome, 
                                   TextView labelText, Button actionButton,
                                    CardView cardFirst, CardView cardSecond,
                                    CardView cardThird, CardView cardFourth,
                                    CardView cardFifth, ImageView imageFirst,
                                    ImageView imageSecond, ImageView imageThird,
                                    ImageView imageFourth, ImageView imageFifth,
                                    LinearLayout contentLayout, View headerContentView,
                                    TextView textFirst, TextView textSecond, 
                                    TextView textThird, TextView textFourth, 
                                    TextView textFifth, TextView textSixth) {
        super(bindingComponent, root, localFieldCount);
        this.commonActionBar = commonActionBar;
        layoutContentHome1 = layoutContentHome;
        // Each assignment is a plain store, so the order here differs from the parameter order
        // without any effect.
        this.headerContentView = headerContentView;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.contentLayout = contentLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        // textSixth takes the last parameter, one place after textFifth.
        this.textSixth = textSixth;
    }
}
