/*
 * Typed holder for the five views of the activity_new_version layout: two buttons, an image and
 * two text views. A subclass hands the views to the protected constructor, which only stores them.
 * The static inflate and bind methods build or look up that subclass for this layout and return it
 * under this type.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewVersionBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonRemind;

    @NonNull
    public final Button buttonUpdate;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewDialogSubtitle;

    @NonNull
    public final TextView textViewDialogTitle;

    @SuppressWarnings("unchecked")
    protected ActivityNewVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonRemind, Button buttonUpdate, ImageView imageView, TextView textViewDialogSubtitle
        , TextView textViewDialogTitle) {
        // The local field count is passed straight up, because this class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRemind = buttonRemind;
        this.buttonUpdate = buttonUpdate;
        this.imageView = imageView;
        this.textViewDialogSubtitle = textViewDialogSubtitle;
        this.textViewDialogTitle = textViewDialogTitle;
    }

    @NonNull
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // All inflation goes through inflateInternal with this one layout id, and root and
        // attachToRoot are handed through unchanged.
        return ViewDataBinding.<ActivityNewVersionBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_new_version, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ActivityNewVersionBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_new_version, null, false, component);
    }

    public static ActivityNewVersionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewVersionBinding bind(@NonNull View view, @Nullable Object component) {
        // Precondition: the view must be the root of an activity_new_version layout, since the
        // result is cast to this type.
        return (ActivityNewVersionBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_new_version);
    }
}
