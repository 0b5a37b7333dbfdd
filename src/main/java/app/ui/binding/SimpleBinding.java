package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.f_2;
import androidx.databinding.g_2;

/**
 * Base type for a layout with no exposed views.
 */
public abstract class SimpleBinding extends g_2 {
    protected SimpleBinding(Object bindingRefs, View view, int localFieldCount) {
        super(bindingRefs, view, localFieldCount);
    }

    /**
     * Calls f_2.e() before inflating, and passes null as bindingRefs.
     */
    public static SimpleBinding inflate(LayoutInflater inflater) {
        f_2.e();
        return inflateWithOwner(inflater, null);
    }

    public static SimpleBinding inflateWithOwner(LayoutInflater inflater, Object bindingRefs) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (SimpleBinding) g_2.q(inflater, 2131558493, null, false, bindingRefs);
    }
}
