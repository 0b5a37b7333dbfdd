/*
 * Exposes the eight views of the bottom_sheet_pendencies layout as final fields: three
 * LinearLayouts, an ImageView, a ProgressBar, two TextViews and an AppCompatTextView. A concrete
 * subclass fills them once through the protected constructor. The static inflate overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to their twins, which call
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_pendencies. bind attaches to an
 * already inflated view of that layout and casts the result of ViewDataBinding.bind.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetPendenciesBinding extends ViewDataBinding {

    public final ImageView imageViewClose;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout7;

    public final ProgressBar progressBarDrawer;

    public final TextView textView;

    public final TextView textViewProgressDrawer;

    public final AppCompatTextView txtCategoryName;

    /**
     * Parameters follow alphabetical field order. The subclass reads each one from a fixed slot of
     * its bindings array, so this order and those slot picks must change together.
     */
    protected BottomSheetPendenciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView imageViewClose, LinearLayout linearLayout4, LinearLayout linearLayout5,
                                           LinearLayout linearLayout7, ProgressBar progressBarDrawer, TextView textView,
                                           TextView textViewProgressDrawer, AppCompatTextView txtCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewClose = imageViewClose;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout7 = linearLayout7;
        this.progressBarDrawer = progressBarDrawer;
        this.textView = textView;
        this.textViewProgressDrawer = textViewProgressDrawer;
        this.txtCategoryName = txtCategoryName;
    }

    public static BottomSheetPendenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; behaviour matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetPendenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.bottom_sheet_pendencies. With attachToRoot false and a non-null root,
        // root supplies the layout params but does not receive the view.
        return ViewDataBinding.<BottomSheetPendenciesBinding>inflateInternal(inflater, R.layout.bottom_sheet_pendencies, root, attachToRoot, component);
    }

    public static BottomSheetPendenciesBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers without a parent view, such as a dialog that sets the returned root as its
        // content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetPendenciesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent and no attachment return a detached root, and the root element's layout_*
        // attributes are not applied.
        return ViewDataBinding.<BottomSheetPendenciesBinding>inflateInternal(inflater, R.layout.bottom_sheet_pendencies, null, false, component);
    }

    public static BottomSheetPendenciesBinding bind(@NonNull View view) {
        // Forwards with the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPendenciesBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a bottom_sheet_pendencies layout for the cast to this type
        // to succeed.
        return (BottomSheetPendenciesBinding)bind(component, view, R.layout.bottom_sheet_pendencies);
    }
}
