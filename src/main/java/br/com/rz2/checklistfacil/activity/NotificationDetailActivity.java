/*
 * Shows one notification fetched by id and tracks whether it was marked read. onCreate parses the
 * id from the Intent, subscribes to four LiveData streams of NotificationViewModel and asks it for
 * the notification. onNotificationLoad then fills the title, date and body, posts a read mark
 * unless the caller said it was already read, and builds the attachment grid. Attachments download
 * on background threads that write each local path into its Attachments object and refresh the
 * grid on the UI thread; a tap either opens a downloaded file or starts a single download.
 * onBackPressed returns the read flag and id to the caller as the activity result.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebViewClient;
import android.widget.GridLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.NotificationAttachmentAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.databinding.ActivityNotificationDetailBinding;
import br.com.rz2.checklistfacil.entity.Attachments;
import br.com.rz2.checklistfacil.entity.NotificationDetail;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.syncnotification.NotificationViewModel;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.dialog.DialogFile;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements the adapter listener so that taps on grid cells arrive in onImageClicked.
 */
public class NotificationDetailActivity extends BaseActivity implements NotificationAttachmentAdapter.NotificationAttachmentListener {

    /**
     * EXTRA_WAS_READ carries the caller's read state in, and EXTRA_READ carries this screen's
     * result out. EXTRA_ID and NOTIFICATION_ID share the key "id", used for the id in both
     * directions.
     */
    public static final String EXTRA_WAS_READ = "extra_was_read";
    public static final String EXTRA_READ = "extra_read";
    public static final String EXTRA_ID = "id";

    public static final String NOTIFICATION_ID = "id";

    private ActivityNotificationDetailBinding mBinding;

    private NotificationViewModel mNotificationViewModel;

    private NotificationDetail mNotification;
    /**
     * Zero means no usable id; loads and reloads are issued only when it is positive.
     */
    private int mIdNotification = 0;
    /**
     * Retry budget for the read post: each failure decrements it and posts again until it reaches
     * 0. Example: failures take it 3, 2, 1, 0, and the fourth failure returns without posting, so
     * at most three posts follow the first.
     */
    private int attempRead = 3;
    /**
     * mIsRead becomes true only when a read post succeeds; mWasRead is the caller's flag, and when
     * true it suppresses the read post.
     */
    private boolean mIsRead = false;
    private boolean mWasRead = false;

    /**
     * Position of the single attachment that startDownloadFile is fetching, or -1 when none;
     * isDownloadingFiles is true while the batch thread runs. Worker threads clear both, and
     * onImageClicked checks them to refuse overlapping downloads.
     */
    private int mDownloadFile = -1;
    private boolean isDownloadingFiles;

    private NotificationAttachmentAdapter mAdapterAttachments;
    private DialogFile dialogFile;

    /**
     * The Intent is built from context but launched through activity, so the result returns to
     * that activity under the request code callbackReadNotification.
     */
    public static void startActivityForResult(Activity activity, int callbackReadNotification, int id, boolean isRead,  Context context) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        intent.putExtra(NotificationDetailActivity.EXTRA_ID, id);
        intent.putExtra(NotificationDetailActivity.EXTRA_WAS_READ, isRead);
        activity.startActivityForResult(intent, callbackReadNotification);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

        // The observers are registered before any request is made, so the first load's result
        // reaches onNotificationLoad; they are bound to this activity's lifecycle.
        mNotificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        mNotificationViewModel.getNotificationLiveData().observe(this, this::onNotificationLoad);
        mNotificationViewModel.getNotificationReadLiveData().observe(this, this::onNotificationRead);
        mNotificationViewModel.getThrowableNotificationLiveData().observe(this, this::onNotificationLoadError);
        mNotificationViewModel.getThrowableNotificationReadLiveData().observe(this, this::onNotificationReadError);

