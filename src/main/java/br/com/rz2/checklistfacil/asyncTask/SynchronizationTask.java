/*
 * Uploads one checklist response to the server as a chain of steps: the response itself, item
 * answers, plates, removed action plans, item, category and checklist action plans, removed
 * signatures, signature files, action files, and finally new actions, tasks and item media.
 * controllerUpdateData picks the first step whose done flag is still false, and each step calls
 * back into it on success, so the if-chain there fixes the order. Counted successes go through
 * incrementSuccess to updateSyncStatus, which finishes the checklist when the count reaches 11, or
 * marks it failed once file errors are flagged. File uploads are background jobs whose WorkInfo is
 * observed through LiveData. Per-file state in SparseArrays keyed by id tracks attempts and sync
 * flags, and a failed file is retried while its attempt count is below 3. onPreExecute renames
 * local files and reports their total size before doInBackground builds the shared business-logic
 * objects and starts the chain.
 */
package br.com.rz2.checklistfacil.asyncTask;

import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import androidx.work.Data;
import androidx.work.WorkInfo;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.PlateLicenseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.PlateLicenseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.syncnetwork.responses.ActionFileState;
import br.com.rz2.checklistfacil.syncnetwork.responses.ItemResponseFileState;
import br.com.rz2.checklistfacil.syncnetwork.responses.SignResponseState;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import model.ChecklistErrorKey;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import validation.brazil.DateFormatsKt;

public class SynchronizationTask extends AsyncTask<Void, Void, Void> {

    /**
     * Tag written with every log event and error this class saves to the database.
     */
    private final String TAG = "SynchronizationTask";

    /**
     * Pending action files loaded by sendActionFilesToS3. Their list order is the upload order,
     * and the sum of the success and failure counts indexes the next file to start.
     */
    private List<ActionFile> actionFiles;

    /**
     * Pending item media loaded by sendAllMedia. The next file to start is taken at the index
     * equal to countItemResponseFilesSuccess.
     */
    private List<ItemResponseFile> itemResponseFiles;

    /**
     * Upload state per item media file, keyed by file id, holding its attempt count and hasSync
     * flag. Its size is the total that checkForUploadFinish compares the counters against, and
     * sendAllMedia rebuilds it each time it runs.
     */
    private SparseArray<ItemResponseFileState> itemResponseFileSparseArray;

    /**
     * Upload state per action file, keyed by id. Its size is the total that
     * checkForActionFilesUploadFinish compares against, and sendActionFilesToS3 replaces it on
     * every run.
     */
    private SparseArray<ActionFileState> actionFileSparseArray;

    /**
     * Upload state per signature file, keyed by id. It is built only when sendSignaturesFiles
     * finds pending signatures.
     */
    private SparseArray<SignResponseState> signResponseSparseArray;

    /**
     * Business-logic objects created in doInBackground. They stay null until then, so no step may
     * run before doInBackground has built them.
     */
    private ActionPlanResponseBL actionPlanResponseBL;
    private PlateLicenseBL plateLicenseBL;
    private ItemResponseBL itemResponseBL;
    private ItemResponseFileBL itemResponseFileBL;
    private ActionFileBL actionFileBl;
    private SignResponseBL signResponseBL;

    /**
     * Makes the remote call of most steps and reports their results through ChecklistBL.Callback.
     * Its progress messages are forwarded to the listener.
     */
    private SynchronizeBL mSynchronizeBL;

    /**
     * Receives progress, failures and the final success. doInBackground returns at once when it is
     * null, and updateSyncStatus checks it again before finishing.
     */
    private SynchronizationListener mSynchronizationListener;

    /**
     * Counts completed steps. updateSyncStatus finishes the checklist only on the increment that
     * makes this exactly 11.
     */
    private int mSuccessCount = 0;

    /**
     * Once true, every later updateSyncStatus call marks the checklist failed and cancels the task
     * instead of finishing it, even at a count of 11. It is set by a failed bulk media job and by
     * item media or signature files whose retries have run out.
     */
    private boolean mFilesSyncWithErrors = false;
    /**
     * Set when an action file has failed after its retries have run out.
     */
    private boolean actionFilesSyncWithErrors = false;

    /**
     * Denominators for progress reports. Each is set when its list of pending files is loaded.
     */
    private int mTotalMediaFiles = 0;
    private int mTotalSignFiles = 0;
    private int totalActionfiles = 0;

    /**
     * Local id of the checklist response being synced. Every step, job and lookup is keyed by it.
     */
    private int checklistResponseId;

    /**
     * Both flags are passed to the checklist job. The continue-on-web flag is also reported in
     * every detailed failure, and the send-by-email flag goes to setFailChecklist.
     */
    private boolean mIsContinueOnWeb;
    private boolean mIsSendByEmail;

    /**
     * One done flag per step. controllerUpdateData runs the first step in its fixed order whose
     * flag is still false, so a step must set its flag before calling the controller again.
     */
    private boolean hasSyncChecklist = false;
    private boolean hasSyncChecklistSignFiles = false;
    private boolean hasSyncItens = false;
    private boolean hasSyncItemsPlans = false;
    private boolean hasSyncChecklistPlans = false;
    private boolean hasSyncCategoryPlans = false;
    private boolean hasDeleteActionPlans = false;
    private boolean hasDeleteSigns = false;
    private boolean hasActionFileStartedUrls = false;
    /**
     * Guards the start of the bulk media job so that it is enqueued at most once, even if
     * checkForUploadFinish is reached again after every file has succeeded.
     */
    private boolean hasStartedUrls = false;
    private boolean hasSyncPlates = false;
    private boolean hasSyncNewActions = false;
    private boolean hasSyncTasks = false;
    private boolean hasSyncActionFilesToS3 = false;


    /**
     * Counters of finished files per kind. A file counts as failed only after its last retry, so
     * success plus failed equals the array size exactly when every file has settled.
     */
    private int countItemResponseFilesSuccess = 0;
    private int countActionFilesSuccess = 0;

    private int countItemResponseFilesFailed = 0;
    private int countActionFilesFailed = 0;

    private int countSignResponseSuccess = 0;
    private int countSignResponseFailed = 0;

