package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the area sheet row (item_icon_value): the area name, the action plan icon and label, and the validation arrow.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {
    public final View arrow;
    public final View container;
    public final TextView count;
    public final ImageView icon;
    public final TextView label;
    public final View row;

    protected ContentBaseBinding(Object bindingRefs, View view, int localFieldCount, View arrow, View container, TextView count, ImageView icon, TextView label, View row) {
        super(bindingRefs, view, localFieldCount);
        this.arrow = arrow;
        this.container = container;
        this.count = count;
        this.icon = icon;
        this.label = label;
        this.row = row;
    }
}
