/*
 * Abstract holder for a layout with a single ViewPager2, plus static inflate helpers that build
 * the right concrete binding through ViewDataBinding.inflateInternal. The short inflate overload
 * fills in the default binding component and delegates to the long one, which inflates the layout
 * and casts the result to PagerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    /**
     * Uses the component set through DataBindingUtil, which may be null when none was set.
     */
    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The number is passed as the layout resource id; the cast assumes that layout inflates to
        // a PagerBinding, and throws ClassCastException otherwise.
        return (PagerBinding)ViewDataBinding.inflateInternal(inflater, 2131558618, root, attachToRoot, bindingComponent);
    }
}
