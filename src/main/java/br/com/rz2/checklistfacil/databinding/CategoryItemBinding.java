/*
 * Inflates or attaches the category_item layout and returns typed references to its name, score
 * and status text views and its progress bar. Each static entry point without a component argument
 * passes DataBindingUtil's default component to its component-taking overload. That overload hands
 * the layout id to ViewDataBinding, which builds the concrete binding that fills these fields.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Binding for category_item; it declares no variables, so it only exposes views by id.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final ProgressBar progressBar;
    public final TextView scoreText;
    public final TextView statusText;

    /**
     * Stores the four views in the order they are passed. The caller maps them from the inflated
     * tree, so the argument order must match the parameter list, or a TextView would land in the
     * wrong field.
     */
    protected CategoryItemBinding(Object bindingRefs, View view, int localFieldCount, TextView nameText, ProgressBar progressBar, TextView scoreText, TextView statusText) {
        super(bindingRefs, view, localFieldCount);
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.scoreText = scoreText;
        this.statusText = statusText;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
    }

    public static CategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from category_item, because the cast assumes the binding
        // returned for that layout id is of this type.
        return (CategoryItemBinding)bind(component, view, R.layout.category_item);
    }
}
