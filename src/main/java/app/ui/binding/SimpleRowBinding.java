/*
 * Holds a row's root LinearLayout and message text view, both set once by a subclass constructor
 * after ViewDataBinding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView messageText;

    protected SimpleRowBinding(Object bindingRefs, View view, int localFieldCount,
                               LinearLayout rootLayout, TextView messageText) {
        super(bindingRefs, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
}