    /**
     * Callbacks from the task to its caller. Those fired from LiveData observers arrive on the
     * main thread. Where the others run depends on SynchronizeBL.
     */
    public interface SynchronizationListener {
        /**
         * Reports a success count out of a total for an operation such as "SYNC_MEDIA" or
         * "SYNC_SIGN_FILES". Progress from SynchronizeBL also comes through here.
         */
        void onProgress(int success, int total, String operation);
        /**
         * Detailed failure with the response's evaluation, response and unity ids, the failing
         * step and the feedback status mapped by feedbackStatusOf.
         */
        void onSyncFailed(Long evaluationId, Long checklistResponseId, Long unityId, boolean isContinueOnWeb,
                          SyncStep syncStep, String errorMessage, Throwable throwable, SyncFeedbackStatus syncFeedbackStatus);

        /**
         * Short failure form without ids. It is used when an action-file batch ends with failures
         * or cannot be set up.
         */
        void onSyncFailed(String errorMessage, Throwable throwable, SyncFeedbackStatus syncFeedbackStatus);
        void onSyncSuccess();
        void onTransferSpeedUpdate(float speed);
        /**
         * Called from onPreExecute with the summed sizes, in bytes, of the pending files: one call
         * for item media and one for action files.
         */
        void onUpdateTotalFilesSize(long totalSize);
        void onUpdateTotalActionFilesSize(long totalSize);
        void onUpdateLogMessage(String message);
    }

    /**
     * Only stores the arguments. Nothing is loaded or sent until the task is executed.
     */
    public SynchronizationTask(SynchronizationListener listener, int checklistResponseId, boolean isContinueOnWeb,
                               boolean isSendByEmail){
        this.mSynchronizationListener = listener;
        this.checklistResponseId = checklistResponseId;
        this.mIsContinueOnWeb = isContinueOnWeb;
        this.mIsSendByEmail = isSendByEmail;
    }

