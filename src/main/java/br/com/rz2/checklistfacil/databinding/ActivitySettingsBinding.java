/*
 * Holds final references to the views of the activity_settings layout and to the binding of its
 * included action bar, and builds instances through static inflate and bind helpers. The protected
 * constructor is the only place these fields are set. A concrete subclass passes one argument per
 * field, and after the base constructor runs, each argument is copied into the field of the same
 * name. The four inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_settings, and the two bind overloads end in ViewDataBinding.bind with the same
 * id. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    /**
     * This is the binding of the included action bar, not a view; the action bar's own views are
     * reached through it.
     */
    @NonNull
    public final CommonActionBarBinding actionBar;

    /**
     * By name, this field sorts before the constraintLayout fields, which fixes its place as the
     * second constructor argument.
     */
    @NonNull
    public final ConstraintLayout clAlertsAndNotificationsContainer;

    @NonNull
    public final ConstraintLayout constraintLayoutBiometry;

    @NonNull
    public final ConstraintLayout constraintLayoutPolicy;

    @NonNull
    public final ConstraintLayout constraintLayoutRoute;

    @NonNull
    public final ConstraintLayout constraintLayoutSendLog;

    /**
     * These two fields sort before the imageView fields by name, so they are the first two
     * ImageView arguments.
     */
    @NonNull
    public final ImageView imageAlertsAndNotifications;

    @NonNull
    public final ImageView imageAlertsAndNotificationsRightArrow;

    @NonNull
    public final ImageView imageViewBiometry;

    @NonNull
    public final ImageView imageViewCameraMode;

    @NonNull
    public final ImageView imageViewForceDownload;

    @NonNull
    public final ImageView imageViewForceGPS;

    @NonNull
    public final ImageView imageViewPrivacyPolicy;

    @NonNull
    public final ImageView imageViewRouteInfo;

    @NonNull
    public final ImageView imageViewSendLog;

    @NonNull
    public final ImageView imageViewUpdateProducts;

    @NonNull
    public final ImageView imageViewWifi;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Nothing in this class attaches listeners or expressions to any of the seven switches; it
     * only exposes them.
     */
    @NonNull
    public final SwitchCompat switchBiometry;

    @NonNull
    public final SwitchCompat switchCameraMode;

    @NonNull
    public final SwitchCompat switchForceDownload;

    @NonNull
    public final SwitchCompat switchForceGPS;

    @NonNull
    public final SwitchCompat switchRoute;

    @NonNull
    public final SwitchCompat switchUpdateProducts;

    @NonNull
    public final SwitchCompat switchWifi;

    @NonNull
    public final TextView textViewAlertsAndNotifications;

    @NonNull
    public final TextView textViewBiometry;

    @NonNull
    public final TextView textViewCameraMode;

    @NonNull
    public final TextView textViewForceDownload;

    @NonNull
    public final TextView textViewForceGPS;

    @NonNull
    public final TextView textViewPrivacyPolicy;

    @NonNull
    public final TextView textViewRoute;

    @NonNull
    public final TextView textViewSendLog;

    @NonNull
    public final TextView textViewUpdateProducts;

    /**
     * A new field here needs a matching constructor parameter and assignment, and every subclass
     * call must pass the new argument in the same position.
     */
    @NonNull
    public final TextView textViewWifi;

    /**
     * Parameters are grouped by widget type and sorted by name within each group, and each one is
     * assigned by position. Many share a type (seven SwitchCompat, eleven ImageView, ten
     * TextView), so a caller that swaps two arguments of the same type still compiles but wires
     * each field to the wrong view.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonActionBarBinding actionBar, ConstraintLayout clAlertsAndNotificationsContainer,
        ConstraintLayout constraintLayoutBiometry, ConstraintLayout constraintLayoutPolicy,
        ConstraintLayout constraintLayoutRoute, ConstraintLayout constraintLayoutSendLog,
        ImageView imageAlertsAndNotifications, ImageView imageAlertsAndNotificationsRightArrow,
        ImageView imageViewBiometry, ImageView imageViewCameraMode, ImageView imageViewForceDownload,
        ImageView imageViewForceGPS, ImageView imageViewPrivacyPolicy, ImageView imageViewRouteInfo,
        ImageView imageViewSendLog, ImageView imageViewUpdateProducts, ImageView imageViewWifi,
        LinearLayout linearLayout, SwitchCompat switchBiometry, SwitchCompat switchCameraMode,
        SwitchCompat switchForceDownload, SwitchCompat switchForceGPS, SwitchCompat switchRoute,
        SwitchCompat switchUpdateProducts, SwitchCompat switchWifi,
        TextView textViewAlertsAndNotifications, TextView textViewBiometry,
        TextView textViewCameraMode, TextView textViewForceDownload, TextView textViewForceGPS,
        TextView textViewPrivacyPolicy, TextView textViewRoute, TextView textViewSendLog,
        TextView textViewUpdateProducts, TextView textViewWifi) {
        // The base constructor runs before any view field is assigned, so any code it reaches sees
        // these fields as still null.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.clAlertsAndNotificationsContainer = clAlertsAndNotificationsContainer;
        this.constraintLayoutBiometry = constraintLayoutBiometry;
        this.constraintLayoutPolicy = constraintLayoutPolicy;
        this.constraintLayoutRoute = constraintLayoutRoute;
        this.constraintLayoutSendLog = constraintLayoutSendLog;
        this.imageAlertsAndNotifications = imageAlertsAndNotifications;
        this.imageAlertsAndNotificationsRightArrow = imageAlertsAndNotificationsRightArrow;
        this.imageViewBiometry = imageViewBiometry;
        this.imageViewCameraMode = imageViewCameraMode;
        this.imageViewForceDownload = imageViewForceDownload;
        this.imageViewForceGPS = imageViewForceGPS;
        this.imageViewPrivacyPolicy = imageViewPrivacyPolicy;
        this.imageViewRouteInfo = imageViewRouteInfo;
        this.imageViewSendLog = imageViewSendLog;
        this.imageViewUpdateProducts = imageViewUpdateProducts;
        this.imageViewWifi = imageViewWifi;
        this.linearLayout = linearLayout;
        this.switchBiometry = switchBiometry;
        this.switchCameraMode = switchCameraMode;
        this.switchForceDownload = switchForceDownload;
        this.switchForceGPS = switchForceGPS;
        this.switchRoute = switchRoute;
        this.switchUpdateProducts = switchUpdateProducts;
        this.switchWifi = switchWifi;
        this.textViewAlertsAndNotifications = textViewAlertsAndNotifications;
        this.textViewBiometry = textViewBiometry;
        this.textViewCameraMode = textViewCameraMode;
        this.textViewForceDownload = textViewForceDownload;
        this.textViewForceGPS = textViewForceGPS;
        this.textViewPrivacyPolicy = textViewPrivacyPolicy;
        this.textViewRoute = textViewRoute;
        this.textViewSendLog = textViewSendLog;
        this.textViewUpdateProducts = textViewUpdateProducts;
        this.textViewWifi = textViewWifi;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, so the layout is inflated with no parent and with
        // attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot on unchanged, together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The return type is inferred from this method's signature, so no explicit cast appears
        // here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null for the parent, so the inflated root gets no layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of an activity_settings layout for
        // the cast in the overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
