/*
 * Abstract binding base for a row layout with a container and a label; the protected constructor
 * stores the two views a subclass found, such as ItemHeaderBinding2, in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractItemRowBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rowContainer;
    public final TextView rowLabel;

    protected AbstractItemRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rowContainer, TextView rowLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rowContainer = rowContainer;
        this.rowLabel = rowLabel;
    }
}
