/*
 * Abstract base exposing a photo confirmation layout's preview image, caption and hint text, and
 * confirm and cancel buttons as public final fields, each set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoActionsBindingBase extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final ImageView photoPreview;
    public final TextView captionText;
    public final TextView hintText;

    /**
     * Two Button and two TextView parameters sit side by side, so a subclass must keep their order
     * or the names point at the wrong views.
     */
    protected PhotoActionsBindingBase(Object bindingComponent, View root, int localFieldCount, Button confirmButton, Button cancelButton, ImageView photoPreview, TextView captionText, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.photoPreview = photoPreview;
        this.captionText = captionText;
        this.hintText = hintText;
    }
}
