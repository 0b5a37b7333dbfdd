package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Base for a settings screen with two switch rows and an included app bar.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {

    @NonNull
    public final CommonActionBarBinding actionBar;
    @NonNull
    public final ImageView imageView20;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final SwitchCompat switchItem;
    @NonNull
    public final SwitchCompat switchItem2;
    @NonNull
    public final TextView textItem;
    @NonNull
    public final TextView textItem2;
    @NonNull
    public final TextView textItem3;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar
        , ImageView imageView20
        , LinearLayout linearLayout5
        , LinearLayout linearLayout6
        , SwitchCompat switchItem
        , SwitchCompat switchItem2
        , TextView textItem
        , TextView textItem2
        , TextView textItem3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageView20 = imageView20;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.switchItem = switchItem;
        this.switchItem2 = switchItem2;
        this.textItem = textItem;
        this.textItem2 = textItem2;
        this.textItem3 = textItem3;
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Runs DataBindingUtil.getDefaultComponent() before the call that passes a null component.
        DataBindingUtil.getDefaultComponent();
        // A null component leaves the choice of default to inflateInternal.
        return inflate(inflater, null);
    }

    @NonNull
    public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root to a view
        // tree.
        return (SwitchItemBinding)ViewDataBinding.inflateInternal(inflater, 2131558445, null, false
            , component);
    }

}
