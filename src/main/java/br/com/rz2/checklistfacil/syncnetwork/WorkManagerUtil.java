/*
 * Schedules the app's background sync, delete, download, recovery and database-dump jobs on
 * WorkManager. Each public method packs ids and flags into a Data object under string keys that
 * the matching worker reads. It builds a one-time request through WorkerHelper, tags it and
 * enqueues it on the application-context WorkManager, and most methods return a Single that emits
 * the LiveData of that request's WorkInfo at once. Several methods first check the network type or
 * the Wi-Fi-only preference and return null instead of a Single when they skip, so callers must
 * null-check. Tags made of a prefix plus an entity id let syncItem, syncActionPlan and
 * syncChecklist cancel pending work for the same entity before enqueueing its replacement.
 */
package br.com.rz2.checklistfacil.syncnetwork;

import io.reactivex.Single;

import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;
import androidx.work.WorkInfo;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.LogBL;
import br.com.rz2.checklistfacil.businessLogic.SyncEventBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SyncEventLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.workers.DeleteActionPlanWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.DeleteChecklistWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.DeleteSignWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.DownloadChecklistWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncActionPlanWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncBulkMediasWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncChecklistWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncDatabaseDump;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncFileToS3Worker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncFileWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncItemWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncPlateWorker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncSignFileToS3Worker;
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncSignFileWorker;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryActionPlansWorker;
import br.com.rz2.checklistfacil.utils.recoveryTmp.RecoveryFilesWorker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WorkManagerUtil {

    /**
     * Shared tag for most one-off sync and delete requests, so they can be queried or cancelled as
     * a group by that tag.
     */
    private static final String TAG_WORKMANAGER_SYNC = "sync_work";
    private static final String TAG_WORKMANAGER_SYNC_S3 = "sync_files_s3";
    private static final String TAG_WORKMANAGER_DOWNLOAD_CHECKLIST = "download_checklist_work";
    /**
     * Prefix joined to an item id with "%s%d" to give each item its own tag, e.g. item 42 gives
     * "sync_work_item42", so a newer sync of that item can cancel the older pending one.
     */
    private static final String TAG_WORKMANAGER_SYNC_ITEM = "sync_work_item";
    /**
     * Prefix joined to a checklist response id in the same way; syncChecklist cancels and re-tags
     * by it so only the latest request per checklist stays queued.
     */
    private static final String TAG_WORKMANAGER_SYNC_CHECKLIST = "sync_work_checklist";
    private static final String TAG_WORKMANAGER_RECOVERY_ACTION_PLANS = "recovery_action_plans";
    private static final String TAG_WORKMANAGER_RECOVERY_FILES = "recovery_files";
    private static final String TAG_WORKMANAGER_LOG_DUMP_ALL = "log_dump_all";
    /**
     * Unique work name for the periodic dump; enqueueUniquePeriodicWork uses it to keep a single
     * schedule no matter how often scheduling is called.
     */
    private static final String WORKNAME_LOG_DUMP_ALL = "workname_log_dump_with_medias";
    private static final String TAG_WORKMANAGER_HARD_DELETE = "log_hard_delete";
    private static final String WORKNAME_LOG_HARD_DELETE = "workname_log_hard_delete";

    /**
     * Prefix joined to an action plan response id so syncActionPlan can replace a pending request
     * for the same plan.
     */
    private static final String TAG_WORKMANAGER_SYNC_ACTIONPLAN = "sync_work_actionplan";

    public static Single<LiveData<WorkInfo>> syncSignFileToS3(int checklistResponseId, int signResponseId) {

        // Skips only when the device is off Wi-Fi and the user chose Wi-Fi-only sync; on Wi-Fi, or
        // with the preference off, the upload is scheduled.
        if (MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            if (UserPreferences.isSyncOnlyOnWifi()) {
                // Null rather than an empty Single, so callers must check before subscribing.
                return null;
            }
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putInt("SIGN_RESPONSE_ID", signResponseId);

        // The 5-second initial delay postpones the S3 signature upload instead of starting it at
        // once.
        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncSignFileToS3Worker.class)
                .setInputData(inputData.build())
                .setInitialDelay(5, TimeUnit.SECONDS)
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        // Single.just wraps a LiveData that already exists, so the Single emits at subscription
        // and later state arrives through the LiveData.
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    /**
     * Defaults syncIfHasResultId to true and delegates to the three-argument overload.
     */
    public static void syncItem(int checklistResponseId, int itemId) {
        syncItem(checklistResponseId, itemId, true);
    }

    public static void syncItem(int checklistResponseId, int itemId, boolean syncIfHasResultId) {

        // Cancelling runs before the network check, so a call made off Wi-Fi still removes any
        // pending sync for this item even though none replaces it.
        WorkManager.getInstance(MyApplication.getAppContext())
                .cancelAllWorkByTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_ITEM, itemId));

        // Unlike the other methods, this ignores the Wi-Fi-only preference: item sync is enqueued
        // only on Wi-Fi, and mobile data never qualifies.
        if (MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLISTRESPONSE_ID", checklistResponseId);
        inputData.putInt("ITEM_ID", itemId);
        inputData.putBoolean("SYNC_IFHAS_RESULTID", syncIfHasResultId);

        // Tagged per item, not with the shared tag, so the cancel above matches exactly the
        // requests made for this item id.
        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncItemWorker.class)
                .setInputData(inputData.build())
                .setInitialDelay(1, TimeUnit.SECONDS)
                .addTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_ITEM, itemId))
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

    }

    public static Single<LiveData<WorkInfo>> deleteChecklist(int checklistResponseId) {

        // Deleting a checklist needs Wi-Fi no matter what the user preference or caller says;
        // otherwise the method returns null.
        if (MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(DeleteChecklistWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static Single<LiveData<WorkInfo>> deleteActionPlan(int actionPlanId, boolean onlyWifi) {

        // With onlyWifi false the delete is scheduled on any network; with it true, off Wi-Fi the
        // method returns null.
        if (onlyWifi && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("ACTIONPLAN_RESPONSE_ID", actionPlanId);
        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(DeleteActionPlanWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static Single<LiveData<WorkInfo>> deleteSign(int signResponseId, boolean onlyWifi) {

        // Same rule as deleteActionPlan: the caller-supplied flag, not the stored preference,
        // decides whether Wi-Fi is required.
        if (onlyWifi && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("SIGNRESPONSE_ID", signResponseId);
        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(DeleteSignWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    /**
     * Schedules no network check, so it always returns a non-null Single; isSyncS3 only chooses
     * which worker handles the file.
     */
    public static Single<LiveData<WorkInfo>> syncTaskFile(int checklistResponseId, long taskFileId, boolean isSyncS3) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        // The task file id goes under its own key, which is how the shared file workers tell a
        // task file from an action file or item file.
        inputData.putLong("KEY_TASK_FILE_ID", taskFileId);

        // Both branches carry the same input data and shared tag and differ only in the worker
        // class.
        if (!isSyncS3) {
            OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileWorker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();

            WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

            return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
        } else {
            OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileToS3Worker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();

            WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

            return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
        }
    }

    /**
     * Mirrors syncTaskFile but passes the id under the action-file key, so the same two workers
     * treat it as an action plan file.
     */
    public static Single<LiveData<WorkInfo>> syncActionFile(int checklistResponseId, long taskFileId, boolean isSyncS3) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putLong("KEY_ACTION_FILE_ID", taskFileId);

        if (!isSyncS3) {
            OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileWorker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();

            WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

            return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
        } else {
            OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileToS3Worker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();

            WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

            return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
        }
    }

    public static Single<LiveData<WorkInfo>> syncSignFile(int checklistResponseId, int signResponseId, boolean onlyWifi) {

        // verifica se a sync esta setada para apenas Wifi. Se estiver, soh sobe se estiver no Wifi
        if (onlyWifi && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putInt("SIGN_RESPONSE_ID", signResponseId);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncSignFileWorker.class)
                .setInputData(inputData.build())
                .setInitialDelay(onlyWifi ? 5 : 0, TimeUnit.SECONDS)
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static Single<LiveData<WorkInfo>> syncPlateLicense(int checklistResponseId, int plateId, boolean syncOnlyOnWifi) {

        // The caller-supplied flag decides the Wi-Fi rule; when it is false the plate sync is
        // scheduled on any network.
        if (syncOnlyOnWifi && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putInt("PLATE_ID", plateId);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncPlateWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    /**
     * Has no network check; toS3 picks the S3 worker or the plain file worker, and both receive
     * the item response file id under the same key.
     */
    public static Single<LiveData<WorkInfo>> syncFile(int checklistResponseId, int itemResponseFileId, boolean toS3) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putInt("ITEM_RESPONSE_FILE_ID", itemResponseFileId);

        OneTimeWorkRequest syncRequest;
        if (toS3) {
            syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileToS3Worker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();
        } else {
            syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFileWorker.class)
                    .setInputData(inputData.build())
                    .addTag(TAG_WORKMANAGER_SYNC)
                    .build();
        }

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static void syncActionPlan(int actionPlanResponseId) {
        // Cancels any pending sync for this plan before the preference check, so even a skipped
        // call clears the older queued request.
        WorkManager
                .getInstance(MyApplication.getAppContext())
                .cancelAllWorkByTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_ACTIONPLAN, actionPlanResponseId));

        // Reads the stored Wi-Fi-only preference instead of taking a flag, so a preference change
        // affects the next call without caller changes.
        if (UserPreferences.isSyncOnlyOnWifi() && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return;
        }

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("ACTIONPLANRESPONSE_ID", actionPlanResponseId);

        // The 1-second delay, together with the cancel above, means a quick run of calls for one
        // plan leaves only the last request queued.
        OneTimeWorkRequest.Builder builder = WorkerHelper.builderRequestWorkerUtil(SyncActionPlanWorker.class)
                .setInputData(inputData.build())
                .setInitialDelay(1, TimeUnit.SECONDS);

        OneTimeWorkRequest syncRequest = builder
                .addTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_ACTIONPLAN, actionPlanResponseId))
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
    }

    /**
     * Order matters: the first-start log is written whatever the network, then the Wi-Fi rule may
     * stop the sync, and only a sync that is really scheduled gets a sync event.
     */
    public static Single<LiveData<WorkInfo>> syncChecklistRealTime(int checklistResponseId) {

        // Runs before the network check so the first start of a checklist is logged even when the
        // sync itself is skipped.
        hasSyncFirebaseLog(checklistResponseId);

        //if is not to sync only in Wifi or is to sync only in Wifi and it is in Wifi
        if (UserPreferences.isSyncOnlyOnWifi() && MiscUtils.getNetworkType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }

        // Recorded only after the Wi-Fi check passes, so skipped syncs leave no sync event behind.
        logSyncEvent(checklistResponseId);
        // Marks the request real-time; continue-on-web and send-by-email stay false on this path.
        return syncChecklist(checklistResponseId, true, false, false);
    }

    /**
     * Logs the checklist start once, choosing the event by the current network type, then stores a
     * flag on the checklist response so later calls return early.
     */
    private static void hasSyncFirebaseLog(int checklistResponseId) {
        try {
            ChecklistResponseLocalRepository checklistResponseLocalRepository = new ChecklistResponseLocalRepository();
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(checklistResponseLocalRepository);
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

            // The stored flag makes this a one-time action per checklist response; once set, later
            // syncs log nothing.
            if(checklistResponse.isHasFirebaseLog()) {
                return;
            }

            int networkType = MiscUtils.getNetworkType();
            // Values -1, 0 and 1 select the offline, mobile and Wi-Fi start logs; any other value
            // logs nothing but the flag below is still set.
            switch (networkType) {
                case -1:
                    LogBL.logStartChecklistOffline(checklistResponse);
                    break;
                case 0:
                    LogBL.logStartChecklistMobile(checklistResponse);
                    break;
                case 1:
                    LogBL.logStartChecklistWifi(checklistResponse);
                    break;
            }
            // Setting and saving the flag after the switch is what makes the early return above
            // take effect on the next call.
            checklistResponse.setHasFirebaseLog(true);
            checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a real-time sync event for the checklist; failures are printed and swallowed so they
     * cannot block the enqueue that follows.
     */
    private static void logSyncEvent(int checklistResponseId) {
        try {
            SyncEventLocalRepository syncEventLocalRepository = new SyncEventLocalRepository();
            SyncEventBL syncEventBL = new SyncEventBL(syncEventLocalRepository);
            syncEventBL.createSyncEvent(ChecklistSyncService.SyncFrom.SYNC_REALTIME, checklistResponseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies no network rule itself; callers such as syncChecklistRealTime decide whether to call
     * it, and the three flags are passed straight to the worker.
     */
    public static Single<LiveData<WorkInfo>> syncChecklist(int checklistResponseId, boolean isRealtime, boolean isContinueOnWeb, boolean isSendByEmail) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putBoolean("IS_REALTIME", isRealtime);
        inputData.putBoolean("IS_CONTINUEONWEB", isContinueOnWeb);
        inputData.putBoolean("IS_SENDBYEMAIL", isSendByEmail);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncChecklistWorker.class)
                .setInputData(inputData.build())
                .addTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_CHECKLIST, checklistResponseId))
                .build();

        // The new request is built but not yet enqueued when this cancel runs, so only older
        // requests with this checklist's tag are cancelled and the new one survives.
        WorkManager.getInstance(MyApplication.getAppContext())
                .cancelAllWorkByTag(String.format(Locale.getDefault(), "%s%d", TAG_WORKMANAGER_SYNC_CHECKLIST, checklistResponseId));

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    /**
     * The event form string is passed to the download worker under the key "VALUE"; no network
     * rule is applied here.
     */
    public static Single<LiveData<WorkInfo>> downloadChecklist(int checklistResponseId, int unitId, String eventForm) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);
        inputData.putInt("UNIT_ID", unitId);
        inputData.putString("VALUE", eventForm);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(DownloadChecklistWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_DOWNLOAD_CHECKLIST)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static Single<LiveData<WorkInfo>> recoveryFiles() {

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(RecoveryFilesWorker.class)
                .addTag(TAG_WORKMANAGER_RECOVERY_FILES)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static Single<LiveData<WorkInfo>> recoveryActionPlans() {

        // Delayed 10 seconds, so the action plan recovery starts a little after scheduling rather
        // than at once.
        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(RecoveryActionPlansWorker.class)
                .addTag(TAG_WORKMANAGER_RECOVERY_ACTION_PLANS)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();


        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    public static LiveData<WorkInfo> syncFilesToS3WorkInfo() {

        // Unlike the other requests built here, this one carries a WorkManager constraint: it
        // waits until any network is connected instead of being skipped.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncFilesToS3Worker.class)
                .addTag(TAG_WORKMANAGER_RECOVERY_ACTION_PLANS)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        MutableLiveData<WorkInfo> workInfo = new MutableLiveData<>();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);
        // Posts one snapshot of the by-id LiveData's current value rather than returning that
        // LiveData, so the returned object gets no later state changes from this method.
        workInfo.postValue(WorkManager.getInstance(MyApplication.getAppContext())
                .getWorkInfoByIdLiveData(syncRequest.getId())
                .getValue());
        return workInfo;
    }

    /**
     * Schedules the periodic database dump sync.
     */
    public static Single<LiveData<WorkInfo>> syncDatabaseDumpPeriodic() {

        // Repeats every 12 hours after a 20-second first delay; failed runs retry with linear
        // backoff starting from the library's minimum backoff.
        PeriodicWorkRequest syncRequest = new PeriodicWorkRequest.Builder(SyncDatabaseDump.class, 12, TimeUnit.HOURS)
                .addTag(TAG_WORKMANAGER_LOG_DUMP_ALL)
                .setInitialDelay(20, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OneTimeWorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .build();


        // With KEEP, if periodic work with this name already exists it is left as it is and this
        // request is not added; the LiveData below is keyed by this new request's id.
        WorkManager.getInstance(MyApplication.getAppContext()).enqueueUniquePeriodicWork(WORKNAME_LOG_DUMP_ALL, ExistingPeriodicWorkPolicy.KEEP, syncRequest);

        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }

    /**
     * Returns the delay in minutes until the next scheduling time: 09:00 if it is still before it,
     * otherwise 21:00, both shifted by offsets derived from the company and user ids.
     */
    private static long getDelayMinutes() {

        // Integer division makes the offsets coarse: company id 12345 adds 123 minutes and user id
        // 45678 adds 45 seconds. The cast to int applies to the user id before dividing.
        int sum = SessionRepository.getSession().getCompanyId() / 100;
        int userid = (int) SessionRepository.getSession().getUserId() / 1000;

        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTime(new Date());
        calendarFrom.set(Calendar.HOUR_OF_DAY, 9);
        calendarFrom.set(Calendar.MINUTE, 0);
        calendarFrom.set(Calendar.SECOND, 0);
        // Calendar.add rolls over into the next hour or day, so a large company id can push the
        // target past midnight.
        calendarFrom.add(Calendar.MINUTE, sum);
        calendarFrom.add(Calendar.SECOND, userid);

        Calendar calendarTo = Calendar.getInstance();
        calendarTo.setTime(new Date());
        calendarTo.set(Calendar.HOUR_OF_DAY, 21);
        calendarTo.set(Calendar.MINUTE, 0);
        calendarTo.set(Calendar.SECOND, 0);
        calendarTo.add(Calendar.MINUTE, sum);
        calendarTo.add(Calendar.SECOND, userid);

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());

        long horaAtual = calendarNow.getTimeInMillis();
        // Before the shifted 09:00 mark, that mark is the target; at or after it, the shifted
        // 21:00 mark is. With the offsets above, 10:00 targets 11:03:45 and gives 63 minutes,
        // since the division truncates 63.75.
        long proximoHorario = horaAtual < calendarFrom.getTimeInMillis() ? calendarFrom.getTimeInMillis() : calendarTo.getTimeInMillis();

        long diffInMin = (proximoHorario - horaAtual) / 60000;
        // After the shifted 21:00 mark the target is already past, so the difference is negative;
        // at 23:30 with target 23:03:45 it is -26 and the absolute value 26 is returned.
        return diffInMin < 0 ? -diffInMin : diffInMin;
    }

    /**
     * Sends all media of one checklist response in one request; no network rule is applied and it
     * uses the shared sync tag.
     */
    public static Single<LiveData<WorkInfo>> syncBulkMedias(int checklistResponseId) {

        Data.Builder inputData = new Data.Builder();
        inputData.putInt("CHECKLIST_RESPONSE_ID", checklistResponseId);

        OneTimeWorkRequest syncRequest = WorkerHelper.builderRequestWorkerUtil(SyncBulkMediasWorker.class)
                .setInputData(inputData.build())
                .addTag(TAG_WORKMANAGER_SYNC)
                .build();

        WorkManager.getInstance(MyApplication.getAppContext()).enqueue(syncRequest);

        return Single.just(WorkManager.getInstance(MyApplication.getAppContext()).getWorkInfoByIdLiveData(syncRequest.getId()));
    }
}
