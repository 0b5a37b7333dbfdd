/*
 * Pairs an included action bar binding with a FrameLayout container. The constructor stores both
 * in public final fields for a subclass that resolves them from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final CommonActionBarBinding commonActionBar;
    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonActionBarBinding commonActionBar, FrameLayout container) {
        // Base class setup runs before the two fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonActionBar = commonActionBar;
        this.container = container;
    }

}
