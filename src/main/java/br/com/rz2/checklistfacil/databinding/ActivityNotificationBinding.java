package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationBinding extends ViewDataBinding {

    /**
     * This field holds an included layout's binding rather than a view, and
     * ActivityNotificationBindingImpl registers it as contained and observes it as local field 0.
     */
    @NonNull
    public final CommonActionBarBinding actionBar;

    @NonNull
    public final Button buttonActivity;

    @NonNull
    public final Button buttonLink;

    @NonNull
    public final ImageView imageViewAfterDescriptionBold;

    @NonNull
    public final ImageView imageViewAfterDescriptionHtml;

    @NonNull
    public final ImageView imageViewAfterDescriptionLine1;

    @NonNull
    public final ImageView imageViewAfterDescriptionLine2;

    @NonNull
    public final ImageView imageViewAfterSubtitle;

    /**
     * Each LinearLayout here pairs with the ProgressBar and ImageView of the same suffix. In
     * ActivityNotificationBindingImpl the three take consecutive slots, for example 10, 11 and 12
     * for DescriptionBold.
     */
    @NonNull
    public final LinearLayout linearLayoutImageAfterDescriptionBold;

    @NonNull
    public final LinearLayout linearLayoutImageAfterDescriptionHtml;

    @NonNull
    public final LinearLayout linearLayoutImageAfterDescriptionLine1;

    @NonNull
    public final LinearLayout linearLayoutImageAfterDescriptionLine2;

    @NonNull
    public final LinearLayout linearLayoutImageAfterSubtitle;

    @NonNull
    public final LinearLayout linearLayoutTitleWithIcon;

    @NonNull
    public final ProgressBar progressBarImageAfterDescriptionBold;

    @NonNull
    public final ProgressBar progressBarImageAfterDescriptionHtml;

    @NonNull
    public final ProgressBar progressBarImageAfterDescriptionLine1;

    @NonNull
    public final ProgressBar progressBarImageAfterDescriptionLine2;

    @NonNull
    public final ProgressBar progressBarImageAfterSubtitle;

    @NonNull
    public final TextView textViewDescriptionBold;

    @NonNull
    public final AppCompatTextView textViewDescriptionHtml;

    @NonNull
    public final AppCompatTextView textViewDescriptionLine1;

    @NonNull
    public final AppCompatTextView textViewDescriptionLine2;

    @NonNull
    public final TextView textViewSubTitle;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewTitleWithIcon;

    /**
     * Parameters are positional, and the subclass supplies them in this order rather than by slot,
     * so inserting or reordering one shifts every later cast. For example, buttonActivity receives
     * slot 26 and buttonLink receives slot 25.
     */
    @SuppressWarnings("unchecked")
    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonActionBarBinding actionBar, Button buttonActivity, Button buttonLink
        , ImageView imageViewAfterDescriptionBold, ImageView imageViewAfterDescriptionHtml
        , ImageView imageViewAfterDescriptionLine1, ImageView imageViewAfterDescriptionLine2
        , ImageView imageViewAfterSubtitle, LinearLayout linearLayoutImageAfterDescriptionBold
        , LinearLayout linearLayoutImageAfterDescriptionHtml, LinearLayout linearLayoutImageAfterDescriptionLine1
        , LinearLayout linearLayoutImageAfterDescriptionLine2, LinearLayout linearLayoutImageAfterSubtitle
        , LinearLayout linearLayoutTitleWithIcon, ProgressBar progressBarImageAfterDescriptionBold
        , ProgressBar progressBarImageAfterDescriptionHtml, ProgressBar progressBarImageAfterDescriptionLine1
        , ProgressBar progressBarImageAfterDescriptionLine2, ProgressBar progressBarImageAfterSubtitle
        , TextView textViewDescriptionBold, AppCompatTextView textViewDescriptionHtml
        , AppCompatTextView textViewDescriptionLine1, AppCompatTextView textViewDescriptionLine2
        , TextView textViewSubTitle, TextView textViewTitle, TextView textViewTitleWithIcon) {
        // The constructor only stores references; no view is touched or configured here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buttonActivity = buttonActivity;
        this.buttonLink = buttonLink;
        this.imageViewAfterDescriptionBold = imageViewAfterDescriptionBold;
        this.imageViewAfterDescriptionHtml = imageViewAfterDescriptionHtml;
        this.imageViewAfterDescriptionLine1 = imageViewAfterDescriptionLine1;
        this.imageViewAfterDescriptionLine2 = imageViewAfterDescriptionLine2;
        this.imageViewAfterSubtitle = imageViewAfterSubtitle;
        this.linearLayoutImageAfterDescriptionBold = linearLayoutImageAfterDescriptionBold;
        this.linearLayoutImageAfterDescriptionHtml = linearLayoutImageAfterDescriptionHtml;
        this.linearLayoutImageAfterDescriptionLine1 = linearLayoutImageAfterDescriptionLine1;
        this.linearLayoutImageAfterDescriptionLine2 = linearLayoutImageAfterDescriptionLine2;
        this.linearLayoutImageAfterSubtitle = linearLayoutImageAfterSubtitle;
        this.linearLayoutTitleWithIcon = linearLayoutTitleWithIcon;
        this.progressBarImageAfterDescriptionBold = progressBarImageAfterDescriptionBold;
        this.progressBarImageAfterDescriptionHtml = progressBarImageAfterDescriptionHtml;
        this.progressBarImageAfterDescriptionLine1 = progressBarImageAfterDescriptionLine1;
        this.progressBarImageAfterDescriptionLine2 = progressBarImageAfterDescriptionLine2;
        this.progressBarImageAfterSubtitle = progressBarImageAfterSubtitle;
        this.textViewDescriptionBold = textViewDescriptionBold;
        this.textViewDescriptionHtml = textViewDescriptionHtml;
        this.textViewDescriptionLine1 = textViewDescriptionLine1;
        this.textViewDescriptionLine2 = textViewDescriptionLine2;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
        this.textViewTitleWithIcon = textViewTitleWithIcon;
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // root and attachToRoot are handed through to inflateInternal together with the
        // activity_notification layout id.
        return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_notification, null, false, component);
    }

    public static ActivityNotificationBinding bind(@NonNull View view) {
        // Delegates to the overload below with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Precondition: the view must be the root of an activity_notification layout, since the
        // result is cast to this type.
        return (ActivityNotificationBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_notification);
    }
}
