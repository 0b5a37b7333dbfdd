/*
 * Declares typed references to the views of the activity_qrcode_anamnese_list layout, three of
 * which are bindings of included layouts, plus static factories that produce instances. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_qrcode_anamnese_list, and every bind overload ends in ViewDataBinding.bind
 * with the same id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the real views through the
 * protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public abstract class ActivityQrcodeAnamneseListBinding extends ViewDataBinding {

    /**
     * This is a nested binding, not a view; the action bar's own views are reached through it.
     */
    @NonNull
    public final CommonActionBarBinding actionBar;

    @NonNull
    public final Button buttonSync;

    @NonNull
    public final ContentEmptyQrcodesAnamneseBinding contentEmpty;

    @NonNull
    public final ContentLoadingBinding contentLoading;

    @NonNull
    public final LinearLayout linearLayoutSyncAlert;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount sets how many observable slots the base class reserves. The list
     * implementation passes 3, one for each nested binding.
     */
    protected ActivityQrcodeAnamneseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonActionBarBinding actionBar, Button buttonSync, ContentEmptyQrcodesAnamneseBinding contentEmpty,
        ContentLoadingBinding contentLoading, LinearLayout linearLayoutSyncAlert, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buttonSync = buttonSync;
        this.contentEmpty = contentEmpty;
        this.contentLoading = contentLoading;
        this.linearLayoutSyncAlert = linearLayoutSyncAlert;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityQrcodeAnamneseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with no parent and with attachToRoot
        // set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeAnamneseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQrcodeAnamneseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed on unchanged. The overload below passes null and false
        // instead.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qrcode_anamnese_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityQrcodeAnamneseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qrcode_anamnese_list, null, false, component);
    }

    public static ActivityQrcodeAnamneseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQrcodeAnamneseListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view being the root of an activity_qrcode_anamnese_list layout.
        return (ActivityQrcodeAnamneseListBinding)bind(component, view, R.layout.activity_qrcode_anamnese_list);
    }
}
