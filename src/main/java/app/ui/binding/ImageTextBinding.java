/*
 * Holds an image view and two text views of a layout, each set once by a subclass constructor
 * after ViewDataBinding is built; the constructor takes them in icon, title, subtitle order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    protected ImageTextBinding(Object bindingRefs, View view, int localFieldCount, ImageView icon, TextView titleText, TextView subtitleText) {
        super(bindingRefs, view, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
