/*
 * Abstract holder for an item with an icon and title, subtitle and value text views, which the
 * constructor stores as final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeTextBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Parameters match the fields by name. The icon is passed first but assigned last, which
     * changes nothing since each line is a plain store.
     */
    protected ItemThreeTextBinding(Object bindingComponent,
                                   View root, int localFieldCount, 
                                   ImageView iconImage, TextView titleText, TextView subtitleText,
                                   TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }
}
