/*
 * Holds final references to ten views of a menu row, set once by a subclass through the protected
 * constructor and read directly by callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a menu row: a Compose host, three dividers, two icons and four texts.
 */
public abstract class OverlayBinding extends ViewDataBinding {

    /**
     * Hosts Jetpack Compose content inside this view-based row.
     */
    public final ComposeView composeView;
    /**
     * The dividers and the separator are typed as plain View, so only View methods such as
     * setVisibility apply without a cast.
     */
    public final View bottomDivider;
    public final View separatorView;
    public final View topDivider;
    public final ImageView arrowView;
    public final ImageView iconView;
    public final TextView countView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Parameters must arrive in this order; each is stored as given, and localFieldCount passes
     * straight to ViewDataBinding.
     */
    protected OverlayBinding(Object bindingComponent, View root, int localFieldCount, ComposeView composeView, View bottomDivider, View separatorView, View topDivider, ImageView arrowView, ImageView iconView, TextView countView, TextView subtitleView, TextView titleView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
        this.bottomDivider = bottomDivider;
        this.separatorView = separatorView;
        this.topDivider = topDivider;
        this.arrowView = arrowView;
        this.iconView = iconView;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
