/*
 * Holds two LinearLayouts and two text views of a two-column layout, each set once by a subclass
 * constructor after ViewDataBinding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoColumnBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Both pairs share a type, so swapping header and footer, or title and value, still compiles;
     * subclasses must pass them in this order.
     */
    protected TwoColumnBinding(Object bindingRefs, View view, int localFieldCount,
                               LinearLayout headerLayout, LinearLayout footerLayout,
                               TextView titleText, TextView valueText) {
        super(bindingRefs, view, localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
