/*
 * Renders a notification screen entirely from Intent extras. onCreate inflates the data-bound
 * layout and, when extras exist, setNotificationContent reads each optional key and reveals only
 * the views whose value is a non-empty string. Text fields are set directly, the HTML description
 * is parsed into tappable spans, the link button opens an ACTION_VIEW intent, and the action
 * button routes to one of two named activities but appears only for a logged-in session. Image
 * keys go through loadImage, which shows a container with a progress bar while Glide fetches the
 * picture. onResume then recolors the toolbar, progress bars and both buttons from the session's
 * system color.
 */
package br.com.rz2.checklistfacil.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.ActivityNotificationBinding;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * The public constants are the extra keys a caller puts on the Intent; every value is read as a
 * String except MESSAGE_MAIN_ACTIVITY_OPEN, which is read as a boolean.
 */
public class NotificationActivity extends BaseActivity {

    public static final String MESSAGE_MAIN_ACTIVITY_OPEN                = "activity_main_is_opened";

    public static final String MESSAGE_TITLE_TOOLBAR                     = "title_toolbar";
    public static final String MESSAGE_TITLE_WITH_ICON                   = "title_with_icon";
    public static final String MESSAGE_TITLE                             = "title";
    public static final String MESSAGE_SUBTITLE                          = "subtitle";
    public static final String MESSAGE_DESCRIPTION_LINE_1                = "description_line_1";
    public static final String MESSAGE_DESCRIPTION_LINE_2                = "description_line_2";
    public static final String MESSAGE_DESCRIPTION_BOLD                  = "description_bold";
    public static final String MESSAGE_DESCRIPTION_HTML                  = "description_html";

    /**
     * Each image key holds a URI string parsed with Uri.parse and loaded into the image view,
     * progress bar and container bound under the matching After name.
     */
    public static final String MESSAGE_IMAGE_AFTER_SUBTITLE              = "image_after_subtitle";
    public static final String MESSAGE_IMAGE_AFTER_DESCRIPTION_BOLD      = "image_after_description_bold";
    public static final String MESSAGE_IMAGE_AFTER_DESCRIPTION_LINE_1    = "image_after_description_line_1";
    public static final String MESSAGE_IMAGE_AFTER_DESCRIPTION_LINE_2    = "image_after_description_line_2";
    public static final String MESSAGE_IMAGE_AFTER_DESCRIPTION_HTML      = "image_after_description_html";


    /**
     * The title only relabels the action button; the button itself appears only when
     * MESSAGE_BUTTON_ACTIVITY is non-empty and the session is logged in.
     */
    public static final String MESSAGE_BUTTON_TITLE                      = "button_title";
    public static final String MESSAGE_BUTTON_ACTIVITY                   = "button_activity";

    /**
     * Same pattern for the link button: a non-empty MESSAGE_LINK makes it visible, and
     * MESSAGE_LINK_TITLE only replaces its label.
     */
    public static final String MESSAGE_LINK_TITLE                        = "link_title";
    public static final String MESSAGE_LINK                              = "link";

