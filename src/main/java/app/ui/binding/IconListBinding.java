/*
 * Abstract holder for a list row made of an image, two LinearLayouts and a title and subtitle
 * TextView, all passed in by a concrete subclass and kept as public final fields. The constructor
 * calls ViewDataBinding first and then stores each view by name; titleView and subtitleView are
 * assigned in the reverse of their parameter order, but each still goes to the field of its own
 * name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconListBinding extends ViewDataBinding {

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
     * The two TextView parameters share a type, so a subclass that swaps them still compiles; the
     * order here is subtitleView before titleView.
     */
    protected IconListBinding(Object _bindingComponent, View _root, int _localFieldCount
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
