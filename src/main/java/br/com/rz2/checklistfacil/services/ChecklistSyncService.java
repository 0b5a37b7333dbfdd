/*
 * Runs checklist-response uploads inside a started Android service, one response at a time, with
 * one notification per response that shows category progress and then a success or failure state.
 * The static entry points either enqueue a unique WorkManager job for a response or start this
 * service with extras. onStartCommand reads those extras, adds a queue entry and calls
 * processQueue, which picks one entry, uploads a database dump first when a remote-config flag
 * allows it, and then runs the synchronization task. The task callbacks update the notification,
 * store sync state through ChecklistResponseBL, send local start, progress, finish and failure
 * broadcasts, and then either retry or call processQueue again. The queue, the current id (0 when
 * idle), the dump flags and the attempt counters are shared by all of these callbacks.
 */
package br.com.rz2.checklistfacil.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.intercom.IntercomTracker;
import app.utils.TimestampHolder;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.MainActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus;
import br.com.rz2.checklistfacil.asyncTask.SyncStep;
import br.com.rz2.checklistfacil.asyncTask.SynchronizationOnlyMediaTask;
import br.com.rz2.checklistfacil.asyncTask.SynchronizationTask;
import br.com.rz2.checklistfacil.broadcastevents.SyncBroadcastReceiver;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.StuckChecklistHandler;
import br.com.rz2.checklistfacil.businessLogic.SyncEventBL;
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.Synchronize;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.network.retrofit.clients.RefundRestClient;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SyncEventLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncnetwork.MainSynchronizationWorker;
import br.com.rz2.checklistfacil.syncnetwork.WorkerHelper;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryActionPlansWorker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import growthbook.FeatureFlags;
import io.reactivex.schedulers.Schedulers;
import logging.AppLogger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The system reuses one running instance of a started service for every startService call, so the
 * queue, the current id and the counters below persist across onStartCommand calls until the
 * service is destroyed.
 */
@Instrumented
public class ChecklistSyncService extends Service {

    /**
     * Put as true, together with a "TAB" extra of 1, on the MainActivity intents that this service
     * builds for finished and interrupted notifications.
     */
    public static final String CAME_FROM_NOTIFICATION = "CAME_FROM_NOTIFICATION";

    private static final String TAG_TAB = "tab";
    private static final String TAG_MESSAGE = "message";
    private static final String SYNC_CHECKLIST_WORKER_TAG = "CHECKLIST_SYNC_WORKER_TAG";

    /**
     * Limit for the caller-supplied attempt number in the detailed failure callback of
     * syncChecklistData: a failure read at or above this value stops retrying and marks the
     * response failed.
     */
    private static final int MAX_RETRIES = 4;

    /**
     * Values passed as the flag argument of updateNotificationProgress. formatTextNotification
     * matches each one to its own progress and size pair, and an unmatched value changes no
     * counter.
     */
    public static final String FLAG_SIGN_FILE = "SYNC_SIGN_FILES";
    public static final String FLAG_MEDIA = "SYNC_MEDIA";
    private static final String FLAG_SIGNATURE = "SYNC_SIGNATURE";
    private static final String FLAG_ITEM_CHECKLIST = "SYNC_ITEM_CHECKLIST";
    private static final String FLAG_PLATE = "SYNC_PLATE";
    private static final String FLAG_CATEGORY_ACTION_PLAN = "SYNC_CATEGORY_ACTION_PLAN";
    private static final String FLAG_CHECKLIST_ACTION_PLAN = "SYNC_CHECKLIST_ACTION_PLAN";
    private static final String FLAG_ITEM_ACTION_PLAN = "SYNC_ITEM_ACTION_PLAN";
    private static final String FLAG_CHECKLIST = "SYNC_CHECKLIST";

    /**
     * Actions of the local broadcasts sent by sendBroadcastIntent. Each one carries the response
     * id under EXTRA_CHECKLIST_RESPONSE_ID.
     */
    public static final String ACTION_SYNC_START = "br.com.rz2.checklistfacil.ACTION_SYNC_START";
    public static final String ACTION_SYNC_FINISH = "br.com.rz2.checklistfacil.ACTION_SYNC_FINISH";
    public static final String ACTION_SYNC_PROGRESS = "br.com.rz2.checklistfacil.ACTION_SYNC_PROGRESS";
    public static final String ACTION_SYNC_FAILED = "br.com.rz2.checklistfacil.ACTION_SYNC_FAILED";
    public static final String ACTION_NEW_SYNC_FINISHED = "br.com.rz2.checklistfacil.ACTION_NEW_SYNC_FINISHED";
    public static final String ACTION_NEW_SYNC_STARTED = "br.com.rz2.checklistfacil.ACTION_NEW_SYNC_STARTED";

    /**
     * The three actions that mSyncBroadcastReceiver is registered for in onCreate. The two remove
     * actions are attached to notifications as delete intents.
     */
    private static final String ACTION_REMOVE_COMPLETED = "br.com.rz2.checklistfacil.ACTION_REMOVE_COMPLETED";
    private static final String ACTION_REMOVE_FAILED = "br.com.rz2.checklistfacil.ACTION_REMOVE_FAILED";
    private static final String ACTION_RETRY_SYNC = "br.com.rz2.checklistfacil.ACTION_RETRY_SYNC";

    /**
     * Absolute path of a dump file. onStartCommand turns it into dumpFile, which makes
     * dumpDatabase choose the zipped-directory upload.
     */
    private static final String EXTRA_DUMP_ABSOLUTE_PATH = "extra_dump_absolute_path";

    /**
     * Keys shared by the intents, the worker input and the broadcasts. The same response id also
     * serves as the queue key and as the notification id.
     */
    public static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id";
    public static final String EXTRA_IS_CONTINUEONWEB = "extra_continueonweb";
    public static final String EXTRA_IS_SENDBYEMAIL = "extra_sendbyemail";
    public static final String EXTRA_SYNC_ALL_TO_SYNC = "extra_sync_all_completed";
    public static final String EXTRA_SYNC_FROM = "extra_sync_from";
    /**
     * Set only by the static helpers in this class. They carry the media-only switch and the
     * caller's attempt number, which onStartCommand copies into attemptsMap.
     */
    private static final String EXTRA_SYNC_ONLY_MEDIA = "extra_sync_only_media";
    private static final String EXTRA_SYNC_ATTEMPT = "extra_sync_attempt";

    /**
     * Responses that are waiting or running, keyed by checklist response id. An entry is removed
     * on success, on failure or when its notification is dismissed. processQueue takes the first
     * entry in HashMap iteration order, which does not follow the order in which responses were
     * queued.
     */
    private HashMap<Integer, SyncNotificationItem> mSyncQueue = new HashMap<>();
    /**
     * Caller attempt number per response, stored on each onStartCommand and read by the detailed
     * failure callback. onSyncCompleted removes the entry.
     */
    private HashMap<Integer, Integer> attemptsMap = new HashMap<>();

    private NotificationManager mNotificationManager;

    /**
     * Response currently being synchronized, or 0 when none is. processQueue returns at once while
     * it is non-zero. Only the terminal handlers and the broadcast receiver reset it, so those
     * resets are what let the queue advance.
     */
    private int mCurrentChecklistId = 0;

    /**
     * Per-category progress shown in the notification text. formatTextNotification updates one
     * pair per call, and resetValues sets them to 0 at each onStartCommand.
     */
    private int mNotificationProgressCheckList = 0;
    private int mNotificationProgressSignature = 0;
    private int mNotificationProgressItemChecklist = 0;
    private int mNotificationProgressItemActionPlan = 0;
    private int mNotificationProgressCategoryActionPlan = 0;
    private int mNotificationProgressChecklistActionPlan = 0;
    private int mNotificationProgressMedia = 0;
    private int mNotificationProgressSignFile = 0;
    private int mNotificationProgressPlate = 0;

    /**
     * Per-category totals. A category line appears in the notification only while its total is
     * above 0.
     */
    private int mNotificationSizeCheckList = 0;
    private int mNotificationSizeSignature = 0;
    private int mNotificationSizeItemChecklist = 0;
    private int mNotificationSizeItemActionPlan = 0;
    private int mNotificationSizeCategoryActionPlan = 0;
    private int mNotificationSizeChecklistActionPlan = 0;
    private int mNotificationSizeMedia = 0;
    private int mNotificationSizeSignFile = 0;
    private int mNotificationSizePlate = 0;

    /**
     * Text of the latest progress notification. formatTextNotification rebuilds it from scratch on
     * each call.
     */
    private StringBuilder textSync = new StringBuilder();

    /**
     * Read from EXTRA_SYNC_ONLY_MEDIA on each accepted onStartCommand. processQueue and the retry
     * branches use it to choose the media-only task or the full synchronization.
     */
    private boolean onlyMedia = false;
    /**
     * While either flag is true, dumpDatabase skips the upload and reports success at once.
     * dumpSent marks a dump started or finished for the current request, and dumpEndSyncSent marks
     * the end-of-queue dump as handled. validateLoginSyncOne clears both for each new request.
     */
    private boolean dumpSent = false;
    private  boolean dumpEndSyncSent = false;

