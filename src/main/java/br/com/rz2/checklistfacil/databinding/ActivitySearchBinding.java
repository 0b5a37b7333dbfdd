/*
 * Holds typed references into the activity_search layout: a DrawerLayout, a FloatingSearchView, a
 * frame and two linear containers, two text views, and a nested binding of type
 * NavigationViewChecklistFilterBinding. The constructor stores each reference once. The inflate
 * and bind overloads resolve the layout id and data binding component and return the result typed
 * as this class.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.arlib.floatingsearchview.FloatingSearchView;

import br.com.rz2.checklistfacil.R;

/**
 * Base binding for R.layout.activity_search; ActivitySearchBindingImpl fills the fields from the
 * view array built at inflate time.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * The fields carry no nullability annotation, and the constructor stores whatever it is given
     * without checks, null included.
     */
    public final DrawerLayout drawerLayout;

    public final FloatingSearchView floatingSearchView;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayoutResults;

    public final LinearLayout linearLayoutSearch;

    /**
     * This is a nested binding for an included layout, not a View; its inner views are reached
     * through it.
     */
    public final NavigationViewChecklistFilterBinding navigationViewChecklistFilter;

    public final TextView textViewSearchQuantity;

    public final TextView textViewTitle;

    /**
     * _root is the root view of the inflated tree; the eight view arguments follow the field
     * declaration order.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    DrawerLayout drawerLayout, FloatingSearchView floatingSearchView,
                                    FrameLayout frameLayout, LinearLayout linearLayoutResults,
                                    LinearLayout linearLayoutSearch,
                                    NavigationViewChecklistFilterBinding navigationViewChecklistFilter,
                                    TextView textViewSearchQuantity, TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.floatingSearchView = floatingSearchView;
        this.frameLayout = frameLayout;
        this.linearLayoutResults = linearLayoutResults;
        this.linearLayoutSearch = linearLayoutSearch;
        this.navigationViewChecklistFilter = navigationViewChecklistFilter;
        this.textViewSearchQuantity = textViewSearchQuantity;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called
        // earlier.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root the layout root's layout parameters are not applied, and attachToRoot
        // only takes effect when root is non-null.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached until the caller places
        // it.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_search, using the default component.
     */
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
    }
}
