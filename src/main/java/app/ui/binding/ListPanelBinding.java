/*
 * Abstract holder for a list row with an image, two LinearLayouts and a title and subtitle
 * TextView, kept as public final fields and filled by a concrete subclass such as IconRowBinding.
 * The constructor calls ViewDataBinding first, then stores each view; the two TextViews are
 * assigned in the reverse of their parameter order, each to the field of its own name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Subclasses pass subtitleView before titleView; both are TextView, so a swapped pair compiles
     * and only shows as the wrong text placement.
     */
    protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
