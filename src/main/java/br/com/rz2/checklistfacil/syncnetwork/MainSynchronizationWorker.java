/*
 * Starts ChecklistSyncService for one checklist response, using the id, the continue-on-web and
 * send-by-email flags and the sync origin from the work input. It reports success once the service
 * start is requested and does not wait for the sync result. A nested receiver can wait on a latch
 * for a local broadcast that finishes or fails the sync for a given response id. A helper
 * unregisters such a receiver from LocalBroadcastManager and logs any error instead of throwing
 * it.
 */
package br.com.rz2.checklistfacil.syncnetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import growthbook.FeatureFlags;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class MainSynchronizationWorker extends Worker {
    private static final String TAG = "MainSyncWorker";
    /**
     * Key used to look up the resilient sync switch in FeatureFlags.
     */
    private static final String FEATURE_FLAG_RESILIENT_SYNC = "feat_CLF-24335_android-sincronizacao-resiliente";

    public MainSynchronizationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Reads the resilient sync flag, passing true as the second argument to
     * FeatureFlags.isFeatureEnabled.
     */
    private boolean isResilientSyncEnabled() {
        return FeatureFlags.isFeatureEnabled(FEATURE_FLAG_RESILIENT_SYNC, true);
    }

    private static class SyncResultReceiver extends BroadcastReceiver {
        /**
         * Starts as failure, so a matching broadcast with some other action still releases the
         * latch with a failure result.
         */
        private Result result = Result.failure();
        private final CountDownLatch latch = new CountDownLatch(1);
        private final int checklistResponseId;

        SyncResultReceiver(int checklistResponseId) {
            this.checklistResponseId = checklistResponseId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras without an id read as -1, which never equals a non-negative id. For example,
            // a receiver for id 0 ignores such a broadcast.
            int receivedChecklistId = intent.getIntExtra("extra_checklist_response_id", -1);
            if (receivedChecklistId == checklistResponseId) {
                if ("br.com.rz2.checklistfacil.ACTION_SYNC_FINISH".equals(intent.getAction())) {
                    result = Result.success();
                } else if ("br.com.rz2.checklistfacil.ACTION_SYNC_FAILED".equals(intent.getAction())) {
                    result = Result.failure();
                }
                // The latch has a count of one, so the first matching broadcast releases the
                // waiter.
                latch.countDown();
            }
        }

        Result awaitResult(long timeout, TimeUnit unit) {
            try {
                // Returns false when the timeout passes first, and the method then reports
                // failure.
                if (latch.await(timeout, unit)) {
                    Log.d(TAG, "Sync result received: " + result);
                    return result;
                }
                Log.d(TAG, "Timeout waiting for sync result");
                return Result.failure();
            } catch (InterruptedException e) {
                // Sets the interrupt flag again, because catching InterruptedException clears it.
                Thread.currentThread().interrupt();
                Log.d(TAG, "Interrupted while waiting for sync result");
                return Result.failure();
            }
        }
    }

    @Override
    public Result doWork() {
        // An absent key reads as 0.
        final int checklistResponseId = getInputData().getInt("checklistResponseId", 0);
        final boolean isContinueOnWeb = getInputData().getBoolean("isContinueOnWeb", false);
        final boolean isSendByEmail = getInputData().getBoolean("isSendByEmail", false);
        final String syncFrom = getInputData().getString("syncFrom");

        Intent intent = new Intent(getApplicationContext(), ChecklistSyncService.class);
        intent.putExtra("extra_checklist_response_id", checklistResponseId);
        intent.putExtra("extra_continueonweb", isContinueOnWeb);
        intent.putExtra("extra_sendbyemail", isSendByEmail);
        intent.putExtra("extra_sync_all_completed", false);
        // Enum.valueOf needs the exact name of a SyncFrom constant. A missing "syncFrom" gives
        // null, which throws NullPointerException, and an unknown name throws
        // IllegalArgumentException, so the work fails before the service starts.
        intent.putExtra("extra_sync_from", ChecklistSyncService.SyncFrom.valueOf(syncFrom));
        getApplicationContext().startService(intent);

        // Success here means only that startService was called.
        return Result.success();
    }

    private void unregisterReceiver(SyncResultReceiver receiver) {
        try {
            // Errors from unregistering are logged so that cleanup never throws to the caller.
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        } catch (Exception e) {
            Log.e(TAG, "Error unregistering receiver", e);
        }
    }
}
