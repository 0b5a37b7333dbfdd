/*
 * Abstract holder for a row made of a root layout, an icon and two text views, a label and a
 * value, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final ImageView iconImage;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * Mapping is positional: layoutLocation is the root, ivIcon the icon, tvTitle the label and
     * tvDetails the value.
     */
    protected IconTextRowBinding(Object bindingComponent,
                                 View root, int localFieldCount, LinearLayout layoutLocation,
                                 ImageView ivIcon, TextView tvTitle, TextView tvDetails) {
        super(bindingComponent, root, localFieldCount);
        rootLayout = layoutLocation;
        iconImage = ivIcon;
        labelText = tvTitle;
        valueText = tvDetails;
    }
}
