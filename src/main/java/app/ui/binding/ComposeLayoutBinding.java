/*
 * Base binding for a layout with a ConstraintLayout container, a title TextView and header and
 * footer ComposeViews, each exposed as a final field. The static inflate methods build the view
 * tree through ViewDataBinding.inflateInternal and cast the result to this type; the one-argument
 * form uses the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ComposeView composeHeader;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ComposeView composeFooter;

    /**
     * Stores the views exactly as the subclass passes them; nothing is looked up here.
     */
    protected ComposeLayoutBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ConstraintLayout containerLayout,
                                   ComposeView composeHeader,
                                   TextView titleText,
                                   ComposeView composeFooter) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.composeHeader = composeHeader;
        this.titleText = titleText;
        this.composeFooter = composeFooter;
    }

    @NonNull
    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComposeLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater,
                                                            @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller adds the returned
        // root to a hierarchy itself.
        return (ComposeLayoutBinding) ViewDataBinding.inflateInternal(
                layoutInflater,
                2131558472,
                null,
                false,
                component);
    }
}
