/*
 * Holds the three views of the content_sign layout (a FrameLayout, an ImageView and a
 * LinearLayout) and builds that binding either by inflating the layout or by binding a view
 * already inflated from it. Each static method routes to a deprecated overload that takes a
 * binding component, and those reach the library with the content_sign layout id. The fields are
 * final and set once in the constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ContentSignBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageViewSign;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;

    protected ContentSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView imageViewSign
        , android.widget.LinearLayout linearLayout2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageViewSign = imageViewSign;
        this.linearLayout2 = linearLayout2;
    }
    @NonNull
    public static ContentSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false only uses root for layout parameters.
        return ViewDataBinding.<ContentSignBinding>inflateInternal(inflater, R.layout.content_sign, root, attachToRoot, component);
    }
    @NonNull
    public static ContentSignBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the caller must add the returned root view to a container
        // itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentSignBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ContentSignBinding>inflateInternal(inflater, R.layout.content_sign, null, false, component);
    }
    /**
     * Does not inflate; it returns the binding for a view that content_sign already produced.
     */
    public static ContentSignBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentSignBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ContentSignBinding)bind(component, view, R.layout.content_sign);
    }
}