    /**
     * Runs on the AsyncTask worker thread. It builds the business-logic objects the steps share,
     * loads the response and starts the chain. Later steps run from callbacks, so only exceptions
     * thrown before the first step hands off its work reach the catch below.
     */
    @Override
    protected Void doInBackground(Void... arg) {
        if (mSynchronizationListener == null){
            Log.e(SynchronizationTask.class.getSimpleName(), "Error: SynchronizationListener is null");
            return null;
        }

        ChecklistResponse checklistResponse = null;
        try {
            // These fields must be assigned before controllerUpdateData below, because the steps
            // read them.
            actionFileBl = new ActionFileBL();
            ChecklistResponseLocalRepository checklistResponseLocalRepository =
                    new ChecklistResponseLocalRepository();
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(checklistResponseLocalRepository);
            ItemResponseLocalRepository itemResponseLocalRepository = new ItemResponseLocalRepository();
            itemResponseBL = new ItemResponseBL(itemResponseLocalRepository);
            itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            plateLicenseBL = new PlateLicenseBL(new PlateLicenseLocalRepository());
            SynchronizeRemoteRepository synchronizeRemoteRepository = new SynchronizeRemoteRepository(new ChecklistResponse());
            // Forwards each progress report from SynchronizeBL straight to the listener.
            mSynchronizeBL = new SynchronizeBL(synchronizeRemoteRepository, checklistResponseBL, (success, total, message) -> {
                mSynchronizationListener.onProgress(success, total, message);
            });
            ActionPlanResponseLocalRepository actionPlanResponseLocalRepository = new ActionPlanResponseLocalRepository();
            actionPlanResponseBL = new ActionPlanResponseBL(actionPlanResponseLocalRepository);

            signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
            ChecklistResponseBL respBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
            // If the lookup yields null, the isCompleted call below throws a NullPointerException,
            // and the catch reports the failure with every id set to 0.
            checklistResponse = respBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            // An incomplete response is only logged as an event; the sync still goes ahead.
            if(!checklistResponse.isCompleted()) {
                String infoMessage = "EvaluationId: " + checklistResponse.getEvaluationId() +
                        ". ChecklistResponse id: " + checklistResponse.getId() +
                        ". EndDate: " + DateFormatsKt.formatDateTimeDefault(checklistResponse.getEndDate()) +
                        ". EndAddress: " + checklistResponse.getAddressEnd() +
                        ". EndScheduleDate: " + checklistResponse.getEndScheduleDate() +
                        ". Completed: " + checklistResponse.isCompleted();

                MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_SYNC_RESPONSE_NOT_COMPLETED, infoMessage);
            }
            // With every flag still false, this call starts sendChecklist.
            controllerUpdateData();
        }catch (Exception throwable){
            // The ids fall back to 0 when the response was never loaded.
            long evaluationId = checklistResponse != null ? checklistResponse.getEvaluationId() : 0;
            long checkingClientId = checklistResponse != null ? checklistResponse.getId() : 0;
            long unityId = checklistResponse != null ? checklistResponse.getUnityId() : 0;

            // Whichever line threw, the failure is reported as the ITEMS step with its matching
            // feedback status.
            mSynchronizationListener.onSyncFailed(
                    evaluationId,
                    checkingClientId,
                    unityId,
                    mIsContinueOnWeb,
                    SyncStep.ITEMS,
                    MyApplication.getAppContext().getString(R.string.sync_upload_checklist_failed),
                    throwable,
                    feedbackStatusOf(SyncStep.ITEMS)
                );
            throwable.printStackTrace();
            MiscUtils.saveErrorOnDatabase(throwable.getMessage(),
                    ParseErrorsUtils.getStackTraceFromThrowable(throwable),"SynchronizationTask - Background");
        }
        return null;
    }

    /**
     * Settles the action-file batch. When every file succeeded, the controller runs again and
     * reruns sendActionFilesToS3, which sets its flag only when its lookup returns null or an
     * empty list. When all files have settled with some failures, the failure is reported instead.
     * Example with 3 files: 2 successes and 1 failure give 2 != 3 but 2 + 1 == 3, so the failure
     * branch runs.
     */
    private void checkForActionFilesUploadFinish(){
        if(countActionFilesSuccess == actionFileSparseArray.size()){
            controllerUpdateData();
        } else if(countActionFilesSuccess + countActionFilesFailed == actionFileSparseArray.size()){
            mSynchronizationListener.onSyncFailed(
                    MyApplication.getAppContext().getString(R.string.sync_upload_failed),
                    null,
                    SyncFeedbackStatus.SYNC_ACTIONS_ERROR
            );
            // Here updateSyncStatus fails the run only if mFilesSyncWithErrors was set elsewhere.
            // Otherwise it just logs, or finishes if the count is 11.
            updateSyncStatus(MyApplication.getAppContext().getString(
                    R.string.sync_upload_failed), null);
        }
    }

    private void processUploadSuccess(ActionFile actionFile){
        // Ignores ids outside the current batch and files already counted. syncActionFile also
        // calls this for files already marked synced locally, and the check keeps any id from
        // being counted twice.
        if(actionFileSparseArray.get(actionFile.getId()) == null ||
                actionFileSparseArray.get(actionFile.getId()).hasSync) {
            return;
        }

        actionFileSparseArray.get(actionFile.getId()).hasSync = true;
        ++countActionFilesSuccess;
        // Files upload one at a time in list order. The count of finished files doubles as the
        // index of the next file, e.g. after 2 finished files the file at index 2 starts.
        if(countActionFilesSuccess + countActionFilesFailed < actionFiles.size()){
            syncActionFile(actionFiles.get(countActionFilesSuccess + countActionFilesFailed));
        }

        // The check comes after the next file is started, so only the call that settles the last
        // file sees the batch as finished.
        checkForActionFilesUploadFinish();
        mSynchronizationListener.onProgress(countActionFilesSuccess, mTotalMediaFiles, "SYNC_MEDIA");
    }

    /**
     * Files upload one at a time in list order and the success count indexes the next file. A
     * repeated success for the same id is ignored.
     */
    private void processUploadSuccess(ItemResponseFile itemResponseFile){
        // The id must be present in the array. Files reach this point after syncItemResponseFile
        // has read the same key.
        if(itemResponseFileSparseArray.get(itemResponseFile.getId()).hasSync) {
            return;
        }

        itemResponseFileSparseArray.get(itemResponseFile.getId()).hasSync = true;
        ++countItemResponseFilesSuccess;
        // Example with 3 files: after the first success the count is 1, so the file at index 1
        // starts. After the third success the count is 3 and nothing more starts.
        if(countItemResponseFilesSuccess < itemResponseFiles.size()){
            syncItemResponseFile(itemResponseFiles.get(countItemResponseFilesSuccess));
        }

        checkForUploadFinish();
        mSynchronizationListener.onProgress(countItemResponseFilesSuccess, mTotalMediaFiles, "SYNC_MEDIA");
    }

    /**
     * Settles the item media batch. When every file has succeeded, including the empty case where
     * the count and the size are both 0, it enqueues the bulk media job once. When every file has
     * settled and at least one failed, it reports the ALL_MEDIA failure.
     */
    private void checkForUploadFinish(){
        if(countItemResponseFilesSuccess == itemResponseFileSparseArray.size() && !hasStartedUrls){
            hasStartedUrls = true;

            // The bulk job is observed like the per-file jobs. Its success is one of the eleven
            // counted steps and may be the one that triggers the finish.
            WorkManagerUtil.syncBulkMedias(checklistResponseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
                liveData.observeForever(workInfo -> {
                    if(workInfo != null){
                        MiscUtils.saveLogEventOnDatabase(TAG, "checkUploadFinish(): -> " + workInfo.getState());
                        switch (workInfo.getState()){
                            case RUNNING:
                                break;
                            // Bulk media success counts as a step toward the total of 11.
                            case SUCCEEDED:
                                incrementSuccess();
                                break;
                            case FAILED:
                            case CANCELLED:
                                // Setting the flag before updateSyncStatus makes that call mark
                                // the checklist failed and cancel the task.
                                mFilesSyncWithErrors = true;
                                Data outputData = workInfo.getOutputData();
                                updateSyncStatus(MyApplication.getAppContext().getString(R.string.sync_upload_failed),
                                        outputData.getString("return-error"));
                                break;
                            default:
                                break;
                        }
                    }
                });
            });
        }else if(countItemResponseFilesSuccess + countItemResponseFilesFailed == itemResponseFileSparseArray.size()){
            if(countItemResponseFilesFailed > 0){
                logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_failed), null, SyncStep.ALL_MEDIA);
                updateSyncStatus(MyApplication.getAppContext().getString(
                        R.string.sync_upload_failed), null);
            }
        }
    }

    /**
     * Runs after each signature file settles. Only the call that makes the success count equal the
     * number of signatures completes the step, counts a success and moves on. When all have
     * settled with failures, it reports the SIGNATURE failure.
     */
    private void checkForUploadSignsFinish(){
        if(countSignResponseSuccess == signResponseSparseArray.size()){
            hasSyncChecklistSignFiles = true;
            incrementSuccess();
            controllerUpdateData();
        }else if(countSignResponseSuccess + countSignResponseFailed == signResponseSparseArray.size()){
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed), null, SyncStep.SIGNATURE);
            updateSyncStatus(MyApplication.getAppContext().getString(
                    R.string.sync_upload_signs_failed), null);
        }
    }

    // Runs the next pending sync step; each step calls back here when it completes.
    private void controllerUpdateData() {
        if(!hasSyncChecklist){
            sendChecklist();
        }else if(!hasSyncItens){
            sendItensChecklist();
        }else if(!hasSyncPlates){
            sendPlates();
        }else if(!hasDeleteActionPlans){
            deleteActionPlans();
        }else if(!hasSyncItemsPlans){
            sendPlansItens();
        }else if(!hasSyncCategoryPlans){
            sendPlansCategory();
        }else if(!hasSyncChecklistPlans){
            sendPlansChecklist();
        }else if(!hasDeleteSigns){
            deleteSigns();
        }else if(!hasSyncChecklistSignFiles){
            sendSignaturesFiles();
        }else if(!hasSyncActionFilesToS3) {
            // Action files are not among the eleven counted steps. This branch is reached again
            // after a fully successful batch, because checkForActionFilesUploadFinish calls the
            // controller.
            sendActionFilesToS3();
        }else if(!hasSyncNewActions){
            // The last step launches new actions, tasks and item media together without waiting
            // between them. The success of syncNewAction calls the controller again, and with
            // every flag true no branch runs. The run finishes once both the new-actions success
            // and the bulk media success have been counted, in whichever order they arrive.
            syncNewAction();
            if(!hasSyncTasks){
                syncTasks();
            }
            sendAllMedia();
        }
    }

    /**
     * Sends the removals of action plans. onComplete marks the step done, counts it and moves on.
     * onError only reports the DELETE_ACTION_PLANS failure and does not call the controller, so
     * the chain halts here. The other callback-driven steps follow the same pattern.
     */
    private void deleteActionPlans() {
        try {
            // Unlike the send steps, this one has no early completion path; it waits for the
            // callback.
            mSynchronizeBL.syncActionPlansToDelete(checklistResponseId, actionPlanResponseBL,
                    new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasDeleteActionPlans = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_remove_action_plans),
                                    new Exception(e.getMessage()), SyncStep.DELETE_ACTION_PLANS);
                        }
                    });
        } catch (Exception e) {
            // A synchronous exception is saved to the error log and reported in the same way as a
            // callback error.
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Delete ActionPlans");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_remove_action_plans), e, SyncStep.DELETE_ACTION_PLANS);
        }
    }

    /**
     * Sends the removals of signatures. It follows the completion and halt rules of
     * deleteActionPlans and reports failures under DELETE_SIGNATURE.
     */
    private void deleteSigns() {
        try {
            mSynchronizeBL.syncSignsToDelete(checklistResponseId, signResponseBL,
                    new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasDeleteSigns = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed),
                                    new Exception(e.getMessage()), SyncStep.DELETE_SIGNATURE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Delete Signs");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed), e, SyncStep.DELETE_SIGNATURE);
        }
    }

    /**
     * Every increment also goes through updateSyncStatus. That is where the count of 11 triggers
     * the finish call.
     */
    private void incrementSuccess(){
        ++mSuccessCount;

        MiscUtils.saveLogEventOnDatabase(TAG, "incrementSuccess(): ->" + mSuccessCount);
        // The empty message and null stack trace are only logged; the call matters for its count
        // check.
        updateSyncStatus("", null);
    }

    /**
     * The feedback status stored on the response for a failure in the given step.
     */
    private static SyncFeedbackStatus feedbackStatusOf(SyncStep syncStep) {
        // Some steps share a status: ACTION_PLAN_ITEMS and DELETE_ACTION_PLANS map to one, and
        // SIGNATURE and DELETE_SIGNATURE map to another.
        switch (syncStep) {
            case ITEMS: return SyncFeedbackStatus.SYNC_ITEMS_ERROR;
            case ACTION_PLAN_ITEMS:
            case DELETE_ACTION_PLANS: return SyncFeedbackStatus.SYNC_ACTION_PLANS_ITEMS_ERROR;
            case ACTION_PLAN_CHECKLIST: return SyncFeedbackStatus.SYNC_GENERAL_ACTION_PLAN_ERROR;
            case ACTION_PLAN_CATEGORY: return SyncFeedbackStatus.SYNC_AREA_ACTION_PLAN_ERROR;
            case PLATES: return SyncFeedbackStatus.SYNC_PLATES_ERROR;
            case SIGNATURE:
            case DELETE_SIGNATURE: return SyncFeedbackStatus.SYNC_SIGNATURES_ERROR;
            case ALL_MEDIA: return SyncFeedbackStatus.SYNC_MEDIA_ERROR;
            case ACTION: return SyncFeedbackStatus.SYNC_ACTIONS_ERROR;
            case TASKS: return SyncFeedbackStatus.SYNC_TASKS_ERROR;
            case CHECKLIST: return SyncFeedbackStatus.FINISH_SYNCHRONIZATION_ERROR;
            // Any step not listed above maps to NONE.
            default: return SyncFeedbackStatus.NONE;
        }
    }

    /**
     * Reloads the response to get its evaluation and unity ids, then sends the detailed failure to
     * the listener with the status from feedbackStatusOf.
     */
    private void logErrorForFirebase(String message, Exception ex, SyncStep syncStep){
        try {
            ChecklistResponseBL respBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());
            ChecklistResponse checklistResponse = respBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            long evaluationId = checklistResponse.getEvaluationId();
            long unityId = checklistResponse.getUnityId();

            mSynchronizationListener.onSyncFailed(
                    evaluationId,
                    (long) checklistResponseId,
                    unityId,
                    mIsContinueOnWeb,
                    syncStep,
                    message,
                    ex,
                    feedbackStatusOf(syncStep)
            );
        } catch (Exception e) {
            // Any failure while loading the response or inside the listener is rethrown unchecked
            // to the caller. For callbacks, that caller is the code that invoked them.
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the action files still to upload and starts them one at a time. This step does not
     * count a success. It is marked done only when the lookup comes back null or empty, which
     * after a full batch happens on the rerun from checkForActionFilesUploadFinish.
     */
    private void sendActionFilesToS3() {
        try {
            actionFileSparseArray = new SparseArray<>();
            actionFiles = actionFileBl.getActionFilesNotSyncS3FromLocalRepository(checklistResponseId);
            // With nothing pending, the step is done at once and the controller goes on to
            // syncNewAction.
            if (actionFiles == null || actionFiles.size() == 0) {
                hasSyncActionFilesToS3 = true;
                controllerUpdateData();
                return;
            }

            for (ActionFile actionFile : actionFiles) {
                actionFileSparseArray.put(actionFile.getId(), new ActionFileState(actionFile));
            }

            totalActionfiles = actionFiles.size();
            // Only the first file starts here. Each later one starts when the previous one succeeds
            // or finally fails.
            syncActionFile(actionFiles.get(0));
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures go to the short onSyncFailed form and to the error log. The
            // controller is not called, so the chain halts.
            mSynchronizationListener.onSyncFailed(
                    MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed),
                    e,
                    SyncFeedbackStatus.SYNC_SIGNATURES_ERROR
            );
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Medias (Signatures)");
        }
    }

    /**
     * Loads the item media still to upload and starts them one at a time. processUploadSuccess and
     * checkForUploadFinish handle completion.
     */
    private void sendAllMedia() {
        try {
            itemResponseFileSparseArray = new SparseArray<>();
            itemResponseFiles = itemResponseFileBL.getItemResponseFilesByChecklistResponseIdNotSyncS3(checklistResponseId);
            // With nothing pending, the empty array makes checkForUploadFinish see 0 == 0, so the
            // bulk media job still starts and its success is still counted.
            if(itemResponseFiles == null || itemResponseFiles.size() == 0){
                checkForUploadFinish();
                return;
            }

            for(ItemResponseFile itemResponseFile : itemResponseFiles){
               itemResponseFileSparseArray.put(itemResponseFile.getId(), new ItemResponseFileState(itemResponseFile));
            }

            mTotalMediaFiles = itemResponseFiles.size();
            // The success count is 0 here, so this starts the file at index 0.
            syncItemResponseFile(itemResponseFiles.get(countItemResponseFilesSuccess));
        }catch (Exception e){
            // A failure while loading or starting is reported as ALL_MEDIA, and no bulk job is
            // started.
            e.printStackTrace();
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_failed), e, SyncStep.ALL_MEDIA);
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Medias (All Files)");
        }
    }

    /**
     * Enqueues the job that sends the checklist response itself, with the flags from the
     * constructor.
     */
    private void sendChecklist() {
        // The observer stays registered for the life of the LiveData. Every state change the job
        // emits is delivered here. LiveData takes its observers on the main thread, as in every
        // step below.
        WorkManagerUtil.syncChecklist(checklistResponseId, false, mIsContinueOnWeb, mIsSendByEmail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
            liveData.observeForever(workInfo -> {
                if(workInfo != null){
                    // A missing return code reads as 0, and a missing error text stays null.
                    int returnCode = workInfo.getOutputData().getInt("return-code", 0);
                    String returnError = workInfo.getOutputData().getString("return-error");
                    switch (workInfo.getState()){
                        case RUNNING:
                            break;
                        case SUCCEEDED:
                            // The flag is set before controllerUpdateData so that the controller
                            // moves past this step instead of enqueueing the checklist job again.
                            hasSyncChecklist = true;
                            incrementSuccess();
                            controllerUpdateData();
                            break;
                        case FAILED:
                        case CANCELLED:
                            // An exception is attached only when the job returned an error text.
                            Exception ex = returnError != null ? new Exception(returnError) : null;
                            // The message depends on whether the return code matches the code of
                            // KEY_ERROR_CHECKLIST_ALREADY_STARTED. Either way the step is
                            // CHECKLIST and the chain halts.
                            logErrorForFirebase(MyApplication.getAppContext().getString(returnCode == ChecklistErrorKey
                                    .KEY_ERROR_CHECKLIST_ALREADY_STARTED.getCode() ? R.string.checklist_already_started:
                                    R.string.sync_upload_checklist_failed), ex, SyncStep.CHECKLIST);

                            MiscUtils.saveErrorOnDatabase("sendChecklist", TAG , "Error - " + workInfo.getState().name());
                            break;
                        default:
                            break;
                    }
                }else {
                    // A null WorkInfo is treated as a checklist failure.
                    MiscUtils.saveErrorOnDatabase("sendChecklist", TAG, "mSynchronizationListener.onSyncFailed");
                    logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_checklist_failed),
                            null, SyncStep.CHECKLIST);
                }
            });
        });
    }

    /**
     * Sends the item answers. The call's boolean result is negated, and that negation drives the
     * direct completion below.
     */
    private void sendItensChecklist() {
        try {
            boolean hasNotItensToSend = !mSynchronizeBL.syncItems(checklistResponseId, itemResponseBL, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    hasSyncItens = true;
                    incrementSuccess();
                    controllerUpdateData();
                }

                @Override
                public void onError(Throwable e) {
                    logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_item_response_failed),
                            new Exception(e.getMessage()), SyncStep.ITEMS);
                }
            });
            // A false return from syncItems completes the step here and counts one success,
            // without waiting for the callback.
            if(hasNotItensToSend){
                hasSyncItens = true;
                incrementSuccess();
                controllerUpdateData();
            }
        } catch (Exception e) {
            // A synchronous exception is logged and reported under ITEMS, and the chain halts.
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Items Checklist");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_item_response_failed), e,
                    SyncStep.ITEMS);
        }
    }

    /**
     * Sends the action plans tied to categories. A false return is handled as in
     * sendItensChecklist, and failures are reported under ACTION_PLAN_CATEGORY.
     */
    private void sendPlansCategory() {
        try {
            boolean hasNotItemsToSend = !mSynchronizeBL.syncActionPlanCategory(checklistResponseId, actionPlanResponseBL,
                    new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasSyncCategoryPlans = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_action_plan_category_not_updated),
                                    new Exception(e.getMessage()), SyncStep.ACTION_PLAN_CATEGORY);
                        }
                    });

            // Example: a false return sets hasSyncCategoryPlans and counts one success, and the
            // controller then runs sendPlansChecklist, the next step in its order.
            if(hasNotItemsToSend){
                hasSyncCategoryPlans = true;
                incrementSuccess();
                controllerUpdateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Plans Category");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_action_plan_category_not_updated),
                    e, SyncStep.ACTION_PLAN_CATEGORY);
        }
    }

    /**
     * Sends the action plans tied to the checklist as a whole. When it is done, the controller
     * moves on to deleteSigns.
     */
    private void sendPlansChecklist() {
        try {
            boolean hasNotItemsToSend = !mSynchronizeBL.syncActionPlanChecklist(checklistResponseId, actionPlanResponseBL,
                    new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasSyncChecklistPlans = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_action_plans_failed), new Exception(e.getMessage()), SyncStep.ACTION_PLAN_CHECKLIST);
                        }
                    });
            // A false return completes the step here instead of waiting for the callback.
            if(hasNotItemsToSend){
                hasSyncChecklistPlans = true;
                incrementSuccess();
                controllerUpdateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Plans Checklist");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_action_plans_failed), e, SyncStep.ACTION_PLAN_CHECKLIST);
        }
    }

    /**
     * Sends the action plans tied to items, which needs itemResponseBL as well as
     * actionPlanResponseBL. The next step after it is sendPlansCategory.
     */
    private void sendPlansItens() {
        try {
            boolean hasNotItemsToSend = !mSynchronizeBL.syncActionPlanItems(checklistResponseId, actionPlanResponseBL,
                    itemResponseBL, new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasSyncItemsPlans = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_remove_action_plans),
                                    new Exception(e.getMessage()), SyncStep.ACTION_PLAN_ITEMS);
                        }
                    });
            if(hasNotItemsToSend){
                hasSyncItemsPlans = true;
                incrementSuccess();
                controllerUpdateData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Plans Items");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_remove_action_plans),
                    e, SyncStep.ACTION_PLAN_ITEMS);
        }
    }

    /**
     * Sends the license plates. Like the delete steps, it waits for the callback, and on success
     * the controller moves to deleteActionPlans.
     */
    private void sendPlates() {
        try {
            mSynchronizeBL.syncPlate(checklistResponseId, plateLicenseBL,
                    new ChecklistBL.Callback() {
                        @Override
                        public void onComplete() {
                            hasSyncPlates = true;
                            incrementSuccess();
                            controllerUpdateData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_plates_error),
                                    new Exception(e.getMessage()), SyncStep.PLATES);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Plates Items");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_plates_error),
                    e, SyncStep.PLATES);
        }
    }

    /**
     * Uploads pending signature files. Unlike item media and action files, every signature is
     * started in the loop below, and each completion goes through checkForUploadSignsFinish.
     */
    private void sendSignaturesFiles() {
        try {
            List<SignResponse> signs = signResponseBL.getSignResponsesFilesNotSyncedS3FromLocalRepositoryByChecklistResponseId(checklistResponseId);
            // No pending signatures still counts as one success step, so the total of 11 can be
            // reached.
            if(signs == null || signs.size() == 0){
                hasSyncChecklistSignFiles = true;
                incrementSuccess();
                controllerUpdateData();
                return;
            }

            // The state map is built after the empty check, so it is created only when signatures
            // are pending.
            signResponseSparseArray = new SparseArray<>();
            for(SignResponse signResponse : signs){
                signResponseSparseArray.put(signResponse.getId(), new SignResponseState(signResponse));
            }

            mTotalSignFiles = signs.size();
            // mTotalSignFiles is set before any upload starts, so progress from early completions
            // already has its total.
            for (SignResponse signResponse : signs){
                syncSignResponseFile(signResponse);
            }
        }catch (Exception e){
            e.printStackTrace();
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed), e, SyncStep.SIGNATURE);
            MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Medias (Signatures)");
        }
    }

    /**
     * Starts one upload attempt for an action file. The attempt count goes up on each call, and
     * processWorkInfo retries while it is below 3. Trace from a count of 0: the first call makes
     * it 1, a failure retries at 2 and then at 3, and a third failure gives 3 < 3 false, so the
     * file counts as failed.
     */
    private void syncActionFile(ActionFile actionFile) {
        try {
            actionFileSparseArray.get(actionFile.getId()).attemptCount = actionFileSparseArray.get(actionFile.getId()).attemptCount + 1;

            // The stored row is read again. If it is already marked synced, the upload is skipped
            // and the file counts as a success.
            ActionFile localActionFile = actionFileBl.getActionFileById(actionFile.getId());
            if(localActionFile.isSyncS3()){
                processUploadSuccess(localActionFile);
            }else {
                syncFileToMedia(localActionFile);
            }

        } catch (Exception e) {
            // An exception is only printed. No failure is counted and no next file is started from
            // here.
            e.printStackTrace();
        }
    }

    /**
     * Starts one upload attempt for an item media file, with the same attempt counting as
     * syncActionFile.
     */
    private void syncItemResponseFile(ItemResponseFile itemResponseFile) {
        try {
            itemResponseFileSparseArray.get(itemResponseFile.getId()).attemptCount = itemResponseFileSparseArray.get(itemResponseFile.getId()).attemptCount + 1;

            ItemResponseFile localItemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(itemResponseFile.getId());
            // A file whose local row is already marked synced counts as a success without a new
            // job.
            if(localItemResponseFile.isSyncS3()){
                processUploadSuccess(itemResponseFile);
            }else {
                syncFileToMedia(itemResponseFile);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new actions, whose success is one of the eleven counts. Only SQLException is
     * caught here; the remote result comes through the callback.
     */
    private void syncNewAction() {
        try {
            mSynchronizeBL.syncNewActions(checklistResponseId, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    hasSyncNewActions = true;
                    incrementSuccess();
                    controllerUpdateData();
                }

                @Override
                public void onError(Throwable e) {
                    MiscUtils.saveErrorOnDatabase(e.getMessage(),
                            ParseErrorsUtils.getStackTraceFromThrowable(e),
                            "SynchronizationTask - Send New Actions");
                    logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_actions),
                            new Exception(e.getMessage()),
                            SyncStep.ACTION);
                }
            });
        }catch (SQLException e){
            MiscUtils.saveErrorOnDatabase(e.getMessage(),
                    ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send New Actions");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.error_on_sending_actions),
                    e,
                    SyncStep.ACTION);
        }
    }

    // The tasks created from the items go with the new actions; their step is not one of the counted eleven.
    private void syncTasks() {
        try {
            mSynchronizeBL.syncTasks(checklistResponseId, new ChecklistBL.Callback() {
                @Override
                public void onComplete() {
                    // Only the flag is set. No success is counted and the controller is not
                    // called, so finishing the tasks neither advances nor finishes the sync.
                    hasSyncTasks = true;
                }

                @Override
                public void onError(Throwable e) {
                    MiscUtils.saveErrorOnDatabase(e.getMessage(),
                            ParseErrorsUtils.getStackTraceFromThrowable(e),
                            "SynchronizationTask - Send Tasks");
                    logErrorForFirebase(MyApplication.getAppContext().getString(R.string.all_error_generic_task_feedback),
                            new Exception(e.getMessage()),
                            SyncStep.TASKS);
                }
            });
        }catch (SQLException e){
            MiscUtils.saveErrorOnDatabase(e.getMessage(),
                    ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - Send Tasks");
            logErrorForFirebase(MyApplication.getAppContext().getString(R.string.all_error_generic_task_feedback),
                    e,
                    SyncStep.TASKS);
        }
    }

    /**
     * Enqueues the upload job for an action file. The feature flag check only picks the last
     * argument of syncActionFile, false when off and true when on; the observing is the same in
     * both branches.
     */
    private void syncFileToMedia(ActionFile actionFile) {
        GrowthBookHandler.Companion.validateNewUploadSelfSigned(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                WorkManagerUtil.syncActionFile(checklistResponseId, actionFile.getId(), false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
                    // Each attempt observes its own job's LiveData with a new observer that stays
                    // registered.
                    liveData.observeForever(workInfo -> {
                        if(workInfo != null){
                            processWorkInfo(workInfo, actionFile);
                        }
                    });
                });
            }

            @Override
            public void onFeatureOn() {
                WorkManagerUtil.syncActionFile(checklistResponseId, actionFile.getId(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
                    liveData.observeForever(workInfo -> {
                        if(workInfo != null){
                            processWorkInfo(workInfo, actionFile);
                        }
                    });
                });
            }
        });
    }

    /**
     * Item media counterpart of the action-file upload: the feature flag picks the last argument
     * of syncFile.
     */
    private void syncFileToMedia(ItemResponseFile itemResponseFile) {
        GrowthBookHandler.Companion.validateNewUploadSelfSigned(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                WorkManagerUtil.syncFile(checklistResponseId, itemResponseFile.getId(), false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
                    liveData.observeForever(workInfo -> {
                        if(workInfo != null){
                            processWorkInfo(workInfo, itemResponseFile);
                        }
                    });
                });
            }

            @Override
            public void onFeatureOn() {
                WorkManagerUtil.syncFile(checklistResponseId, itemResponseFile.getId(), true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
                    liveData.observeForever(workInfo -> {
                        if(workInfo != null){
                            processWorkInfo(workInfo, itemResponseFile);
                        }
                    });
                });
            }
        });
    }

    /**
     * Enqueues and observes one upload job for a signature file, retrying while its attempt count
     * is below 3.
     */
    private void syncSignResponseFile(SignResponse signResponse) {
        MiscUtils.saveLogEventOnDatabase(TAG, "syncSignResponseFile(): -> SYNC SIGN FILE");
        // The attempt is counted before the job is enqueued, so the retry check below sees the
        // count of the attempt that just ran.
        signResponseSparseArray.get(signResponse.getId()).attemptCount = signResponseSparseArray.get(signResponse.getId()).attemptCount + 1;

        WorkManagerUtil.syncSignFile(checklistResponseId, signResponse.getId(), false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(liveData -> {
            liveData.observeForever(workInfo -> {
                if(workInfo != null){
                    MiscUtils.saveLogEventOnDatabase(TAG, "syncSignResponseFile(): -> " + workInfo.getState());
                    switch (workInfo.getState()){
                        case RUNNING:
                            break;
                        case SUCCEEDED:
                            // The success is counted before checkForUploadSignsFinish, so the last
                            // signature's success completes the step.
                            signResponseSparseArray.get(signResponse.getId()).hasSync = true;
                            ++countSignResponseSuccess;
                            checkForUploadSignsFinish();
                            mSynchronizationListener.onProgress(countSignResponseSuccess, mTotalSignFiles, "SYNC_SIGN_FILES");
                            break;
                        case FAILED:
                        case CANCELLED:
                            signResponseSparseArray.get(signResponse.getId()).hasSync = false;
                            // While the count is below 3, a new job with a new observer is
                            // started. Otherwise the failure falls through and is counted.
                            if(signResponseSparseArray.get(signResponse.getId()).attemptCount < 3){
                                syncSignResponseFile(signResponse);
                                return;
                            }

                            // After the final failure, the failure is counted and the batch is
                            // checked. Setting mFilesSyncWithErrors then makes the
                            // updateSyncStatus call below mark the checklist failed and cancel the
                            // task.
                            ++countSignResponseFailed;
                            checkForUploadSignsFinish();
                            mFilesSyncWithErrors = true;
                            Data outputData = workInfo.getOutputData();
                            updateSyncStatus(MyApplication.getAppContext().getString(R.string.sync_upload_signs_failed),
                                    outputData.getString("return-error"));
                            break;
                        default:
                            break;
                    }
                }
            });
        });
    }

    /**
     * Handles state changes of an action-file job. SUCCEEDED goes to processUploadSuccess. FAILED
     * and CANCELLED retry while the attempt count is below 3, then count a failure and start the
     * next file by index.
     */
    private void processWorkInfo(WorkInfo workInfo, ActionFile actionFile){
        switch (workInfo.getState()){
            case RUNNING:
                break;
            case SUCCEEDED:
                processUploadSuccess(actionFile);
                break;
            case FAILED:
            case CANCELLED:
                MiscUtils.saveLogEventOnDatabase(TAG, "processWorkInfo(): -> CANCELLED");
                actionFileSparseArray.get(actionFile.getId()).hasSync = false;
                if(actionFileSparseArray.get(actionFile.getId()).attemptCount < 3){
                    syncActionFile(actionFile);
                    return;
                }

                // Example with 3 files: if file 0 fails finally, 0 + 1 = 1 < 3, so the file at
                // index 1 starts. Once all three have settled, the batch is checked.
                ++countActionFilesFailed;
                if(countActionFilesSuccess + countActionFilesFailed < actionFiles.size()){
                    syncActionFile(actionFiles.get(countActionFilesSuccess + countActionFilesFailed));
                }else {
                    checkForActionFilesUploadFinish();
                }
                actionFilesSyncWithErrors = true;
                Data outputData = workInfo.getOutputData();
                updateSyncStatus(MyApplication.getAppContext().getString(R.string.sync_upload_media_failed),
                        outputData.getString("return-error"));
                break;
            default:
                break;
        }
    }

    /**
     * Handles state changes of an item media job. It retries while the attempt count is below 3,
     * then counts a failure and flags file errors, so the following updateSyncStatus fails the
     * checklist and cancels the task.
     */
    private void processWorkInfo(WorkInfo workInfo, ItemResponseFile itemResponseFile){
        switch (workInfo.getState()){
            case RUNNING:
                break;
            case SUCCEEDED:
                processUploadSuccess(itemResponseFile);
                break;
            case FAILED:
            case CANCELLED:
                MiscUtils.saveLogEventOnDatabase(TAG, "processWorkInfo(): -> CANCELLED");
                itemResponseFileSparseArray.get(itemResponseFile.getId()).hasSync = false;
                if(itemResponseFileSparseArray.get(itemResponseFile.getId()).attemptCount < 3){
                    syncItemResponseFile(itemResponseFile);
                    return;
                }

                ++countItemResponseFilesFailed;
                checkForUploadFinish();
                mFilesSyncWithErrors = true;
                Data outputData = workInfo.getOutputData();
                updateSyncStatus(MyApplication.getAppContext().getString(R.string.sync_upload_media_failed),
                        outputData.getString("return-error"));
                break;
            default:
                break;
        }
    }

    /**
     * Called after every success and every error. It either fails the run when file errors have
     * been flagged, or finishes it when the count is exactly 11. Otherwise it only logs.
     */
    private void updateSyncStatus(String messageError, String stackTrace) {
        MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. messageError: ->" + messageError + " stackTrace: ->" +stackTrace);
        MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. mSuccessCount: ->" + mSuccessCount);
        // The error flag is checked first, so once it is set even the eleventh success fails the
        // run instead of finishing it.
        if(mFilesSyncWithErrors){
            MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. mFilesSyncWithErrors: -> true");
            try{
                // setFailChecklist also receives the send-by-email flag. An exception there is
                // logged, and the cancel still happens.
                mSynchronizeBL.setFailChecklist(this.checklistResponseId, mIsSendByEmail);
            }catch (Exception e){
                e.printStackTrace();
                MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                        "SynchronizationTask - updateSyncStatus - Fail");
            }

            // cancel(true) marks this AsyncTask cancelled and may interrupt its thread if that
            // thread is still running.
            cancel(true);
        } else if(mSuccessCount == 11) {
            MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. mSuccessCount is equal 11");
            if (mSynchronizationListener == null) {
                MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. Error: SynchronizationListener is null");
                Log.e(SynchronizationTask.class.getSimpleName(), "Error: SynchronizationListener is null");
                return;
            }

            try {
                // The last update time from UserPreferences, formatted as "yyyy-MM-dd HH:mm:ss",
                // is sent with the finish call.
                String date = DateTimeUtil.getLocalDateStringFromTimestampDate(new Date(
                        UserPreferences.getLastUpdateData()), "yyyy-MM-dd HH:mm:ss");

                mSynchronizeBL.setFinishChecklist(checklistResponseId, new ChecklistBL.Callback() {
                    @Override
                    public void onComplete() {
                        MiscUtils.saveLogEventOnDatabase(TAG, "UPDATE SYNC STATUS. setFinishChecklist onComplete");
                        // This is the only call to onSyncSuccess in this class.
                        mSynchronizationListener.onSyncSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                                "UPDATE SYNC STATUS - updateSyncStatus - onError");

                        // On a finish error, the response is reloaded for its ids and the failure
                        // is reported as CHECKLIST. Errors while doing so are only printed.
                        try {
                            ChecklistResponseBL respBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
                            ChecklistResponse checklistResponse = respBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                            long evaluationId = checklistResponse.getEvaluationId();
                            long checkingClientId = checklistResponse.getId();
                            long unityId = checklistResponse.getUnityId();

                            mSynchronizationListener.onSyncFailed(
                                evaluationId,
                                checkingClientId,
                                unityId,
                                mIsContinueOnWeb,
                                SyncStep.CHECKLIST,
                                MyApplication.getAppContext().getString(R.string.sync_upload_checklist_failed),
                                new Throwable(MyApplication.getAppContext().getString(R.string.sync_upload_checklist_failed)),
                                feedbackStatusOf(SyncStep.CHECKLIST)
                            );
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }, date);
            } catch (Exception e) {
                e.printStackTrace();
                MiscUtils.saveErrorOnDatabase(e.getMessage(), ParseErrorsUtils.getStackTraceFromThrowable(e),
                        "SynchronizationTask - updateSyncStatus - Success");
            }
        }
    }

    // Strips '+', '/' and '=' from local file names before upload and reports the total size.
    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground. Each of the two blocks has its own try,
        // so a failure in the action-file block does not skip the item media block.
        try {
            ActionFileBL actionFileBL = new ActionFileBL();
            List<ActionFile> actionFiles = actionFileBL.getActionFilesNotSyncFromLocalRepository(checklistResponseId);
            if (actionFiles != null && !actionFiles.isEmpty()) {
                long totalFilesSize = 0;
                for (ActionFile file : actionFiles) {
                    File fileToRename = null;
                    // Only files with a stored local path are renamed and measured.
                    if(file.getLocalFile() != null) {
                        fileToRename = new File(file.getLocalFile());
                        String currentPath = file.getLocalFile();
                        // The name is the last "/" segment. Example: "dir/a+b=.jpg" gives
                        // "a+b=.jpg", which becomes "axb.jpg", with "dir/" kept in front.
                        String[] pathParts = currentPath.split("/");

                        String currentFileName = pathParts[pathParts.length - 1];

                        String newFileName = currentFileName.replace("+", "x").replace("/", "x").replace("=", "");

                        // Only the last segment of the path is replaced with the new name.
                        String newPath = currentPath.substring(0, currentPath.lastIndexOf("/") + 1) + newFileName;

                        // The size is read from the old path before the rename. File.length
                        // returns 0 for a missing file, so such a file adds nothing.
                        totalFilesSize += fileToRename.length();
                        // The stored path changes only once the file on disk has been renamed.
                        if (fileToRename.renameTo(new File(newPath))) {
                            file.setLocalFile(newPath);
                            actionFileBL.updateActionFile(file);
                        }
                    }
                }
                // The total is reported even when some renames failed. If the listener is null,
                // this throws and lands in the catch below.
                mSynchronizationListener.onUpdateTotalActionFilesSize(totalFilesSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(),
                    ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - onPreExecute - ActionFiles");
        }

        // The same rename and size pass runs for item media, and its total goes to
        // onUpdateTotalFilesSize.
        try {
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
            List<ItemResponseFile> itemsResponsesFiles = itemResponseFileBL.getItemsResponseFileNotSyncFromLocalRepository(checklistResponseId);
            if (itemsResponsesFiles != null && !itemsResponsesFiles.isEmpty()) {
                long totalFilesSize = 0;

                for (ItemResponseFile itemResponseFile : itemsResponsesFiles) {
                    File fileToRename = null;
                    if(itemResponseFile.getLocalFile() != null) {
                        fileToRename = new File(itemResponseFile.getLocalFile());
                        String currentPath = itemResponseFile.getLocalFile();
                        String[] pathParts = currentPath.split("/");

                        String currentFileName = pathParts[pathParts.length - 1];

                        String newFileName = currentFileName.replace("+", "x").replace("/", "x").replace("=", "");

                        // If the path has no "/", lastIndexOf returns -1, the prefix is empty and
                        // the new path is the bare file name.
                        String newPath = currentPath.substring(0, currentPath.lastIndexOf("/") + 1) + newFileName;

                        totalFilesSize += fileToRename.length();
                        if (fileToRename.renameTo(new File(newPath))) {
                            itemResponseFile.setLocalFile(newPath);
                            itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                        }
                    }
                }

                mSynchronizationListener.onUpdateTotalFilesSize(totalFilesSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(),
                    ParseErrorsUtils.getStackTraceFromThrowable(e),
                    "SynchronizationTask - onPreExecute - ItemResponseFiles");
        }
    }
}