    private ActivityNotificationBinding mBinding;
    /**
     * Copied from the MESSAGE_MAIN_ACTIVITY_OPEN extra in setNotificationContent and read later
     * inside the action button's click listener, at tap time.
     */
    private boolean keepServiceRoute = false;
    private ScreenUtils screenUtils;
    /**
     * Starts empty and is overwritten on every onResume with the value from SessionManager, which
     * the check there allows to be null; screenUtils is rebuilt at the same time, only when that
     * check passes.
     */
    private String systemColor = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setNotificationContent runs, because every step there
        // writes into its views.
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());
        Bundle extra = getIntent().getExtras();
        // Without extras nothing is filled, so the layout keeps the visibility its views are
        // declared with.
        if (extra != null) {
            setNotificationContent(extra);
        }
    }

    /**
     * Each key is handled on its own, so any subset of extras can be sent; a null or empty string
     * leaves the matching view untouched. keepServiceRoute is assigned first so it is set before
     * the action button listener that reads it is attached.
     */
    private void setNotificationContent(Bundle extra) {
        keepServiceRoute = extra.getBoolean(MESSAGE_MAIN_ACTIVITY_OPEN, false);
        String finalToolbarTitle = extra.getString(MESSAGE_TITLE_TOOLBAR);
        if (finalToolbarTitle != null && !finalToolbarTitle.isEmpty()) {
            // getSupportActionBar returns null when no action bar is installed, so the title is
            // skipped in that case instead of throwing.
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(finalToolbarTitle);
        }

        String imageTitle = extra.getString(MESSAGE_TITLE_WITH_ICON);
        if (imageTitle != null && !imageTitle.isEmpty()) {
            mBinding.textViewTitleWithIcon.setText(imageTitle);
            mBinding.textViewTitleWithIcon.setVisibility(View.VISIBLE);
            // Both the text and its enclosing layout are made visible, so the icon row shows only
            // when this title is present.
            mBinding.linearLayoutTitleWithIcon.setVisibility(View.VISIBLE);
        }

        String notificationTitle = extra.getString(MESSAGE_TITLE);
        if (notificationTitle != null && !notificationTitle.isEmpty()) {
            mBinding.textViewTitle.setText(notificationTitle);
            mBinding.textViewTitle.setVisibility(View.VISIBLE);
        }

        String notificationSubtitle = extra.getString(MESSAGE_SUBTITLE);
        if (notificationSubtitle != null && !notificationSubtitle.isEmpty()) {
            mBinding.textViewSubTitle.setText(notificationSubtitle);
            mBinding.textViewSubTitle.setVisibility(View.VISIBLE);
        }

        String notificationDescriptionLine1 = extra.getString(MESSAGE_DESCRIPTION_LINE_1);
        if (notificationDescriptionLine1 != null && !notificationDescriptionLine1.isEmpty()) {
            mBinding.textViewDescriptionLine1.setText(notificationDescriptionLine1);
            mBinding.textViewDescriptionLine1.setVisibility(View.VISIBLE);
        }

        String notificationDescriptionLine2 = extra.getString(MESSAGE_DESCRIPTION_LINE_2);
        if (notificationDescriptionLine2 != null && !notificationDescriptionLine2.isEmpty()) {
            mBinding.textViewDescriptionLine2.setText(notificationDescriptionLine2);
            mBinding.textViewDescriptionLine2.setVisibility(View.VISIBLE);
        }

        String notificationLink = extra.getString(MESSAGE_LINK);
        String notificationLinkTitle = extra.getString(MESSAGE_LINK_TITLE);

        if (notificationLink != null && !notificationLink.isEmpty()) {
            mBinding.buttonLink.setVisibility(View.VISIBLE);
            // No handler check is made here. If no app resolves the URI, the tap does nothing.
            mBinding.buttonLink.setOnClickListener(view -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.parse does not validate the string, so a malformed link still reaches
                // startActivity and ends in the catch below when nothing resolves it.
                intent.setData(Uri.parse(notificationLink));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app can open this link.
                }
            });

            // The label is applied only inside the link branch; a link title sent without a link
            // shows nothing.
            if (notificationLinkTitle != null && !notificationLinkTitle.isEmpty()) {
                mBinding.buttonLink.setText(notificationLinkTitle);
            }
        }

        // The session returned by getActiveSession is dereferenced directly, so it must not be
        // null when this screen opens.
        boolean isLogged = SessionRepository.getActiveSession().isLogged();
        if (isLogged) {
            String notificationButtonTitle = extra.getString(MESSAGE_BUTTON_TITLE);
            String notificationButtonActivity = extra.getString(MESSAGE_BUTTON_ACTIVITY);

            if (notificationButtonActivity != null && !notificationButtonActivity.isEmpty()) {
                mBinding.buttonActivity.setVisibility(View.VISIBLE);
                mBinding.buttonActivity.setOnClickListener(view ->{
                    // Matching is on the exact class-name string; any other value leaves the
                    // button visible, and tapping it does nothing.
                    switch (notificationButtonActivity) {
                        case "MainActivity":
                            // keepServiceRoute carries the MESSAGE_MAIN_ACTIVITY_OPEN flag on to
                            // MainActivity.
                            MainActivity.startActivity(NotificationActivity.this, keepServiceRoute);
                            break;
                        case "SupportActivity":
                            Intent intent = new Intent(this, SupportActivity.class);
                            startActivity(intent);
                            break;
                    }
                });

                if (notificationButtonTitle != null && !notificationButtonTitle.isEmpty()) {
                    mBinding.buttonActivity.setText(notificationButtonTitle);
                }
            }
        }

        // The bold description is set as plain text with no markup parsed; the same variable is
        // reused below for the HTML key.
        String notificationDescriptionHtml = extra.getString(MESSAGE_DESCRIPTION_BOLD);
        if (notificationDescriptionHtml != null && !notificationDescriptionHtml.isEmpty()) {
            mBinding.textViewDescriptionBold.setText(notificationDescriptionHtml);
            mBinding.textViewDescriptionBold.setVisibility(View.VISIBLE);
        }

        notificationDescriptionHtml = extra.getString(MESSAGE_DESCRIPTION_HTML);
        if (notificationDescriptionHtml != null && !notificationDescriptionHtml.isEmpty()) {
            // Html.fromHtml turns the markup into spans, and the LinkMovementMethod set next is
            // what makes anchor spans respond to taps.
            mBinding.textViewDescriptionHtml.setText(Html.fromHtml(notificationDescriptionHtml));

            mBinding.textViewDescriptionHtml.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.textViewDescriptionHtml.setVisibility(View.VISIBLE);
        }

        // The five image keys share one variable; each non-empty value starts its own independent
        // Glide load into its own container.
        String imageUri;
        imageUri = extra.getString(MESSAGE_IMAGE_AFTER_SUBTITLE);
        if (imageUri != null && !imageUri.isEmpty()) {
            loadImage(imageUri, mBinding.imageViewAfterSubtitle, mBinding.progressBarImageAfterSubtitle, mBinding.linearLayoutImageAfterSubtitle);
        }
        imageUri = extra.getString(MESSAGE_IMAGE_AFTER_DESCRIPTION_BOLD);
        if (imageUri != null && !imageUri.isEmpty()) {
            loadImage(imageUri, mBinding.imageViewAfterDescriptionBold, mBinding.progressBarImageAfterDescriptionBold, mBinding.linearLayoutImageAfterDescriptionBold);
        }
        imageUri = extra.getString(MESSAGE_IMAGE_AFTER_DESCRIPTION_LINE_1);
        if (imageUri != null && !imageUri.isEmpty()) {
            loadImage(imageUri, mBinding.imageViewAfterDescriptionLine1, mBinding.progressBarImageAfterDescriptionLine1, mBinding.linearLayoutImageAfterDescriptionLine1);
        }
        imageUri = extra.getString(MESSAGE_IMAGE_AFTER_DESCRIPTION_LINE_2);
        if (imageUri != null && !imageUri.isEmpty()) {
            loadImage(imageUri, mBinding.imageViewAfterDescriptionLine2, mBinding.progressBarImageAfterDescriptionLine2, mBinding.linearLayoutImageAfterDescriptionLine2);
        }
        imageUri = extra.getString(MESSAGE_IMAGE_AFTER_DESCRIPTION_HTML);
        if (imageUri != null && !imageUri.isEmpty()) {
            loadImage(imageUri, mBinding.imageViewAfterDescriptionHtml, mBinding.progressBarImageAfterDescriptionHtml, mBinding.linearLayoutImageAfterDescriptionHtml);
        }
    }

    /**
     * Shows the container first so its progress bar is visible during the fetch. Glide gets the
     * application context, so the request follows the application lifecycle, not this activity's.
     * On failure the whole container is hidden; on success only the progress bar is hidden,
     * leaving the image in place.
     */
    private void loadImage(String imageUri, ImageView imageView, ProgressBar progressBar, LinearLayout linearLayout) {
        linearLayout.setVisibility(View.VISIBLE);
        Glide.with(MyApplication.getAppContext())
        .load(Uri.parse(imageUri))
        .apply(RequestOptions.fitCenterTransform())
        .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                linearLayout.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable into imageView; returning true would
                // mean the listener had handled it and the view would stay empty.
                return false;
            }
        }).into(imageView);
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        // Adds the up arrow to the action bar that the base class has configured.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        systemColor = SessionManager.getSystemColor();
        // length() > 3 rejects null, empty and very short values before they reach ScreenUtils:
        // "#FFF" (four characters) passes, and "FFF" does not.
        if (systemColor != null && systemColor.length() > 3) {
            screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
            // Every image progress bar is recolored, including those in containers that were never
            // shown, so the visibility set during onCreate does not matter here.
            screenUtils.changeProgressBarColor(mBinding.progressBarImageAfterSubtitle);
            screenUtils.changeProgressBarColor(mBinding.progressBarImageAfterDescriptionBold);
            screenUtils.changeProgressBarColor(mBinding.progressBarImageAfterDescriptionLine1);
            screenUtils.changeProgressBarColor(mBinding.progressBarImageAfterDescriptionLine2);
            screenUtils.changeProgressBarColor(mBinding.progressBarImageAfterDescriptionHtml);
            screenUtils.changeButtonColor(mBinding.buttonActivity);
            screenUtils.changeButtonColor(mBinding.buttonLink);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notification;
    }
}
