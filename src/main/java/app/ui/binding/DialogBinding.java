/*
 * Abstract holder for an alert dialog's views: positive and negative buttons, an icon, and title,
 * message and footer text views. The constructor stores them as final public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {

    public final Button putPositiveButton;

    public final Button putNegativeButton;

    public final ImageView alertIconImage;

    public final TextView alertTitleText;

    public final TextView alertMessageText;

    public final TextView alertFooterText;

    /**
     * Parameter names drop the field prefixes. positiveButton goes to putPositiveButton, and
     * iconImage, titleText, messageText and footerText go to the alert-prefixed fields, in this
     * order.
     */
    protected DialogBinding(Object bindingComponent,
                            View root, int localFieldCount,
                            Button positiveButton, Button negativeButton,
                            ImageView iconImage, TextView titleText,
                            TextView messageText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        putPositiveButton = positiveButton;
        putNegativeButton = negativeButton;
        alertIconImage = iconImage;
        alertTitleText = titleText;
        alertMessageText = messageText;
        alertFooterText = footerText;
    }
}
