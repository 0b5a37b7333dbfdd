/*
 * Abstract base binding exposing a LinearLayout and two TextViews as non-null public fields,
 * assigned once by the protected constructor; any binding logic is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;

    protected TwoTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linear
        , TextView textView19
        , TextView textView20
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linear = linear;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

}
