/*
 * Base for bindings that expose no views, with factories that inflate one fixed layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {
    protected SimpleBinding(Object bindingRefs, View view, int localFieldCount) {
        super(bindingRefs, view, localFieldCount);
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as bindingRefs.
     */
    public static SimpleBinding inflate(LayoutInflater inflater) {
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleBinding inflateWithOwner(LayoutInflater inflater, Object bindingRefs) {
        // Passes a null parent with attach set to false, so the root is not added to any view
        // group; the cast holds only if the framework maps this layout to a SimpleBinding
        // subclass.
        return (SimpleBinding) inflateInternal(inflater, 2131558493, null, false, bindingRefs);
    }
}