        // The retry button on the empty view shows the loader again and reissues the load, but
        // only if a positive id was parsed earlier.
        mBinding.noNotificationsView.linearLayoutUpdate.setOnClickListener(view -> {
            mBinding.loadingNotification.loadingLayout.setVisibility(View.VISIBLE);
            if (mIdNotification > 0)
                mNotificationViewModel.getNotification(mIdNotification);
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // String.valueOf followed by parseInt accepts the id whether it was put as an int
                // or as a String: the int 42 becomes "42" and then 42. A missing key yields
                // "null", which parseInt rejects, landing in the catch below.
                String index = String.valueOf(extras.get(EXTRA_ID));
                mIdNotification = Integer.parseInt(index);
                mWasRead = extras.getBoolean(EXTRA_WAS_READ, false);

                // A zero or negative id skips the request and shows the empty view directly.
                if (mIdNotification > 0)
                    mNotificationViewModel.getNotification(mIdNotification);

                else {
                    mBinding.loadingNotification.loadingLayout.setVisibility(View.GONE);
                    mBinding.noNotificationsView.linearLayoutNoNotification.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                mBinding.loadingNotification.loadingLayout.setVisibility(View.GONE);
                mBinding.noNotificationsView.linearLayoutNoNotification.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.loadingNotification.loadingLayout.setVisibility(View.GONE);
            mBinding.noNotificationsView.linearLayoutNoNotification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the empty view's subtitle with a try-again message, which points the user to the
     * retry button there.
     */
    private void onNotificationLoadError(Throwable throwableNotificationLiveData) {
        mBinding.loadingNotification.loadingLayout.setVisibility(View.GONE);
        mBinding.noNotificationsView.linearLayoutNoNotification.setVisibility(View.VISIBLE);
        mBinding.noNotificationsView.textViewSubtitleNoNotification.setText(getString(R.string.message_updatedata_try_again));
        throwableNotificationLiveData.printStackTrace();
    }

    /**
     * Only reached after onNotificationLoad has set mNotification and posted a read, so
     * mNotification.getId() can be used for the repost.
     */
    private void onNotificationReadError(Throwable throwableNotificationReadLiveData) {
        throwableNotificationReadLiveData.printStackTrace();
        if (attempRead == 0) {
            return;
        }
        attempRead = attempRead - 1;
        mNotificationViewModel.postMessageRead(mNotification.getId());
    }

    /**
     * The Boolean value is ignored; any emission counts as a successful read.
     */
    private void onNotificationRead(Boolean notificationReadLiveData) {
        mIsRead = true;
    }

    private void onNotificationLoad(NotificationDetail notificationLiveData) {
        mBinding.loadingNotification.loadingLayout.setVisibility(View.GONE);
        mNotification = notificationLiveData;

        // A null payload shows the empty view; nothing else is filled and no read is posted.
        if (mNotification == null) {
            mBinding.noNotificationsView.linearLayoutNoNotification.setVisibility(View.VISIBLE);
            return;
        }

        // Skipped when the caller passed EXTRA_WAS_READ as true; mIsRead then stays false and is
        // returned that way.
        if (!mWasRead) {
            mNotificationViewModel.postNotificationRead(notificationLiveData.getId());
        }

        // getSubject and getDescription are dereferenced without checks, so the entity must supply
        // non-null strings.
        mBinding.textViewTitle.setText(mNotification.getSubject().trim());

        mBinding.textViewDate.setText(DateTimeUtil.formatDateToPatternNotification(mNotification.getCreatedAt()));

        // Bodies containing an img tag go to a WebView, because TextView spans from Html.fromHtml
        // do not fetch remote images. JavaScript stays off, and the null base URL leaves relative
        // URLs nothing to resolve against.
        if (mNotification.getDescription().contains("<img")) {

            mBinding.webView.getSettings().setJavaScriptEnabled(false);
            mBinding.webView.getSettings().setBuiltInZoomControls(true);
            mBinding.webView.getSettings().setDisplayZoomControls(true);
            mBinding.webView.getSettings().setSupportZoom(true);
            mBinding.webView.setWebViewClient(new WebViewClient());
            // Text zoom is fixed at 100 percent, so page text is not scaled.
            mBinding.webView.getSettings().setTextZoom(100);
            mBinding.webView.setScrollbarFadingEnabled(true);
            mBinding.webView.loadDataWithBaseURL(null, notificationLiveData.getDescription(), "text/html", "utf-8", null);

            mBinding.textViewNotification.setVisibility(View.GONE);
            mBinding.webView.setVisibility(View.VISIBLE);

        } else {

            mBinding.textViewNotification.setMovementMethod(LinkMovementMethod.getInstance());
            // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                mBinding.textViewNotification.setText(Html.fromHtml(notificationLiveData.getDescription(),
                        Html.FROM_HTML_MODE_COMPACT));
            } else {
                mBinding.textViewNotification.setText(Html.fromHtml(notificationLiveData.getDescription()));
            }

            mBinding.textViewNotification.setVisibility(View.VISIBLE);
            mBinding.webView.setVisibility(View.GONE);
        }

        // Builds a 60 by 60 GridLayout parameter object.
        GridLayout.LayoutParams param = new GridLayout.LayoutParams();
        param.width = 60;
        param.height = 60;

        // Without attachments no adapter is created, so mAdapterAttachments stays null and no
        // download starts.
        if (notificationLiveData.getAttachments() != null) {
            // The adapter gets a shallow copy of the list, so it shares the same Attachments
            // objects; local paths set by download threads are therefore visible to it.
            ArrayList<Attachments> attachmentsToAdapter = new ArrayList<>(notificationLiveData.getAttachments());
            mBinding.recyclerViewAttachments.setLayoutManager(new GridLayoutManager(NotificationDetailActivity.this, 3));
            mAdapterAttachments = new NotificationAttachmentAdapter(attachmentsToAdapter, NotificationDetailActivity.this);
            mBinding.recyclerViewAttachments.setAdapter(mAdapterAttachments);
            startDownloadFiles();
        }
    }

