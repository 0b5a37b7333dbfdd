/*
 * Abstract base holding four views of an image action layout as public final fields, filled in by
 * a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageActionBindingBase extends ViewDataBinding {

    public final ImageView leadingIcon;
    public final ImageButton closeButton;
    public final ImageView trailingIcon;
    public final TextView labelText;

    /**
     * leadingIcon and trailingIcon share the ImageView type, so passing them swapped compiles but
     * exposes the wrong view under each name.
     */
    protected ImageActionBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView leadingIcon, ImageButton closeButton, ImageView trailingIcon, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.closeButton = closeButton;
        this.trailingIcon = trailingIcon;
        this.labelText = labelText;
    }
}
