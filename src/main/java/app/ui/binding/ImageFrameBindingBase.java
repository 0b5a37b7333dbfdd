/*
 * Abstract base exposing an image frame layout's container, image view and left and right side
 * layouts as public final fields supplied by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBindingBase extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    /**
     * leftLayout and rightLayout are both LinearLayout, so only argument position tells them
     * apart.
     */
    protected ImageFrameBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContainer, ImageView imageView, LinearLayout leftLayout, LinearLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