    /**
     * Byte total reported by the synchronization task. getTotalFilesSizeFormatted turns it into
     * the size prefix on the media progress line.
     */
    private long mTotalFilesSize;
    private long totalActionFilesSize;
    private ChecklistResponseBL checklistResponseBL;
    private ItemResponseBL itemResponseBL;
    private ItemResponseOptionBL itemResponseOptionBL;
    /**
     * Read only by the sync-all branch of dumpDatabase. The ids list is serialized to JSON and
     * logged there.
     */
    private List<Checklist> checklistListWaitingSync;
    private List<Integer> evaluationIdsToSendWithDump;
    private  StuckChecklistHandler stuckChecklistHandler;
    private SyncFrom syncFrom;
    /**
     * Ids whose SynchronizationTask is running. syncChecklistData ignores a second request for an
     * id in this list, and each terminal callback of its listener removes the id again.
     */
    private List<Integer> mCheclistsInSyncronization = new ArrayList<>();
    /**
     * When true, dumpDatabase uploads the dump for checklistListWaitingSync instead of using
     * dumpFile or the plain evaluation-id upload.
     */
    private boolean isSyncAll = false;
    /**
     * Assigned only when a command carries a dump path, so a value from an earlier command stays
     * in use until a new path replaces it.
     */
    private File dumpFile = null;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Last response that completed successfully. The end-of-queue dump reports its failure with
     * this id, because mCurrentChecklistId is already 0 by then.
     */
    private int checklistResponseIdSynced = 0;

