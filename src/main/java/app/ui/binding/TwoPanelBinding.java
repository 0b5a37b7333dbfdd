/*
 * Holds final references to a left panel, a right panel and a title view, set once by a subclass
 * through the protected constructor; it binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TwoPanelBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final TextView titleText;

    /**
     * The two LinearLayout parameters share a type, so swapping them still compiles but puts each
     * view in the other's field.
     */
    protected TwoPanelBinding(
            Object component,
            View view,
            int version,
            LinearLayout leftLayout,
            LinearLayout rightLayout,
            TextView titleText
    ) {
        // version is passed on as ViewDataBinding's local field count.
        super(
                component,
                view,
                version
        );
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
    }
}
