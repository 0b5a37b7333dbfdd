/*
 * Abstract base binding for a scrolling layout with an included action bar, exposing the action
 * bar binding, a LinearLayout and a ScrollView as non-null fields. Its static inflate methods
 * build an instance straight from a layout resource: the one-argument form supplies the default
 * component and defers to the two-argument form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public abstract class ScrollContentBaseBinding extends ViewDataBinding {

    @NonNull
    public final CommonActionBarBinding actionBar;
    @NonNull
    public final LinearLayout scrollContainer;
    @NonNull
    public final ScrollView scrollView2;

    protected ScrollContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar
        , LinearLayout scrollContainer
        , ScrollView scrollView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.scrollContainer = scrollContainer;
        this.scrollView2 = scrollView2;
    }

    @NonNull
    public static ScrollContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Runs DataBindingUtil.getDefaultComponent() and hands the default component to the other overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view; the
     * result is cast to this base type, which throws ClassCastException if the binding made for
     * that layout is not a subclass.
     */
    @NonNull
    public static ScrollContentBaseBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return (ScrollContentBaseBinding)ViewDataBinding.inflateInternal(inflater, 2131558496, null
            , false, component);
    }

}
