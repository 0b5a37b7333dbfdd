/*
 * Abstract holder for a layout with a root ConstraintLayout and a title TextView, both public
 * final fields filled by a concrete subclass such as TitleContainerBinding after ViewDataBinding
 * is set up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Here rootLayout is public, unlike the private rootLayout kept by several sibling bindings.
     */
    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
