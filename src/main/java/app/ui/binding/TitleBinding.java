package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the info banner layout (component_banner_info), which names no views.
 */
public abstract class TitleBinding extends ViewDataBinding {

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
