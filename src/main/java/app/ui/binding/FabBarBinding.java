/*
 * Abstract holder for a layout with an action bar include, a floating action button and a nested
 * image content binding, all handed in by a concrete subclass and kept as final public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class FabBarBinding extends ViewDataBinding {

    @NonNull
    public final CommonActionBarBinding actionBar;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final app.ui.binding.ImageFrameBindingBase signContent;

    /**
     * The two nested bindings arrive already built; the subclass is responsible for registering
     * them as contained bindings.
     */
    protected FabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , app.ui.binding.ImageFrameBindingBase signContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.fab = fab;
        this.signContent = signContent;
    }
}
