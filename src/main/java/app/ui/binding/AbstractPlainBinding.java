/*
 * Abstract binding base with no view fields; its constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class AbstractPlainBinding extends androidx.databinding.ViewDataBinding {

    protected AbstractPlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