    /**
     * Handles both dismissal actions and the retry action in the same way, without checking the
     * action. It drops the response from the queue and, when that response is the current one,
     * marks the service idle. It does not call processQueue, so the next entry waits for the next
     * trigger.
     */
    SyncBroadcastReceiver mSyncBroadcastReceiver = new SyncBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int checklistResponseId = intent.getIntExtra(EXTRA_CHECKLIST_RESPONSE_ID, 0);
                // An id of 0, which is the default when the extra is missing, matches only if 0
                // was queued.
                if (mSyncQueue.containsKey(checklistResponseId)) {
                    if (mCurrentChecklistId == checklistResponseId) {
                        mCurrentChecklistId = 0;
                    }
                    mSyncQueue.remove(checklistResponseId);
                }

            }
        }
    };

    /**
     * Process-wide switches. useSyncGateway holds the last "newSyncEnabled" value read by
     * syncChecklist. useSyncFallback, raised by syncChecklistFallback, lets the next
     * onStartCommand that has extras run even when that config is on.
     */
    private static boolean useSyncGateway = false;
    private static boolean useSyncFallback = false;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Runs once per service instance, before the first onStartCommand, so the receiver, the
     * notification manager and the broadcast manager are ready for every command.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REMOVE_COMPLETED);
        filter.addAction(ACTION_REMOVE_FAILED);
        filter.addAction(ACTION_RETRY_SYNC);

        // From API 33 a receiver registered at runtime can declare whether it is exported.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mSyncBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mSyncBroadcastReceiver, filter);
        }

        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // All status broadcasts go through the in-process LocalBroadcastManager, so only receivers
        // registered with it inside this app get them.
        localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.getAppContext());

        // The handler is built once and run here, and again at each onStartCommand. If
        // construction throws a SQLException, the error is logged and the field stays null, and
        // onStartCommand checks for that.
        try {
            stuckChecklistHandler = new StuckChecklistHandler(new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext())), this);
            stuckChecklistHandler.handleStuckChecklists();
        } catch (SQLException e) {
            AppLogger.logError("ChecklistSyncService_onCreate", e);
        }

    }

    /**
     * Adds a newline only between lines, so the first category line has no blank line in front of
     * it.
     */
    private void appendNewLine() {
        if (textSync.length() > 0) {
            textSync.append("\n");
        }
    }

    /**
     * Adds the signature files and the item files of this response that are recorded as missing.
     * Any exception is printed and the result falls back to 0.
     */
    private int countFileMissing(int checklistResponseId) {
        try {
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());

            return signResponseBL.countFilesByChecklistResponseWithFileMissing(checklistResponseId)
                    + itemResponseFileBL.countAllItemResponseFilesByChecklistResponseIdFileMissing(checklistResponseId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Broadcast sent when the user dismisses the notification. Its extra names the response, so
     * mSyncBroadcastReceiver can drop that response from the queue.
     */
    private PendingIntent createDeleteIntent(int itemID, String action) {
        Intent deleteIntent = new Intent(action);
        deleteIntent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, itemID);
        return PendingIntent.getBroadcast(getApplicationContext(), 0, deleteIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Any existing entry is removed and replaced, so a repeated request starts with a new builder
     * and an attempt counter of 0.
     */
    private void createSyncNotificationItemIfNeeded(String checklistName, int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail, boolean isLoosePa) {
        if (mSyncQueue.containsKey(checklistResponseId)
                && mSyncQueue.get(checklistResponseId) != null) {
            mSyncQueue.remove(checklistResponseId);
        }
        // On API 26 and up, a notification is posted only if its channel exists, so the channel is
        // ensured before the builder uses it.
        registerNotificationChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "Sincronizar");
        builder.setContentTitle(checklistName).setSmallIcon(R.drawable.ic_zarvoxintegra).setChannelId("Sincronizar");
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(textSync));
        // Progress updates reuse this builder under the same id, and onlyAlertOnce keeps them from
        // alerting again. setPriority turns this off for the final state.
        builder.setOnlyAlertOnce(true);
        builder.setPriority(4);

        SyncNotificationItem syncNotificationItem =
                new SyncNotificationItem(checklistName, checklistResponseId, builder, isContinueOnWeb, isSendByEmail, isLoosePa);

        mSyncQueue.put(checklistResponseId, syncNotificationItem);
    }

    // Retries the dump upload until more than three attempts have failed
    private ChecklistBL.Callback dumpCallback(int attempt, int checklistResponseId, ChecklistBL.Callback callback) {
        // Uploads run with attempt 1 to 4. A failure on attempt 1, 2 or 3 clears dumpSent and
        // calls dumpDatabase with attempt plus one; without that reset, dumpDatabase would treat
        // the dump as already sent. A failure on attempt 4 marks the response failed and then
        // passes the error to the caller.
        return new ChecklistBL.Callback() {
            @Override
            public void onComplete() {
                // Success is passed on first, and dumpSent stays true, so later dumpDatabase calls
                // in the same request, such as retries of the synchronization, skip the upload.
                if (callback != null) {
                    callback.onComplete();
                    dumpSent = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // attempt is greater than 3 only on the fourth upload, so onSyncFail runs once per
                // request. It runs before callback.onError, so the caller sees the response
                // already marked failed.
                if (attempt > 3) {
                    onSyncFail(checklistResponseId, MyApplication.getAppContext().getResources().getString(R.string.give_up_dump), SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR);
                    if (callback != null) {
                        callback.onError(e);
                        dumpSent = false;
                    }
                } else {
                    dumpSent = false;
                    dumpDatabase(attempt + 1, checklistResponseId, callback);
                }
            }
        };
    }

    /**
     * Uploads a database dump unless the "upload_dump_diario" remote-config flag is on; in that
     * case it only logs and never calls the callback. The upload is chosen by isSyncAll first,
     * then by dumpFile, and otherwise falls back to the evaluation-id upload.
     */
    private void dumpDatabase(int attempt, int checklistResponseId, ChecklistBL.Callback callback) {
        try {
            SynchronizeBL synchronizeBL;
            if (!FirebaseRemoteConfig.getInstance().getBoolean("upload_dump_diario")) {

                synchronizeBL = new SynchronizeBL(new SynchronizeRemoteRepository(new Synchronize()), new ChecklistResponseBL(new ChecklistResponseLocalRepository()), null);

                String evaluation = GsonInstrumentation.toJson(new Gson(), evaluationIdsToSendWithDump);

                // A dump was already sent for this request, or the end-of-queue dump is done, so
                // success is reported without a new upload.
                if (dumpSent || dumpEndSyncSent) {
                    callback.onComplete();
                } else {

                    // Set before the asynchronous upload starts, so a second call made during the
                    // upload skips it rather than sending the dump twice.
                    dumpSent = true;
                    if (isSyncAll) {
                        Log.i("JSON", evaluation);
                        synchronizeBL.dumpDatabaseWithEvaluationIds(checklistListWaitingSync, "2", dumpCallback(attempt, checklistResponseId, callback));
                    } else if (dumpFile != null) {
                        synchronizeBL.dumpDatabaseWithWithZippedDir(dumpFile, "2", dumpCallback(attempt, checklistResponseId, callback));
                    } else {
                        synchronizeBL.dumpDatabaseWithEvaluationIds("2", dumpCallback(attempt, checklistResponseId, callback));
                    }
                }

            } else {
                MiscUtils.saveLogEventOnDatabase("CheklistSyncService", "Dump não enviado. Envio de backup diario ativo");
                Log.i("CheklistSyncService", "Dump nao enviado. Envio de backup diario ativo");
            }

        } catch (Exception e) {
            e.printStackTrace();

            // A local failure while preparing the upload is recorded and reported as success, so
            // synchronization goes ahead without a dump. dumpSent is reset so that a later call
            // can try again. With a null callback the error is only printed.
            if (callback != null) {

                MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e), "dumpDatabase");
                callback.onComplete();
                dumpSent = false;
            }
        }
    }

    /**
     * Runs SynchronizationOnlyMediaTask for one response and passes its speed, log and progress
     * callbacks to the notification and the stored log. Unlike syncChecklistData, it sends no
     * progress broadcasts and does not use mCheclistsInSyncronization.
     */
    private void execOnlyMediaSynchronization(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail) {
        AsyncTaskInstrumentation.execute(new SynchronizationOnlyMediaTask(new SynchronizationOnlyMediaTask.SynchronizationMediaListener() {
            @Override
            public void onTransferSpeedUpdate(float transferSpeed) {
                updateNotificationTransferSpeed(checklistResponseId, transferSpeed);
            }

            @Override
            public void onUpdateLogMessage(String message) {
                onUpdateLog(checklistResponseId, message);
            }

            @Override
            public void onProgress(int progress, int total, String message) {
                updateNotificationProgress(checklistResponseId, progress, total, message);
            }

            // onSyncOnlyMediaCompleted removes the entry and clears mCurrentChecklistId, which
            // processQueue needs before it can start the next response.
            @Override
            public void onSyncSuccess() {
                Log.e(ChecklistSyncService.class.getSimpleName(), "Sync completed");
                onSyncOnlyMediaCompleted(checklistResponseId);
                processQueue();
            }

            @Override
            public void onSyncFailed(String message, Throwable t) {
                Log.e(ChecklistSyncService.class.getSimpleName(), "Sync failed " + message);

                // Without a queue entry there is no counter to retry with, so the failure is
                // final. Only the onSyncFail branch below also advances the queue.
                SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
                if (syncNotificationItem == null) {
                    onSyncFail(checklistResponseId, message, SyncFeedbackStatus.SYNC_ONLY_MEDIA);
                    return;
                }

                // The counter allows two retries. The first and second failures restart the work,
                // and the third gives up, for three runs in total. When the run was started as
                // media-only, onlyMedia sends the retry back to the media task.
                syncNotificationItem.incrementAttempt();
                if (syncNotificationItem.getAttempts() > 2) {
                    onSyncFail(checklistResponseId, message, SyncFeedbackStatus.SYNC_ONLY_MEDIA);
                    processQueue();
                    Log.e(ChecklistSyncService.class.getSimpleName(), "Sync failed no attempts left");
                } else {
                    if (!onlyMedia) {
                        execSynchronization(checklistResponseId, isContinueOnWeb, isSendByEmail);
                    } else {
                        execOnlyMediaSynchronization(checklistResponseId, isContinueOnWeb, isSendByEmail);
                    }
                }
            }
        }, checklistResponseId), new Void[0]);
    }

    /**
     * Chooses whether a dump upload comes before the cloud sync. With the daily-dump flag off,
     * sendDumpBeforeSync uploads first and continues only through its callback. With the flag on,
     * the checklist is sent straight away and the skipped dump is logged.
     */
    private void execSynchronization(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail) {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("upload_dump_diario")) {
            sendDumpBeforeSync(checklistResponseId, isContinueOnWeb, isSendByEmail);
        } else {
            sendChecklistToCloud(checklistResponseId, isContinueOnWeb, isSendByEmail);
            MiscUtils.saveLogEventOnDatabase("CheklistSyncService", "Dump não enviado. Envio de backup diario ativo");
            Log.i("CheklistSyncService", "Dump nao enviado. Envio de backup diario ativo");
        }
    }

    /**
     * Stores the new progress for the category named by flag, then rebuilds the whole text in a
     * fixed order from every category whose total is above 0. For example, checklist 3 of 10
     * followed by media 2 of 5 gives two lines: the checklist line, then the files line with the
     * size prefix. An unknown flag changes no counter but still rebuilds the text.
     */
    private String formatTextNotification(int progress, int total, String flag) {
        textSync = new StringBuilder();
        switch (flag) {
            case FLAG_CHECKLIST:
                mNotificationProgressCheckList = progress;
                mNotificationSizeCheckList = total;

                if (progress == 0) {
                    // Checklist progress restarted: reset the other progress counters
                    mNotificationProgressSignature = 0;
                    mNotificationProgressItemActionPlan = 0;
                    mNotificationProgressCategoryActionPlan = 0;
                    mNotificationProgressChecklistActionPlan = 0;
                    mNotificationProgressMedia = 0;
                    mNotificationProgressPlate = 0;
                }

                break;
            case FLAG_SIGNATURE:
                mNotificationProgressSignature = progress;
                mNotificationSizeSignature = total;

                break;
            case FLAG_ITEM_CHECKLIST:
                mNotificationProgressItemChecklist = progress;
                mNotificationSizeItemChecklist = total;

                break;
            case FLAG_PLATE:
                mNotificationProgressPlate = progress;
                mNotificationSizePlate = total;

                break;
            case FLAG_CATEGORY_ACTION_PLAN:
                mNotificationProgressCategoryActionPlan = progress;
                mNotificationSizeCategoryActionPlan = total;

                break;
            case FLAG_CHECKLIST_ACTION_PLAN:
                mNotificationProgressChecklistActionPlan = progress;
                mNotificationSizeChecklistActionPlan = total;

                break;
            case FLAG_ITEM_ACTION_PLAN:
                mNotificationProgressItemActionPlan = progress;
                mNotificationSizeItemActionPlan = total;

                break;
            case FLAG_MEDIA:
                mNotificationProgressMedia = progress;
                mNotificationSizeMedia = total;

                break;
            case FLAG_SIGN_FILE:
                mNotificationProgressSignFile = progress;
                mNotificationSizeSignFile = total;

                break;
        }

        // The order of these blocks sets the line order in the notification, whatever order the
        // task reports categories in.
        if (mNotificationSizeCheckList > 0) {
            textSync.append(getString(R.string.checklist_sync, mNotificationProgressCheckList, mNotificationSizeCheckList));
        }

        if (mNotificationSizeItemChecklist > 0) {
            appendNewLine();
            textSync.append(getString(R.string.item_checklist_sync, mNotificationProgressItemChecklist, mNotificationSizeItemChecklist));
        }

        if (mNotificationSizePlate > 0) {
            appendNewLine();
            textSync.append(getString(R.string.label_sync_plate_issue, mNotificationProgressPlate, mNotificationSizePlate));
        }

        if (mNotificationSizeSignature > 0) {
            appendNewLine();
            textSync.append(getString(R.string.signature_sync, mNotificationProgressSignature, mNotificationSizeSignature));
        }

        if (mNotificationSizeItemActionPlan > 0) {
            appendNewLine();
            textSync.append(getString(R.string.item_action_plan_sync, mNotificationProgressItemActionPlan, mNotificationSizeItemActionPlan));
        }

        if (mNotificationSizeCategoryActionPlan > 0) {
            appendNewLine();
            textSync.append(getString(R.string.category_action_plan_sync, mNotificationProgressCategoryActionPlan, mNotificationSizeCategoryActionPlan));
        }

        if (mNotificationSizeChecklistActionPlan > 0) {
            appendNewLine();
            textSync.append(getString(R.string.checklist_action_plan_sync, mNotificationProgressChecklistActionPlan, mNotificationSizeChecklistActionPlan));
        }


        // The media line is the only one with a size prefix. The prefix is an empty string until
        // the task reports a total file size of at least 1 KB.
        if (mNotificationSizeMedia > 0) {
            appendNewLine();
            textSync.append(getString(R.string.files_sync, getTotalFilesSizeFormatted(), mNotificationProgressMedia, mNotificationSizeMedia));
        }

        if (mNotificationSizeSignFile > 0) {
            appendNewLine();
            textSync.append(getString(R.string.files_sync_sign, mNotificationProgressSignFile, mNotificationSizeSignFile));
        }

        return textSync.toString();
    }

    /**
     * Returns null both when the id is absent and when it maps to null. Every caller treats null
     * as having no notification to update.
     */
    private SyncNotificationItem getSyncNotificationItem(int checklistResponseId) {
        if (!mSyncQueue.containsKey(checklistResponseId) || mSyncQueue.get(checklistResponseId) == null) {
            return null;
        }

        return mSyncQueue.get(checklistResponseId);
    }

    /**
     * Divides with integer truncation. For example, 5,000,000 bytes gives 4882 KB; that is not
     * below 1000, so it is divided again to give "- 4 MB ". 500,000 bytes gives "- 488 KB ".
     * Totals under 1024 bytes, or of 0, give an empty string.
     */
    private String getTotalFilesSizeFormatted() {
        String totalSizeFormatted = "";
        if (mTotalFilesSize > 0) {
            long sizeSum = mTotalFilesSize / 1024;

            if (sizeSum > 0) {
                if (sizeSum < 1000) {
                    totalSizeFormatted = String.format(Locale.getDefault(), "- %d KB ", sizeSum);
                } else {
                    sizeSum = sizeSum / 1024;
                    totalSizeFormatted = String.format(Locale.getDefault(), "- %d MB ", sizeSum);
                }
            }
        }
        return totalSizeFormatted;
    }

    /**
     * Static, so callers outside the service can create the channel too. It returns early when the
     * channel already exists. The channel has no sound, and on API 26 and up the channel settings
     * take precedence over the default sound that the final notifications request.
     */
    public static void registerNotificationChannel() {
        String channelId = "Sincronizar";
        Context context = MyApplication.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null && notificationManager.getNotificationChannel(channelId) != null) {
            return;
        }

        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Sincronizar", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription("Canal de sincronizações");
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Handles the first automatic failure with no retry. It sends the details to analytics, marks
     * the response failed, records the start-of-sync error and advances the queue. Math.toIntExact
     * throws ArithmeticException if the id does not fit in an int.
     */
    private void handleFirstTry(Long firstTryNumber,
                                Long checklistId,
                                Long checklistResponseId,
                                boolean continueOnWeb,
                                SyncStep step,
                                String message,
                                Throwable exception,
                                SyncFeedbackStatus syncFeedbackStatus) {
        AnalyticsLog.automaticSyncFail(firstTryNumber, checklistId, checklistResponseId, continueOnWeb, step.getStepName(), message);
        onSyncFail(Math.toIntExact(checklistId), message, syncFeedbackStatus);

        registerChecklistSynchronizationError(Math.toIntExact(checklistId));

        processQueue();
    }

    /**
     * The success is stored before the notification is built, so the stored flags change even when
     * there is no queue entry. This method neither broadcasts nor advances the queue; the success
     * callback in syncChecklistData does both after it returns.
     */
    private void onSyncCompleted(int checklistResponseId) {
        UserPreferences.addSyncSuccessCounter();
        String contentText = getString(R.string.sync_checklist_completed_sync);

        // Clears the caller's attempt number, so a later request for this response starts from its
        // own extra again.
        attemptsMap.remove(checklistResponseId);

        ChecklistResponse checklistResponse = null;
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checklistResponse != null) {
                checklistResponse.setInSync(false);
                checklistResponse.setSyncFail(false);
                 // Loose action plans get no evaluation id suffix in the success text.
                 if(!checklistResponse.getChecklist().isLooseActionPlan()){
                     contentText += " (#" + checklistResponse.getEvaluationId() + ")";
                 }

                // The number of missing files is stored with the response on every success, so it
                // can change from one successful sync to the next.
                int missingFiles = countFileMissing(checklistResponseId);
                checklistResponse.setFileMissing(missingFiles);

                if (syncFrom == SyncFrom.SYNC_BACKGROUND) {
                    AnalyticsLog.automaticSyncSuccess();
                }

                if (checklistResponse.isContinueOnWeb()) {
                    IntercomTracker.events.logContinueOnWeb(checklistResponse.getEvaluationId(), checklistResponse.getChecklistId());
                }

                IntercomTracker.events.logSyncSuccess();
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a queue entry the method returns here, so mCurrentChecklistId and
        // checklistResponseIdSynced are left unchanged.
        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "onSyncCompleted builder is null");
            return;
        }

        ComponentName component = new ComponentName(this, MainActivity.class);
        // makeRestartActivityTask clears the task and opens MainActivity as its new root, with TAB
        // set to 1 and CAME_FROM_NOTIFICATION set to true.
        Intent intent = Intent.makeRestartActivityTask(component);
        intent.putExtra("TAB", 1);
        intent.putExtra(CAME_FROM_NOTIFICATION, true);

        syncNotificationItem.setSubText(null);
        // Responses sent by email show the email-specific completion text instead of the default
        // text with the evaluation id.
        syncNotificationItem.setContentText(checklistResponse != null && checklistResponse.isSendEmail() ? getString(R.string.sync_checklist_completed_send_email)
                                            : contentText);
        syncNotificationItem.setupDeleteAction(createDeleteIntent(checklistResponseId, ACTION_REMOVE_COMPLETED));
        syncNotificationItem.hideProgress();
        syncNotificationItem.setDoneIcon();
        syncNotificationItem.setAutoCancel(true);
        syncNotificationItem.setDefaultSound();
        syncNotificationItem.setPriority();
        syncNotificationItem.setColorSuccess();
        // With request code 0 and the same component, these activity PendingIntents share one
        // identity. FLAG_UPDATE_CURRENT refreshes its extras, which are the same on every call.
        syncNotificationItem.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Log.e(ChecklistSyncService.class.getSimpleName(), "onSyncCompleted: " + checklistResponseId);
        // Posting under the response id replaces that response's progress notification instead of
        // adding a second one.
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
        // Removing the entry and clearing the current id is what lets the next processQueue call
        // start another response.
        mSyncQueue.remove(checklistResponseId);

        mCurrentChecklistId = 0;

        checklistResponseIdSynced = checklistResponseId;

    }

    /**
     * Stores the failure, turns the notification into a failure notice, removes the response from
     * the queue, clears the current id and broadcasts ACTION_SYNC_FAILED. It never advances the
     * queue; each caller decides whether to call processQueue.
     */
    private void onSyncFail(int checklistResponseId, String message, SyncFeedbackStatus syncFeedbackStatus) {
        TimestampHolder.Companion.getTimestamp();
        String errorMessage;
        UserPreferences.resetSyncSuccessCounter();
        String contentText = getString(R.string.sync_checklist_fail);
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checkListResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checkListResponse != null) {
                // A response that was to be sent by email has its continue-on-web, send-email,
                // failure and synced flags cleared. Other responses get syncFail set to true.
                if (checkListResponse.isSendEmail()) {
                    errorMessage = MyApplication.getAppContext().getString(R.string.checklist_completed_sync_error_message);
                    checkListResponse.setContinueOnWeb(false);
                    checkListResponse.setSendEmail(false);
                    checkListResponse.setSyncFail(false);
                    checkListResponse.setSync(false);
                    checkListResponse.setLogError(errorMessage);
                } else {
                    checkListResponse.setSyncFail(true);
                }
                checkListResponse.setInSync(false);
                // Runs after the branch, so in both cases the stored log error is the message
                // passed in, next to the feedback status code.
                checkListResponse.setLogError(message);
                checkListResponse.setSyncFeedbackStatusCode(syncFeedbackStatus.getCode());
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checkListResponse);

                IntercomTracker.events.logSyncFailed(message);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        // Without a queue entry the method returns here, so mCurrentChecklistId is left as it is
        // and no failure broadcast is sent.
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "onSyncCompleted builder is null");
            return;
        }

        ComponentName component = new ComponentName(this, MainActivity.class);
        Intent intent = Intent.makeRestartActivityTask(component);
        intent.putExtra("TAB", 1);
        intent.putExtra(CAME_FROM_NOTIFICATION, true);

        syncNotificationItem.setupDeleteAction(createDeleteIntent(checklistResponseId, ACTION_REMOVE_FAILED));
        syncNotificationItem.setSubText(null);
        // An empty message falls back to the generic failure text.
        syncNotificationItem.setContentText(message.equals("") ? contentText : message);
        syncNotificationItem.hideProgress();
        syncNotificationItem.setFailedIcon();
        syncNotificationItem.setAutoCancel(true);
        syncNotificationItem.setDefaultSound();
        syncNotificationItem.setPriority();
        syncNotificationItem.setColorFail();

        Log.e(ChecklistSyncService.class.getSimpleName(), "onSyncFail: " + checklistResponseId);
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
        mSyncQueue.remove(checklistResponseId);

        mCurrentChecklistId = 0;

        // Sent only once the notification has been updated, so listeners get it only for responses
        // that had a queue entry.
        sendBroadcast(checklistResponseId, ACTION_SYNC_FAILED);
    }

    /**
     * Unlike onSyncCompleted, it checks for the queue entry first, so without one nothing is
     * stored. Otherwise it clears the in-sync flag, shows the evaluation id and broadcasts
     * ACTION_SYNC_FINISH itself.
     */
    private void onSyncOnlyMediaCompleted(int checklistResponseId) {
        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "onSyncCompleted builder is null");
            return;
        }
        String contentText = getString(R.string.sync_checklist_completed);
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checklistResponse != null) {
                checklistResponse.setInSync(false);
                contentText += " (#" + checklistResponse.getEvaluationId() + ")";
            }
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ComponentName component = new ComponentName(this, MainActivity.class);
        Intent intent = Intent.makeRestartActivityTask(component);
        intent.putExtra("TAB", 1);
        intent.putExtra(CAME_FROM_NOTIFICATION, true);

        syncNotificationItem.setSubText("");
        syncNotificationItem.setContentText(contentText);
        syncNotificationItem.setupDeleteAction(createDeleteIntent(checklistResponseId, ACTION_REMOVE_COMPLETED));
        syncNotificationItem.hideProgress();
        syncNotificationItem.setDoneIcon();
        syncNotificationItem.setAutoCancel(true);
        syncNotificationItem.setDefaultSound();
        syncNotificationItem.setPriority();
        syncNotificationItem.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Log.e(ChecklistSyncService.class.getSimpleName(), "onSyncOnlyMediaCompleted: " + checklistResponseId);
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
        mSyncQueue.remove(checklistResponseId);
        mCurrentChecklistId = 0;

        sendBroadcast(checklistResponseId);
    }

    /**
     * Every log message from a task is stored as the response's last error and counts as one more
     * attempt in the stored attempt count.
     */
    private void onUpdateLog(int checklistResponseId, String message) {
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checkListResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checkListResponse != null) {
                checkListResponse.setLogError(message);
                checkListResponse.setAttemptToSync(checkListResponse.getAttemptToSync() + 1);
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checkListResponse);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the next queued response if none is running. When the queue is empty, it handles the
     * dump for the whole run instead.
     */
    private void processQueue() {
        // Callbacks may call this while a response is still current, for example after a retry has
        // started, so it returns rather than running two responses at once.
        if (mCurrentChecklistId != 0) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "processQueue currentChecklistResponseId " + mCurrentChecklistId);
            return;
        }

        // dumpSent is cleared so that dumpDatabase does not skip this final dump. Either branch
        // then sets dumpEndSyncSent, so later dumpDatabase calls in this run skip the upload until
        // validateLoginSyncOne clears the flag.
        if (mSyncQueue.isEmpty()) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "processQueue no more items to sync");
            dumpSent = false;

            // With the feature flag on, the end-of-queue dump is only marked as done, and nothing
            // is uploaded.
            if (FeatureFlags.getBooleanFeature("feat_clf-23675_envio_de_dump_no_fim_da_sincronizacao", false)) {

                TimestampHolder.Companion.getTimestamp();
                dumpEndSyncSent = true;
            } else {

                // mCurrentChecklistId is 0 at this point, so if dumpCallback gives up, its
                // onSyncFail finds no queue entry for 0. The error path here broadcasts a failure
                // for the last successful response instead.
                dumpDatabase(1, mCurrentChecklistId, new ChecklistBL.Callback() {
                    @Override
                    public void onComplete() {
                        TimestampHolder.Companion.getTimestamp();
                    }

                    @Override
                    public void onError(Throwable t) {

                        TimestampHolder.Companion.getTimestamp();
                        sendBroadcast(checklistResponseIdSynced, ACTION_SYNC_FAILED);
                    }
                });
                dumpEndSyncSent = true;
            }
            return;
        }

        // Takes the first entry in HashMap iteration order, which is not the order in which
        // responses were added.
        Map.Entry<Integer, SyncNotificationItem> entry = mSyncQueue.entrySet().iterator().next();
        SyncNotificationItem syncNotificationItem = entry.getValue();
        Integer checklistResponseId = entry.getKey();
        // A key mapped to null gets a placeholder item with an empty title, and the method calls
        // itself again to pick that item up.
        if (syncNotificationItem == null) {
            createSyncNotificationItemIfNeeded("", checklistResponseId, false, false, false);
            processQueue();
            return;
        }

        String contentText = getString(R.string.sync_checklist_in_sync_sync);

        if (syncNotificationItem.ismIsLoosePa()){
            contentText = getString(R.string.sync_action_plan_in_sync_sync);
        }

        // Set before the work starts, so processQueue calls made from other callbacks return early
        // until this response finishes.
        mCurrentChecklistId = checklistResponseId;
        updateNotification(syncNotificationItem.getChecklistResponseId(), contentText);
        // onlyMedia comes from the latest onStartCommand, so it applies to whichever entry is
        // picked, not only to the response that command queued.
        if (!onlyMedia) {
            execSynchronization(syncNotificationItem.getChecklistResponseId(), syncNotificationItem.isContinueOnWeb(), syncNotificationItem.isSendByEmail());
        } else {
            execOnlyMediaSynchronization(syncNotificationItem.getChecklistResponseId(), syncNotificationItem.isContinueOnWeb(), syncNotificationItem.isSendByEmail());
        }
    }

    /**
     * Needs checklistResponseBL, which onStartCommand creates. It stores the start-of-sync error
     * text and status code and adds one to the stored attempt count.
     */
    private void registerChecklistSynchronizationError(int checklistId) {
        try {
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistId);

            checklistResponse.setLogError(MyApplication.getAppContext().getString(R.string.error_start_sync_checklist_message));
            checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR.getCode());
            checklistResponse.setAttemptToSync(checklistResponse.getAttemptToSync() + 1);

            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same update as registerChecklistSynchronizationError but with the dump-failure text.
     * sendDumpBeforeSync calls it when the dump upload gives up.
     */
    private void registerStartSynchronizationError(int checklistId) {
        try {
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistId);

            checklistResponse.setLogError(MyApplication.getAppContext().getString(R.string.dump_database_fail_500_error_message));
            checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR.getCode());
            checklistResponse.setAttemptToSync(checklistResponse.getAttemptToSync() + 1);

            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called at the start of every onStartCommand, even while another response is running, so the
     * notification counters and text start again from 0.
     */
    private void resetValues() {

        mNotificationProgressCheckList = 0;
        mNotificationProgressSignature = 0;
        mNotificationProgressItemChecklist = 0;
        mNotificationProgressItemActionPlan = 0;
        mNotificationProgressCategoryActionPlan = 0;
        mNotificationProgressChecklistActionPlan = 0;
        mNotificationProgressMedia = 0;
        mNotificationProgressPlate = 0;

        mNotificationSizeCheckList = 0;
        mNotificationSizeSignature = 0;
        mNotificationSizeItemChecklist = 0;
        mNotificationSizeItemActionPlan = 0;
        mNotificationSizeCategoryActionPlan = 0;
        mNotificationSizeChecklistActionPlan = 0;
        mNotificationSizeMedia = 0;
        mNotificationSizePlate = 0;

        textSync = new StringBuilder();
    }

    private void sendBroadcast(int checklistId) {
        String action = ACTION_SYNC_FINISH;
        sendBroadcastIntent(checklistId, action);
    }

    private void sendBroadcast(int checklistId, String action) {
        sendBroadcastIntent(checklistId, action);
    }

    /**
     * A null action falls back to ACTION_SYNC_FINISH. Any exception from the broadcast manager is
     * printed, and no broadcast is sent.
     */
    private void sendBroadcastIntent(int checklistId, String action) {
        try {
            Intent intent = new Intent(action != null ? action : ACTION_SYNC_FINISH);
            intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistId);
            localBroadcastManager.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the response may be synchronized. Checklists that are not refunds go
     * straight to syncChecklistData. Refund checklists read a refund code from their item
     * responses: a code of 0 skips the remote check, and any other code is checked against the
     * refund period service first.
     */
    private void sendChecklistToCloud(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail) {
        try {
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            // Fills in the checklist relation when it was not loaded, because the refund check
            // below reads it.
            if (checklistResponse.getChecklist() == null) {
                checklistResponse.setChecklist(ChecklistResponseBL.createChecklistRelation(checklistResponse));
            }

            if (!checklistResponse.getChecklist().isRefund()) {
                syncChecklistData(checklistResponseId, isContinueOnWeb, isSendByEmail);
            } else {
                ItemResponse itemResponse = itemResponseBL.getValueFromItemResponseOptionByScaleFromLocalRepository(checklistResponse.getId(), 28);
                int refundCode = itemResponseOptionBL.getValueFromItemResponseOptionByScaleFromLocalRepository(itemResponse.getId());

                // A code of 0 skips the remote refund check, and the response is synchronized
                // directly.
                if (refundCode == 0) {
                    syncChecklistData(checklistResponseId, isContinueOnWeb, isSendByEmail);
                    return;
                }

                RefundRestClient refundRestClient = new RefundRestClient();
                // The request runs on the io scheduler, and the result is handled on the main
                // thread, where the queue and notifications are changed. A null response, an empty
                // data list or a first period that is not open fails the response with the
                // refund_closed text. A request error fails it with a support text. Both failures
                // advance the queue.
                refundRestClient
                        .getRefundByPeriod(refundCode)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response == null || response.getData().isEmpty() || !response.getData().get(0).isOpen()) {
                                onSyncFail(checklistResponse.getId(), getString(R.string.refund_closed), SyncFeedbackStatus.NONE);
                                processQueue();
                            } else {
                                syncChecklistData(checklistResponseId, isContinueOnWeb, isSendByEmail);
                            }
                        }, throwable -> {
                            onSyncFail(checklistResponse.getId(), getString(R.string.internal_error_with_support), SyncFeedbackStatus.SYNC_REFUND_THROWS);
                            processQueue();
                        });
            }
        } catch (Exception e) {
            // Any exception while reading the local data fails the response with the dump-failure
            // text and moves on to the next queue entry.
            e.printStackTrace();
            onSyncFail(checklistResponseId, getString(R.string.dump_database_fail_500_error_message), SyncFeedbackStatus.START_SYNC_CHECKLIST_ERROR);
            processQueue();
        }
    }

    /**
     * On final failure the error is recorded and the queue moves on. sendChecklistToCloud is not
     * called, so this checklist is not synchronized in this run.
     */
    private void sendDumpBeforeSync(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail) {
        // Starting at 1 lets dumpCallback try the upload up to four times before this onError
        // runs.
        int attempt = 1;
        dumpDatabase(attempt, checklistResponseId, new ChecklistBL.Callback() {
            @Override
            public void onComplete() {
                // The cloud sync starts only after the dump callback reports success, which
                // includes the case where dumpDatabase skips a dump already sent.
                sendChecklistToCloud(checklistResponseId, isContinueOnWeb, isSendByEmail);
            }

            @Override
            public void onError(Throwable t) {
                // dumpCallback has already called onSyncFail by now. This records the error
                // details and the start error on the response, then advances the queue.
                Log.e(ChecklistSyncService.class.getSimpleName(), "Failed to dump database after 3 attempts");

                MiscUtils.saveErrorOnDatabase("Error when executing dump database upload", t.getMessage(), "Error sync checklist: " + checklistResponseId);

                registerStartSynchronizationError(checklistResponseId);
                processQueue();
            }
        });
    }

    /**
     * Origin of a sync request. onStartCommand stores it as a sync event and in syncFrom, and the
     * static helpers pass its name() as worker input. In this class, only SYNC_BACKGROUND changes
     * behaviour: it logs an automatic-sync success in onSyncCompleted.
     */
    public enum SyncFrom {
        ACTION_PLAN,
        CONCLUSION,
        COMPLETED_MENU,
        COMPLETED_ALL,
        COMMENT,
        SYNC_BACKGROUND,
        CHECKLIST_ACTIVITY,
        CONTACT_LIST,
        SATISFACTION_SURVEY,
        PENDING_CHECKLISTS,
        SYNC_GATEWAY_FALLBACK,
        STARTED_CONTINUE_ON_WEB,
        STARTED_SEND_EMAIL,
        SYNC_ONLY_MEDIA,
        SYNC_ALL,
        SYNC_REALTIME;
    }

    /**
     * Enqueues a MainSynchronizationWorker only when "newSyncEnabled" is off; otherwise it only
     * records the flag. The unique work name per response with REPLACE means a second request for
     * the same response cancels the pending or running job and enqueues a new one.
     */
    public static void syncChecklist(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail, SyncFrom from) {

        // Read on every call, so a change to the config takes effect on the next request.
        useSyncGateway = UserConfig.getBoolean("newSyncEnabled", false);

        if (!useSyncGateway) {
            Context context = MyApplication.getAppContext();

            Data inputData = new Data.Builder()
                    .putInt("checklistResponseId", checklistResponseId)
                    .putBoolean("isContinueOnWeb", isContinueOnWeb)
                    .putBoolean("isSendByEmail", isSendByEmail)
                    .putString("syncFrom", from.name())
                    .build();

            // The "sync_work_" tag plus the response id lets other code find or cancel the job for
            // one response.
            OneTimeWorkRequest syncWorkRequest = WorkerHelper.builderRequestWorkerUtil(MainSynchronizationWorker.class)
                    .setInputData(inputData)
                    .addTag("sync_work_" + checklistResponseId)
                    .build();

            WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                            "sync_checklist_work_" + checklistResponseId,
                            ExistingWorkPolicy.REPLACE,
                            syncWorkRequest
                    );
        }
    }

    /**
     * Starts the full SynchronizationTask for one response and turns its callbacks into
     * notification updates, stored state, broadcasts, retries and queue advances.
     */
    private void syncChecklistData(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail) {
        // Returns if a task for this response is already running, for example when a retry and a
        // new request meet, so two uploads of the same response cannot overlap.
        if (mCheclistsInSyncronization.contains(checklistResponseId)) {
            return;
        }
        mCheclistsInSyncronization.add(checklistResponseId);

        AsyncTaskInstrumentation.execute(new SynchronizationTask(new SynchronizationTask.SynchronizationListener() {
            @Override
            public void onTransferSpeedUpdate(float transferSpeed) {
                updateNotificationTransferSpeed(checklistResponseId, transferSpeed);
            }

            @Override
            public void onUpdateLogMessage(String message) {
                onUpdateLog(checklistResponseId, message);
            }

            // Progress is broadcast before the notification is updated, so in-app listeners can
            // refresh while the notification text is rebuilt.
            @Override
            public void onProgress(int progress, int total, String message) {
                sendBroadcast(checklistResponseId, ACTION_SYNC_PROGRESS);
                updateNotificationProgress(checklistResponseId, progress, total, message);
            }

            @Override
            public void onSyncSuccess() {
                Log.e(ChecklistSyncService.class.getSimpleName(), "Sync completed");
                if (UserPreferences.getBooleanPreference(String.format(RecoveryActionPlansWorker.TAG_RECOVERY_ACTIONPLANS_WORKER, checklistResponseId), false)) {
                    AnalyticsLog.recoveryActionPlans(true);
                }
                // onSyncCompleted must run before processQueue, because it removes the entry and
                // clears the current id. Without that, processQueue would return early and the
                // queue would stall.
                ChecklistSyncService.this.onSyncCompleted(checklistResponseId);
                ChecklistSyncService.this.sendBroadcast(checklistResponseId);
                // The id is boxed because List.remove(int) would treat it as an index into the
                // list.
                if (mCheclistsInSyncronization.contains(checklistResponseId)) {
                    mCheclistsInSyncronization.remove(Integer.valueOf(checklistResponseId));
                }

                processQueue();
            }

            @Override
            public void onSyncFailed(String message, Throwable t, SyncFeedbackStatus syncFeedbackStatus) {
                Log.e(ChecklistSyncService.class.getSimpleName(), "Sync failed " + message);
                // The failure broadcast goes out at once, even when the response is retried below.
                sendBroadcast(checklistResponseId, ACTION_SYNC_FAILED);

                if (mCheclistsInSyncronization.contains(checklistResponseId)) {
                    mCheclistsInSyncronization.remove(Integer.valueOf(checklistResponseId));
                }

                if(UserPreferences.getBooleanPreference(String.format(RecoveryActionPlansWorker.TAG_RECOVERY_ACTIONPLANS_WORKER, checklistResponseId), false)) {
                    AnalyticsLog.recoveryActionPlans(false);
                }

                // A module that was disabled during the sync is not retried: the response fails
                // and the queue moves on.
                if (message != null && message.equals(getString(R.string.module_disabled_while_sync))) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    processQueue();
                    return;
                }


                // Without a queue entry the failure is final. Like the media path, this branch
                // does not advance the queue.
                SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
                if (syncNotificationItem == null) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    return;
                }

                syncNotificationItem.incrementAttempt();
                // The third failure counted on the item gives up: two retries, then the start
                // error is recorded and the queue moves on.
                if (syncNotificationItem.getAttempts() > 2) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    registerChecklistSynchronizationError(checklistResponseId);

                    processQueue();
                    Log.e(ChecklistSyncService.class.getSimpleName(), "Sync failed no attempts left");
                } else {
                    // A retry goes through execSynchronization again, but because dumpSent is
                    // still true after a successful dump, dumpDatabase completes at once and only
                    // the checklist is sent again.
                    if (!onlyMedia) {
                        execSynchronization(checklistResponseId, isContinueOnWeb, isSendByEmail);
                    } else {
                        execOnlyMediaSynchronization(checklistResponseId, isContinueOnWeb, isSendByEmail);
                    }
                }

            }

            // Variant that carries first-try and step details. Unlike the other onSyncFailed, it
            // sends no immediate failure broadcast. It stops without retrying for the
            // module-disabled and interrupt messages and for email sends, and otherwise follows
            // the caller's attempt number in attemptsMap.
            @Override
            public void onSyncFailed(Long firstTryNumber,
                                     Long checklistId,
                                     Long responseId,
                                     boolean continueOnWeb,
                                     SyncStep step,
                                     String message,
                                     Throwable t,
                                     SyncFeedbackStatus syncFeedbackStatus) {
                Log.e(ChecklistSyncService.class.getSimpleName(), "Sync failed " + message);

                if (mCheclistsInSyncronization.contains(checklistResponseId)) {
                    mCheclistsInSyncronization.remove(Integer.valueOf(checklistResponseId));
                }

                if(UserPreferences.getBooleanPreference(String.format(RecoveryActionPlansWorker.TAG_RECOVERY_ACTIONPLANS_WORKER, checklistResponseId), false)) {
                    AnalyticsLog.recoveryActionPlans(false);
                }

                if (message != null && message.equals(getString(R.string.module_disabled_while_sync))) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    processQueue();
                    return;
                }

                // An interrupted sync is not retried; the response fails and the queue moves on.
                if (message != null && message.equals(getString(R.string.checklist_log_error_sync_interrupt))) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    processQueue();
                    return;
                }


                SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
                if (syncNotificationItem == null) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    return;
                }

                // Email sends are never retried here, and this branch does not advance the queue.
                if (isSendByEmail) {
                    onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                    return;
                }

                // The count comes from attemptsMap, which onStartCommand fills from
                // EXTRA_SYNC_ATTEMPT, so it is the caller's attempt number rather than the item's
                // own counter. A value of 1 reports the first failure, marks the checklist failed
                // and moves to the next queue entry without retrying. Any other value reports a
                // retry and starts the same checklist again until MAX_RETRIES is reached, then
                // marks the failure and moves on.
                int attempts = attemptsMap.get(checklistResponseId);
                if (attempts == 1) {
                    ChecklistSyncService.this.handleFirstTry(firstTryNumber, checklistId, responseId, continueOnWeb, step, message, t, syncFeedbackStatus);
                    Log.e(ChecklistSyncService.class.getSimpleName(), "First retry:" + attempts);
                } else {
                    AnalyticsLog.automaticSyncFailRetry(firstTryNumber, checklistId, responseId, continueOnWeb, step.getStepName(), message, attempts);

                    registerChecklistSynchronizationError(checklistResponseId);
                    // Worked trace for a caller attempt of 2. The first failure reports a retry
                    // and stores 3. The second reads 3 and stores 4. The third reads 4, which
                    // reaches MAX_RETRIES, so the response is marked failed and the queue moves
                    // on, after three runs in total.
                    attemptsMap.put(checklistResponseId, attempts + 1);

                    if (attempts >= MAX_RETRIES) {
                        ChecklistSyncService.this.onSyncFail(checklistResponseId, message, syncFeedbackStatus);
                        processQueue();
                    } else {
                        Log.e(ChecklistSyncService.class.getSimpleName(), "Sync retry number:" + attempts);
                        if (!ChecklistSyncService.this.onlyMedia) {
                            // The retry uses the continueOnWeb value reported by the callback, and
                            // the isSendByEmail value captured when the task was started.
                            execSynchronization(checklistResponseId, continueOnWeb, isSendByEmail);
                        } else {
                            execOnlyMediaSynchronization(checklistResponseId, continueOnWeb, isSendByEmail);
                        }
                    }
                }
            }

            // Stores the total byte size that the media progress line shows through
            // getTotalFilesSizeFormatted.
            @Override
            public void onUpdateTotalFilesSize(long totalFilesSize) {
                mTotalFilesSize = totalFilesSize;
            }

            @Override
            public void onUpdateTotalActionFilesSize(long size) {
                totalActionFilesSize = size;
            }
        }, checklistResponseId, isContinueOnWeb, isSendByEmail), new Void[0]);
    }

    /**
     * Always enqueues the worker, whatever newSyncEnabled says, and raises useSyncFallback so that
     * the service's next onStartCommand with extras runs even if that config is on. It uses the
     * same unique name and REPLACE policy as syncChecklist.
     */
    public static void syncChecklistFallback(int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail, SyncFrom from) {
        Context context = MyApplication.getAppContext();
        useSyncFallback = true;
        Data inputData = new Data.Builder()
                .putInt("checklistResponseId", checklistResponseId)
                .putBoolean("isContinueOnWeb", isContinueOnWeb)
                .putBoolean("isSendByEmail", isSendByEmail)
                .putString("syncFrom", from.name())
                .build();

        OneTimeWorkRequest syncWorkRequest = WorkerHelper.builderRequestWorkerUtil(MainSynchronizationWorker.class)
                .setInputData(inputData)
                .addTag("sync_work_" + checklistResponseId)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniqueWork(
                        "sync_checklist_work_" + checklistResponseId,
                        ExistingWorkPolicy.REPLACE,
                        syncWorkRequest
                );
    }

    /**
     * Starts the service directly, with no worker, for a media-only sync. Without an attempt or
     * origin extra, attemptsMap gets 0 and syncFrom is null, so no sync event is created.
     */
    public static void syncChecklistOnlyMedia(int checklistResponseId) {
        Context context = MyApplication.getAppContext();
        Intent checklistIntentService = new Intent(context, ChecklistSyncService.class);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_SYNC_ALL_TO_SYNC, false);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_SYNC_ONLY_MEDIA, true);
        context.startService(checklistIntentService);
    }


    /**
     * Starts the service for one response with a dump file path, the delivery flags, the origin
     * and the caller's attempt number. The attempt number becomes the attemptsMap value that the
     * detailed failure callback checks.
     */
    public static void syncChecklistWithDump(@NotNull String dumpAbsolutePath, int checklistResponseId, boolean continueOnWeb, boolean sendEmail, SyncFrom from, int attemptsToSync) {
        Context context = MyApplication.getAppContext();
        Intent checklistIntentService = new Intent(context, ChecklistSyncService.class);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_DUMP_ABSOLUTE_PATH, dumpAbsolutePath);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_IS_CONTINUEONWEB, continueOnWeb);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_IS_SENDBYEMAIL, sendEmail);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_SYNC_ALL_TO_SYNC, false);
        // SyncFrom is an enum and therefore Serializable, so it travels as a Serializable extra
        // that onStartCommand casts back.
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_SYNC_FROM, from);
        checklistIntentService.putExtra(ChecklistSyncService.EXTRA_SYNC_ATTEMPT, attemptsToSync);
        context.startService(checklistIntentService);
    }

    /**
     * Adds one to the stored attempt count. Any exception, including one from a missing response,
     * is printed and ignored.
     */
    private void updateChecklistAttemptCount(int checklistResponseId) {
        try {
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            checklistResponse.setAttemptToSync(checklistResponse.getAttemptToSync() + 1);
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the response as in sync through the business layer. It needs checklistResponseBL,
     * which onStartCommand creates just before calling it.
     */
    private void updateChecklistInSync(int checklistId) {
        checklistResponseBL.updateChecklistResponseIsInSync(checklistId);
    }

    /**
     * Replaces the content text and posts the notification again under the same id. Without a
     * queue entry it does nothing.
     */
    private void updateNotification(int checklistResponseId, String text) {
        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "updateNotification, builder is null");
            return;
        }
        syncNotificationItem.setContentText(text);

        Log.e(ChecklistSyncService.class.getSimpleName(), "updateNotification: " + checklistResponseId);
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
    }

    /**
     * Without a queue entry the progress is dropped, and none of the counters change, because
     * formatTextNotification is not reached.
     */
    private void updateNotificationProgress(int checklistResponseId, int progress, int total, String flag) {
        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "updateNotification, builder is null");
            return;
        }

        Log.i(ChecklistSyncService.class.getSimpleName(), "updateNotificationProgress: " + progress + "%");
        // The text from formatTextNotification covers every category seen so far, not only the one
        // that just reported.
        syncNotificationItem.setContentText(formatTextNotification(progress, total, flag));

        Log.e(ChecklistSyncService.class.getSimpleName(), "updateNotificationProgress: " + checklistResponseId);
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
    }

    private void updateNotificationTransferSpeed(int checklistResponseId, float transferSpeed) {
        SyncNotificationItem syncNotificationItem = getSyncNotificationItem(checklistResponseId);
        if (syncNotificationItem == null) {
            Log.i(ChecklistSyncService.class.getSimpleName(), "updateNotificationTransferSpeed, builder is null");
            return;
        }

        // Formatted with two decimals in the default locale, so 12.3456 shows as "12.35 kb/s",
        // with a comma as the separator in locales that use one.
        syncNotificationItem.setSubText(String.format(Locale.getDefault(), "%.2f kb/s", transferSpeed));

        Log.e(ChecklistSyncService.class.getSimpleName(), "updateNotificationTransferSpeed: " + checklistResponseId);
        mNotificationManager.notify(checklistResponseId, syncNotificationItem.build());
    }

    /**
     * Starts handling one request. It clears both dump flags so the run uploads a new dump,
     * broadcasts ACTION_SYNC_START, queues the response and then calls processQueue.
     */
    private void validateLoginSyncOne(String checklistName, int checklistResponseId, boolean isContinueOnWeb, boolean isSendByEmail, boolean isLoosePa) {
        dumpSent = false;
        dumpEndSyncSent = false;
        sendBroadcast(checklistResponseId, ACTION_SYNC_START);
        createSyncNotificationItemIfNeeded(checklistName, checklistResponseId, isContinueOnWeb, isSendByEmail, isLoosePa);
        // The in-sync text goes to the first entry in iteration order, which may be another queued
        // response rather than the one just added.
        Map.Entry<Integer, SyncNotificationItem> entry = mSyncQueue.entrySet().iterator().next();
        SyncNotificationItem syncNotificationItemSync = entry.getValue();
        if (syncNotificationItemSync != null) {
            String contentText = getString(R.string.sync_checklist_in_sync_sync);
            if (syncNotificationItemSync.ismIsLoosePa()){
                contentText = getString(R.string.sync_action_plan_in_sync_sync);
            }
            updateNotification(syncNotificationItemSync.getChecklistResponseId(), contentText);
        }
        processQueue();
    }

    /**
     * Handles each start request: refreshes stuck checklists, records the dump path, and, when
     * allowed, queues the response and starts processing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing the counters here also affects a response that is still running, whose next
        // progress update rebuilds the text from the reset values.
        resetValues();

        try{
            if(stuckChecklistHandler != null){
                stuckChecklistHandler.handleStuckChecklists();
            }
        }catch (SQLException e){
            AppLogger.logError("ChecklistSyncService_onStartCommand", e);
        }

        // Because START_STICKY lets the system recreate the service with a null intent, a null
        // intent is skipped and only the service stays running.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                try{
                    String dumpAbsolutePath = bundle.getString(EXTRA_DUMP_ABSOLUTE_PATH);
                    // Without a path extra the previous dumpFile is kept.
                    if(dumpAbsolutePath != null) {
                        dumpFile = new File(dumpAbsolutePath);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }




            // Runs only when new sync is off, or for a fallback request. Otherwise the extras are
            // ignored, apart from the dump path read above.
            if (bundle != null && (!UserConfig.getBoolean("newSyncEnabled", false) || useSyncFallback)) {
                onlyMedia = bundle.getBoolean(EXTRA_SYNC_ONLY_MEDIA, false);

                try {
                    // The business objects are rebuilt on each accepted command. The register and
                    // update helpers and sendChecklistToCloud depend on them being set here.
                    checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()), new ChecklistBL(new ChecklistLocalRepository((MyApplication.getAppContext()))), new UnitBL(new UnitLocalRepository(MyApplication.getAppContext())));
                    itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                    itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository());
                    int checklistResponseId = bundle.getInt(EXTRA_CHECKLIST_RESPONSE_ID);
                    // Bundle.getInt returns 0 when the extra is missing, so the media-only starts
                    // store an attempt of 0.
                    int attemptsToSync = bundle.getInt(EXTRA_SYNC_ATTEMPT);
                    boolean isContinueOnWeb = bundle.getBoolean(EXTRA_IS_CONTINUEONWEB, false);
                    boolean sendEmail = bundle.getBoolean(EXTRA_IS_SENDBYEMAIL, false);
                    attemptsMap.put(checklistResponseId, attemptsToSync);

                    // Bundle.get returns the Serializable stored by syncChecklistWithDump, or null
                    // when no origin was given.
                    syncFrom = (SyncFrom) bundle.get(EXTRA_SYNC_FROM);

                    if (syncFrom != null) {
                        new SyncEventBL(new SyncEventLocalRepository()).createSyncEvent(syncFrom, checklistResponseId);
                    }

                    // The response is marked in sync before it is queued, so the stored state
                    // shows it as in progress while it waits.
                    updateChecklistInSync(checklistResponseId);
                    validateLoginSyncOne(checklistResponseBL.getChecklistNameByChecklistResponseId(checklistResponseId), checklistResponseId, isContinueOnWeb, sendEmail, checklistResponseBL.getChecklistLoosePaByChecklistResponseId(checklistResponseId));
                } catch (Exception e) {
                    // Any failure while reading the extras or the local data is printed, and the
                    // response is not queued.
                    e.printStackTrace();
                }

                // Cleared only on this path, so a fallback flag raised while commands arrive
                // without extras stays set.
                useSyncFallback = false;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return Service.START_STICKY;
    }

    /**
     * Unregisters the receiver registered in onCreate; the queue and its notifications are not
     * touched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSyncBroadcastReceiver);
    }

    /**
     * When the app's task is swiped away, the sync notifications still shown are turned into
     * failure notices.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        notifySynchronizationFailedOnTaskRemoved(mCurrentChecklistId);
    }

    /**
     * Walks the notifications this app has posted and rewrites each one that has a queue entry as
     * failed. Queue entries and stored response flags are not changed. The delete action on every
     * rewritten notification carries the id passed in.
     */
    private void notifySynchronizationFailedOnTaskRemoved(int checklistResponseId) {
        String contentText = getString(R.string.sync_checklist_fail_task_removed);
        StatusBarNotification[] activeNotifications = mNotificationManager.getActiveNotifications();

        for (StatusBarNotification statusBarNotification : activeNotifications) {
            int id = statusBarNotification.getId();

            SyncNotificationItem syncNotificationItem = getSyncNotificationItem(id);
            if (syncNotificationItem == null) {
                Log.i(ChecklistSyncService.class.getSimpleName(), "onSyncCompleted builder is null");
                // Returns at the first active notification without a queue entry, so notifications
                // listed after it keep their previous state.
                return;
            }

            ComponentName component = new ComponentName(this, MainActivity.class);
            Intent intent = Intent.makeRestartActivityTask(component);
            intent.putExtra("TAB", 1);
            intent.putExtra(CAME_FROM_NOTIFICATION, true);

            syncNotificationItem.setupDeleteAction(createDeleteIntent(checklistResponseId, ACTION_REMOVE_FAILED));
            syncNotificationItem.setSubText(null);
            syncNotificationItem.setContentText(contentText);
            syncNotificationItem.hideProgress();
            syncNotificationItem.setFailedIcon();
            syncNotificationItem.setAutoCancel(true);
            syncNotificationItem.setDefaultSound();
            syncNotificationItem.setPriority();
            syncNotificationItem.setColorFail();
            syncNotificationItem.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

            Log.e(ChecklistSyncService.class.getSimpleName(), "notifySynchronizationFailedOnTaskRemoved: " + id);
            mNotificationManager.notify(id, syncNotificationItem.build());
        }
    }

    /**
     * Queue entry for one response. It holds the delivery flags, a retry counter starting at 0,
     * and the builder that every update changes before build() is posted again.
     */
    private static class SyncNotificationItem {
        private int mChecklistResponseId;

        private boolean mIsContinueOnWeb;
        private boolean mIsSendByEmail;
        private boolean mIsLoosePa;
        private NotificationCompat.Builder mBuilder;
        /**
         * Counts failures of this queue entry. createSyncNotificationItemIfNeeded resets it by
         * replacing the whole entry.
         */
        private int mAttempts;

        SyncNotificationItem(String checklistName, int checklistResponseId, NotificationCompat.Builder builder, boolean isContinueOnWeb, boolean isSendByEmail, boolean isLoosePa) {
            this.mChecklistResponseId = checklistResponseId;
            this.mBuilder = builder;

            this.mIsContinueOnWeb = isContinueOnWeb;
            this.mIsSendByEmail = isSendByEmail;
            this.mIsLoosePa = isLoosePa;
        }

        public Notification build() {
            return mBuilder.build();
        }

        int getAttempts() {
            return mAttempts;
        }

        public int getChecklistResponseId() {
            return mChecklistResponseId;
        }

        /**
         * A maximum and progress of 0 with indeterminate false removes the progress bar from the
         * notification.
         */
        void hideProgress() {
            mBuilder.setProgress(0, 0, false);
        }

        void incrementAttempt() {
            mAttempts++;
        }

        boolean isContinueOnWeb() {
            return mIsContinueOnWeb;
        }

        boolean isSendByEmail() {
            return mIsSendByEmail;
        }

        void setAutoCancel(boolean isAutoCancel) {
            mBuilder.setAutoCancel(isAutoCancel);
        }

        void setColorFail() {
            mBuilder.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.nar_sobras_color));
        }

        void setColorSuccess() {
            mBuilder.setColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.hem_yagam_color));
        }

        void setContentIntent(PendingIntent intent) {
            mBuilder.setContentIntent(intent);
        }

        void setContentText(String contentText) {
            mBuilder.setContentText(contentText);
        }

        void setDefaultSound() {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        void setDoneIcon() {
            mBuilder.setSmallIcon(R.drawable.ic_done);
        }

        void setFailedIcon() {
            mBuilder.setSmallIcon(R.drawable.ic_cancel);
        }

        /**
         * Used for final states. onlyAlertOnce is turned off so that the success or failure notice
         * alerts, although the progress updates under the same id did not.
         */
        void setPriority() {
            mBuilder.setPriority(3);
            mBuilder.setOnlyAlertOnce(false);
        }

        void setSubText(String subText) {
            mBuilder.setSubText(subText);
        }

        /**
         * The intent is broadcast when the user dismisses the notification, and
         * mSyncBroadcastReceiver then removes the response from the queue.
         */
        void setupDeleteAction(PendingIntent intent) {
            mBuilder.setDeleteIntent(intent);
        }

        public boolean ismIsLoosePa() {
            return mIsLoosePa;
        }
    }
}
