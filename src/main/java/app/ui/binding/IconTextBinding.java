package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the info bottom sheet (fragment_info_bottom_sheet_dialog): the rounded container that
 * holds the icon and the text.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
