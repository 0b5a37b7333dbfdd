/*
 * Gives callers one type for the support screen's views, whatever layout variant produced them.
 * These are a scroll root, the support hours, phone, e-mail and app version views, a system color
 * field and a developer mode section. The static methods inflate or bind through the library with
 * the content_support layout id, and the concrete subclass returned decides which views are
 * present.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Shared base for the portrait and landscape support layouts; both subclasses fill the same
 * fields, except those marked nullable, which the landscape layout leaves null.
 */
public abstract class ContentSupportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView appVersionTextView;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentSupport;
    /**
     * Read this only after a null check; calling setText or similar on it unchecked throws
     * NullPointerException on the variant that omits it.
     */
    @Nullable
    public final android.widget.EditText editTextSystemColor;
    @NonNull
    public final androidx.cardview.widget.CardView emailCardLayout;
    /**
     * Same null rule as editTextSystemColor: any visibility toggle on this section must check it
     * first.
     */
    @Nullable
    public final android.widget.LinearLayout linearLayoutDeveloperMode;
    @NonNull
    public final android.widget.TextView supportEmailTextView;
    @NonNull
    public final android.widget.TextView supportHoursIntervalTextView;
    @NonNull
    public final android.widget.LinearLayout supportPhonesContainer;

    /**
     * Parameter order follows the field names alphabetically, not their position in the layout,
     * and subclasses must pass their slots in this order. For example, appVersionTextView comes
     * first even though it is slot 5.
     */
    protected ContentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appVersionTextView
        , androidx.core.widget.NestedScrollView contentSupport
        , android.widget.EditText editTextSystemColor
        , androidx.cardview.widget.CardView emailCardLayout
        , android.widget.LinearLayout linearLayoutDeveloperMode
        , android.widget.TextView supportEmailTextView
        , android.widget.TextView supportHoursIntervalTextView
        , android.widget.LinearLayout supportPhonesContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionTextView = appVersionTextView;
        this.contentSupport = contentSupport;
        this.editTextSystemColor = editTextSystemColor;
        this.emailCardLayout = emailCardLayout;
        this.linearLayoutDeveloperMode = linearLayoutDeveloperMode;
        this.supportEmailTextView = supportEmailTextView;
        this.supportHoursIntervalTextView = supportHoursIntervalTextView;
        this.supportPhonesContainer = supportPhonesContainer;
    }
    @NonNull
    public static ContentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root lends layout parameters and, with attachToRoot true, also receives the inflated
        // view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentSupportBinding>inflateInternal(inflater, R.layout.content_support, root, attachToRoot, component);
    }
    @NonNull
    public static ContentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent: the returned root view stays detached until the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentSupportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContentSupportBinding>inflateInternal(inflater, R.layout.content_support, null, false, component);
    }
    /**
     * For a view already inflated from content_support; returns the matching binding instead of
     * inflating again.
     */
    public static ContentSupportBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSupportBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ContentSupportBinding)bind(component, view, R.layout.content_support);
    }
}
