/*
 * Shows one message and its thread of actions, marks it read through NotificationViewModel and
 * posts replies. onCreate registers observers on the view model's LiveData before requesting the
 * message. Both the loaded message and the reply result flow into onMessageLoad, which rebuilds
 * the adapter from the message's actions. The read state is kept in two fields, the value passed
 * in and the one confirmed by the view model, and onBackPressed combines them into the result.
 * Attachment taps download the file on a background thread when needed and open it with an
 * external viewer.
 */
package br.com.rz2.checklistfacil.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ListEditBinding;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.MessageActionAdapter;
import br.com.rz2.checklistfacil.entity.Attachments;
import br.com.rz2.checklistfacil.entity.Message;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.syncnotification.NotificationViewModel;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

/**
 * A message of the notification area with its thread: marks it read, shows each entry of the
 * thread and sends a reply. The result tells the list whether the message was read.
 */
public class MessageActionActivity extends BaseActivity implements MessageActionAdapter.MessageActionClickListener {

    public static final String EXTRA_WAS_READ = "extra_was_read";
    public static final String EXTRA_READ = "extra_read";
    /**
     * The same key carries the message id in both the launching intent and the result.
     */
    public static final String EXTRA_ID = "id";

    private ListEditBinding mBinding;
    private NotificationViewModel mNotificationViewModel;
    private MessageActionAdapter mAdapter;

    /**
     * Zero means no message was given: onCreate shows the empty view and sendReply refuses to
     * post.
     */
    private int mIdMessage = 0;
    /**
     * mWasRead comes from the caller; mIsRead turns true once the view model's read LiveData
     * emits.
     */
    private boolean mWasRead = false;
    private boolean mIsRead = false;

    public static void startActivityForResult(Activity activity, int requestCode, int id, boolean isRead, Context context) {
        Intent intent = new Intent(context, MessageActionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        // The caller's read state is stored under EXTRA_WAS_READ, while the result uses
        // EXTRA_READ.
        intent.putExtra(EXTRA_WAS_READ, isRead);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

        mNotificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        mNotificationViewModel.getMessageLiveData().observe(this, this::onMessageLoad);
        mNotificationViewModel.getMessageReplyLiveData().observe(this, this::onMessageLoad);
        // Only the arrival matters here; the emitted value is ignored.
        mNotificationViewModel.getMessageReadLiveData().observe(this, read -> mIsRead = true);
        mNotificationViewModel.getThrowableMessageLiveData().observe(this, this::onMessageLoadError);
        // A failed reply only hides the loader and shows a snackbar; the typed text stays in the
        // input because onMessageLoad, which clears it, is not called.
        mNotificationViewModel.getThrowableMessageReplyLiveData().observe(this, throwable -> {
            throwable.printStackTrace();
            mBinding.loadingState.loadingLayout.setVisibility(View.GONE);
            showSnackBar(getString(R.string.message_updatedata_try_again));
        });

        mBinding.itemList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.secondImage.setOnClickListener(view -> sendReply());

        mIdMessage = getIntent().getIntExtra(EXTRA_ID, 0);
        mWasRead = getIntent().getBooleanExtra(EXTRA_WAS_READ, false);
        if (mIdMessage > 0) {
            mNotificationViewModel.getMessage(mIdMessage);
        } else {
            onMessageLoad(null);
        }
    }

    private void sendReply() {
        String reply = mBinding.messageInput.getText().toString().trim();
        // Blank input or no message id sends nothing and leaves the loader hidden.
        if (reply.isEmpty() || mIdMessage <= 0) {
            return;
        }
        mBinding.loadingState.loadingLayout.setVisibility(View.VISIBLE);
        mNotificationViewModel.postMessageReply(mIdMessage, reply);
    }

    /**
     * Shows the thread of a loaded or replied message; a reply clears the input. A null message
     * shows the empty view.
     */
    private void onMessageLoad(Message message) {
        mBinding.loadingState.loadingLayout.setVisibility(View.GONE);
        if (message == null || message.getActions() == null) {
            mBinding.emptyState.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        mBinding.emptyState.getRoot().setVisibility(View.GONE);
        mBinding.messageInput.setText("");

        // The read post is skipped once the read LiveData has emitted; a load that arrives before
        // that emission posts it again.
        if (!mWasRead && !mIsRead) {
            mNotificationViewModel.postMessageRead(mIdMessage);
        }

        // Each load builds a new adapter over a copy of the action list, so a reply replaces the
        // whole thread view.
        mAdapter = new MessageActionAdapter(message, new ArrayList<>(message.getActions()), this);
        mBinding.itemList.setAdapter(mAdapter);
    }

    private void onMessageLoadError(Throwable throwable) {
        throwable.printStackTrace();
        mBinding.loadingState.loadingLayout.setVisibility(View.GONE);
        mBinding.emptyState.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Downloads the tapped attachment when it has no local copy yet, then opens it.
     */
    @Override
    public void onImageClicked(int positionMessage, int idMessage, Attachments attachments) {
        // A non-empty local path skips the download; openAttachment still checks that the file
        // exists.
        if (attachments.getLocalPath() != null && !"".equals(attachments.getLocalPath())) {
            openAttachment(attachments);
            return;
        }
        showSnackBar(getString(R.string.label_downlaod_start), Snackbar.LENGTH_LONG);
        new Thread(() -> {
            // Whatever the download returns is stored as the local path, and openAttachment
            // reports the problem if no file is there.
            attachments.setLocalPath(FileDownloadUtils.downloadFileAttached(mIdMessage, idMessage, attachments));
            runOnUiThread(() -> {
                // Refreshes the tapped row so it reflects the new local path, then opens the file.
                mAdapter.notifyItemChanged(positionMessage);
                openAttachment(attachments);
            });
        }).start();
    }

    private void openAttachment(Attachments attachments) {
        if (attachments.getLocalPath() == null || !new File(attachments.getLocalPath()).exists()) {
            showSnackBar(getString(R.string.message_no_permission_to_file));
            return;
        }
        File file = new File(attachments.getLocalPath());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Example: a path ending in report.pdf yields extension pdf; a path with no dot yields the
        // whole path, and the MIME type may then be null.
        String extension = attachments.getLocalPath().substring(attachments.getLocalPath().lastIndexOf(".") + 1);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showSnackBar(getString(R.string.message_noHandlerForFile));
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
        // Colours are applied only for a value longer than three characters; shorter or null
        // values keep the default theme.
        if (systemColor != null && systemColor.length() > 3) {
            ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
            screenUtils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Always returns RESULT_OK with the read flag and id, so the list can mark the row read.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Read if either the caller already knew it or the view model confirmed the read post
        // during this visit.
        intent.putExtra(EXTRA_READ, mIsRead || mWasRead);
        intent.putExtra(EXTRA_ID, mIdMessage);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_detail;
    }
}
