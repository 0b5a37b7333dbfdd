/*
 * Exposes the six views of the area_bottom_sheet layout as final fields: two LinearLayout rows,
 * two ImageViews and two TextViews. It also provides static factories that inflate that layout or
 * attach to an existing view. Overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The component-taking inflate calls
 * ViewDataBinding.inflateInternal with R.layout.area_bottom_sheet, and bind casts the result of
 * ViewDataBinding.bind for the same layout id.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

@SuppressWarnings("unchecked")
public abstract class AreaBottomSheetBinding extends ViewDataBinding {

    public final LinearLayout actionPlanAction;

    public final ImageView actionPlanIconImageView;

    public final TextView actionPlanSubtitleTextView;

    public final LinearLayout areaScaleAction;

    public final TextView categoryNameTextView;

    public final ImageView scaleIconImageView;

    /**
     * A subclass passes views it has already resolved. Nothing here checks them for null, and the
     * final fields cannot be reassigned afterwards, so the mapping must be right at construction.
     */
    protected AreaBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout actionPlanAction, ImageView actionPlanIconImageView,
                                     TextView actionPlanSubtitleTextView, LinearLayout areaScaleAction,
                                     TextView categoryNameTextView, ImageView scaleIconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionPlanAction = actionPlanAction;
        this.actionPlanIconImageView = actionPlanIconImageView;
        this.actionPlanSubtitleTextView = actionPlanSubtitleTextView;
        this.areaScaleAction = areaScaleAction;
        this.categoryNameTextView = categoryNameTextView;
        this.scaleIconImageView = scaleIconImageView;
    }

    public static AreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false but root
        // is non-null, root still supplies the layout params.
        return ViewDataBinding.<AreaBottomSheetBinding>inflateInternal(inflater, R.layout.area_bottom_sheet, root, attachToRoot, component);
    }

    public static AreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With a null parent, the root element's layout_* attributes have no parent to apply to,
        // and the caller must attach the returned view.
        return ViewDataBinding.<AreaBottomSheetBinding>inflateInternal(inflater, R.layout.area_bottom_sheet, null, false, component);
    }

    public static AreaBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreaBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an area_bottom_sheet layout, or the cast of the bind result
        // to this type fails.
        return (AreaBottomSheetBinding)bind(component, view, R.layout.area_bottom_sheet);
    }
}
