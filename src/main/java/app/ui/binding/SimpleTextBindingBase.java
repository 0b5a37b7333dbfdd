/*
 * Abstract base exposing a container layout and a title text view as public final fields, filled
 * in by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBindingBase extends ViewDataBinding {

    /**
     * The same view as the binding's root in the subclass shown.
     */
    public final LinearLayout listContainer;
    public final TextView titleText;

    protected SimpleTextBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout listContainer, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
        this.titleText = titleText;
    }
}