    /**
     * Walks the attachments in order on one thread, downloading each one synchronously and then
     * refreshing its cell; posAttach matches the adapter position because the adapter's list is a
     * copy in the same order.
     */
    private void startDownloadFiles() {
        new Thread(() -> {
            isDownloadingFiles = true;
            int posAttach = 0;
            for (Attachments attachments : mNotification.getAttachments()) {
                attachments.setLocalPath(FileDownloadUtils.downloadFileAttached(mNotification.getId(), mNotification.getId(), attachments));
                updateScreen(posAttach);
                posAttach++;
            }
            isDownloadingFiles = false;
        }).start();
    }

    /**
     * Records the tapped position before the thread starts, so onImageClicked sees a download in
     * progress at once. The thread refreshes that cell, clears the marker, and then opens the file
     * on the UI thread.
     */
    private void startDownloadFile(int position, Attachments attachments) {
        mDownloadFile = position;
        new Thread(() -> {
            attachments.setLocalPath(FileDownloadUtils.downloadFileAttached(mIdNotification, mIdNotification, attachments));
            updateScreen(mDownloadFile);
            mDownloadFile = -1;
            runOnUiThread(() -> showAlert(attachments));
        }).start();
    }

    /**
     * Adapter notifications must run on the UI thread, so worker threads route them through
     * runOnUiThread.
     */
    private void updateScreen(int posAttach) {
        runOnUiThread(() -> {
            mAdapterAttachments.notifyItemChanged(posAttach);
        });
    }

    private void showAlert(Attachments attachments) {

        File file = new File(attachments.getLocalPath());
        // When nothing exists at the local path, only a snackbar is shown.
        if (!file.exists()) {
            showSnackBar(getString(R.string.message_no_permission_to_file));
        } else {
            // The extension is the text after the last dot, lowercased: "/files/Photo.JPG" gives
            // "jpg" and opens the in-app viewer. With no dot, lastIndexOf returns -1, the whole
            // path is taken, and it matches no image type.
            String extensaoDoArquivo = attachments.getLocalPath().substring(attachments.getLocalPath().lastIndexOf(".") + 1).toLowerCase();

            if ("jpeg".equals(extensaoDoArquivo) ||
                    "jpg".equals(extensaoDoArquivo) ||
                    "png".equals(extensaoDoArquivo)) {

                // A full-screen DialogFile shows the image; its back listener dismisses through
                // the field, which is assigned before the listener can run.
                dialogFile = DialogFile.Builder(getSupportFragmentManager(), android.R.style.Theme_Light_NoTitleBar_Fullscreen)
                    .setTitle(attachments.getFileName())
                    .setSubTitle(DateTimeUtil.formatDateToPattern(attachments.getCreatedAt()))
                    .setPath(attachments.getLocalPath())
                    .setOnBackClickListener(p -> dialogFile.dismiss());
                dialogFile.show();
            } else {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String type = mimeTypeMap.getMimeTypeFromExtension(attachments
                        .getLocalPath().substring(attachments.getLocalPath().lastIndexOf(".") + 1));
                Uri filePath = Uri.fromFile(file);
                intent.setDataAndType(filePath, type);
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    MyApplication.getAppContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the MIME type.
                    showSnackBar(getString(R.string.message_noHandlerForFile));
                }
            }
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar actionBar) {
        super.onConfigActionBar(actionBar);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String systemColor = SessionManager.getSystemColor();
        // Only a color value longer than three characters is applied to the toolbar.
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
        }
    }

    @Override
    public void onImageClicked(int position, Attachments attachments) {

        // A null or empty local path means the file has not been downloaded yet.
        boolean requestDownload = false;
        if ((attachments.getLocalPath() == null || "".equals(attachments.getLocalPath())))
            requestDownload = true;

        // Only one download runs at a time: while the batch or a single download is in progress,
        // tapping an undownloaded file only shows a wait message. Files that are already
        // downloaded still open.
        if ((isDownloadingFiles || mDownloadFile >= 0) && requestDownload) {
            showSnackBar(getString(R.string.label_downlaod_attach), Snackbar.LENGTH_LONG);
            return;
        }

        if (requestDownload) {
            showSnackBar(getString(R.string.label_downlaod_start), Snackbar.LENGTH_LONG);
            startDownloadFile(position, attachments);
        } else {
            showAlert(attachments);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so that it also sets the result; every item
        // is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK and carries mIsRead, true only after a confirmed read
        // post, plus the id under NOTIFICATION_ID, the same key as EXTRA_ID.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_READ, mIsRead);
        intent.putExtra(NOTIFICATION_ID, mIdNotification);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_notification_detail;
    }
}
