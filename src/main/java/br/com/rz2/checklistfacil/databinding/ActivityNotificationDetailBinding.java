/*
 * Typed holder for the notification-detail layout. It holds an included action bar, included
 * loading and empty-notification layouts, an icon, title, date and text views, an attachments
 * RecyclerView and a WebView. A subclass hands these to the protected constructor, which only
 * stores them. The static inflate and bind methods build or look up that subclass for
 * activity_notification_detail and return it under this type.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ContentLoadingBinding;

public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {

    @NonNull
    public final CommonActionBarBinding actionBar;

    @NonNull
    public final ImageView imageViewIcon;

    /**
     * actionBar, loadingNotification and noNotificationsView are bindings of included layouts
     * rather than views, so callers reach the inner views through those bindings.
     */
    @NonNull
    public final ContentLoadingBinding loadingNotification;

    @NonNull
    public final ContentEmptyNotificationBinding noNotificationsView;

    @NonNull
    public final RecyclerView recyclerViewAttachments;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView textViewNotification;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final WebView webView;

    /**
     * Arguments are positional, so a subclass must pass them in exactly this order. Several
     * parameters share a type, so a swap would still compile.
     */
    @SuppressWarnings("unchecked")
    protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar, ImageView imageViewIcon, ContentLoadingBinding loadingNotification
        , ContentEmptyNotificationBinding noNotificationsView, RecyclerView recyclerViewAttachments
        , TextView textViewDate, TextView textViewNotification, TextView textViewTitle, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageViewIcon = imageViewIcon;
        this.loadingNotification = loadingNotification;
        this.noNotificationsView = noNotificationsView;
        this.recyclerViewAttachments = recyclerViewAttachments;
        this.textViewDate = textViewDate;
        this.textViewNotification = textViewNotification;
        this.textViewTitle = textViewTitle;
        this.webView = webView;
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // root and attachToRoot pass through to inflateInternal together with the
        // activity_notification_detail layout id.
        return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_notification_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_notification_detail, null, false, component);
    }

    public static ActivityNotificationDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Precondition: the view must be the root of an activity_notification_detail layout, since
        // the result is cast to this type.
        return (ActivityNotificationDetailBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_notification_detail);
    }
}
