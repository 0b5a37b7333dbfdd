/*
 * Stores the icon and label views of a small card layout for a subclass such as ImageLabelBinding,
 * which passes them once through the protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TextCardBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    public final TextView labelText;

    protected TextCardBinding(
            Object component,
            View view,
            int version,
            ImageView iconImage,
            TextView labelText
    ) {
        // version becomes ViewDataBinding's local field count; ImageLabelBinding passes 0.
        super(
                component,
                view,
                version
        );
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
