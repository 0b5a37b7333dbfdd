/*
 * Uploads the media of one checklist response in two stages: signature files first, then item
 * response files. Each file gets its own WorkManager job through WorkManagerUtil, and each job's
 * LiveData is observed on the main thread. controllerUpdateData picks the stage from
 * hasSyncChecklistSignFiles; when the signature stage completes the media stage starts, and when
 * every item file succeeds a bulk media job is enqueued. mSuccessCount counts completed stages,
 * and updateSyncStatus reports success only when it reaches 2, or failure once
 * mFilesSyncWithErrors is set. Before the background work, onPreExecute renames local files of
 * unsynced item responses.
 */
package br.com.rz2.checklistfacil.asyncTask;

import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.WorkInfo;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.syncnetwork.responses.ItemResponseFileState;
import br.com.rz2.checklistfacil.syncnetwork.responses.SignResponseState;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

/**
 * The listener can be called from the background thread while a stage is still being started in
 * doInBackground, and from the main thread for work results.
 */
public class SynchronizationOnlyMediaTask extends AsyncTask<Void, Void, Void> {

    /**
     * Number of finished stages: raised once when the signature stage completes and once when the
     * bulk media job succeeds, so 2 means both are done.
     */
    private int mSuccessCount = 0;
    private SynchronizationMediaListener mSynchronizationListener;
    private ItemResponseFileBL itemResponseFileBL;
    private SignResponseBL signResponseBL;
    /**
     * Denominators passed to onProgress, set from the list sizes when a stage starts.
     */
    private int mTotalSignFiles = 0;
    private int mTotalMediaFiles = 0;
    private int mChecklistResponseId;
    /**
     * Set when an upload runs out of retries or the bulk job fails or is cancelled; once true,
     * updateSyncStatus reports failure and cancels the task instead of reporting success.
     */
    private boolean mFilesSyncWithErrors = false;
    /**
     * Per-file retry state keyed by entity id, rebuilt each time sendAllMedia runs; its size is
     * the target that checkForUploadFinish compares against.
     */
    private SparseArray<ItemResponseFileState> itemResponseFileSparseArray;
    private SparseArray<SignResponseState> signResponseSparseArray;
    /**
     * Selects the branch in controllerUpdateData; it is only ever set to true, so once the
     * signature stage is done every later call goes to the media stage.
     */
    private boolean hasSyncChecklistSignFiles = false;
    /**
     * Terminal outcomes per stage: a file counts as failed only after its retries run out, so
     * success plus failed equals the array size once every file has settled.
     */
    private int countItemResponseFilesSuccess = 0;
    private int countItemResponseFilesFailed = 0;
    private int countSignResponseSuccess = 0;
    private int countSignResponseFailed = 0;

    /**
     * Builds the business-logic objects and starts the signature stage; the rest of the process
     * continues in work-result callbacks after this returns, so returning null does not mean the
     * sync has finished.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        if (mSynchronizationListener == null) {
            Log.e(SynchronizationOnlyMediaTask.class.getSimpleName(), "Error: SynchronizationListener is null");
            return null;
        }

        try {
            itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
            controllerUpdateData();
        } catch (Exception e) {
            mSynchronizationListener.onSyncFailed(
                MyApplication.getAppContext().getString(2132017439),
                e
            );
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), e.getStackTrace().toString(), SynchronizationOnlyMediaTask.class.getSimpleName() + " - Background");
        }

        return null;
    }

    /**
     * progressType is "SYNC_SIGN_FILES" or "SYNC_MEDIA" in the calls made by this class.
     */
    public interface SynchronizationMediaListener {
        void onSyncSuccess();

        void onSyncFailed(String msg, Throwable throwable);

        void onTransferSpeedUpdate(float average);

        void onProgress(int current, int total, String progressType);

        void onUpdateLogMessage(String message);
    }

    public SynchronizationOnlyMediaTask(SynchronizationMediaListener listener, int checklistResponseId) {
        mSynchronizationListener = listener;
        this.mChecklistResponseId = checklistResponseId;
    }

    /**
     * Runs after each terminal item-file outcome, or once with an empty list. With 3 files, the
     * bulk job is enqueued when successes reach 3; with 2 successes and 1 failure the sum reaches
     * 3 and the stage is reported as failed. With no files, 0 equals the size 0, so the bulk job
     * runs straight away.
     */
    private void checkForUploadFinish() {
        if (countItemResponseFilesSuccess == itemResponseFileSparseArray.size()) {
            WorkManagerUtil.syncBulkMedias(mChecklistResponseId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::observeBulkMediaWork);
        } else if (countItemResponseFilesSuccess + countItemResponseFilesFailed == itemResponseFileSparseArray.size()) {
            mSynchronizationListener.onSyncFailed(MyApplication.getAppContext().getString(R.string.fail_sync_medias), null);
            updateSyncStatus(MyApplication.getAppContext().getString(R.string.fail_sync_medias), null);
        }
    }

    /**
     * Same check as checkForUploadFinish for signatures, but full success counts the stage and
     * calls controllerUpdateData, which now takes the media branch.
     */
    private void checkForUploadSignsFinish() {
        if (countSignResponseSuccess == signResponseSparseArray.size()) {
            hasSyncChecklistSignFiles = true;
            incrementSuccess();
            controllerUpdateData();
        } else if (countSignResponseSuccess + countSignResponseFailed == signResponseSparseArray.size()) {
            mSynchronizationListener.onSyncFailed(MyApplication.getAppContext().getString(R.string.fail_sync_sign_files), null);
            updateSyncStatus(MyApplication.getAppContext().getString(R.string.fail_sync_sign_files), null);
        }
    }

    /**
     * Because the flag is set before the second call, calling this twice runs the signature stage
     * and then the media stage.
     */
    private void controllerUpdateData() {
        if (!hasSyncChecklistSignFiles) {
            sendSignaturesFiles();
        } else {
            sendAllMedia();
        }
    }

    /**
     * Each call marks one finished stage and lets updateSyncStatus decide; after the first stage
     * the count is 1, so nothing is reported yet.
     */
    private void incrementSuccess() {
        mSuccessCount++;
        updateSyncStatus("", null);
    }

    /**
     * Result handler for the bulk media job, whose success is the second stage completion. States
     * such as ENQUEUED or RUNNING match no case, so only final states act.
     */
    private void onUploadWorkFinished(WorkInfo workInfo) {
        if (workInfo != null) {
            switch (workInfo.getState()) {
                case SUCCEEDED : {
                    incrementSuccess();
                    break;
                }
                case FAILED :
                case CANCELLED : {
                    mFilesSyncWithErrors = true;
                    Data output = workInfo.getOutputData();
                    // The worker's output under "return-error" becomes the message of the
                    // exception handed to the listener.
                    String errorMessage = output.getString("return-error");
                    updateSyncStatus(MyApplication.getAppContext().getString(R.string.fail_sync_medias), errorMessage);
                    break;
                }
            }

        }
    }

    private void observeBulkMediaWork(LiveData<WorkInfo> uploadBulkMedias) {
        // observeForever needs no lifecycle owner, so this runs for every state change of the job.
        uploadBulkMedias.observeForever(this::onUploadWorkFinished);
    }

    /**
     * Handles each state change of one item file upload; only SUCCEEDED, FAILED and CANCELLED act.
     */
    private void onItemResponseFileWorkFinished(ItemResponseFile itemResponseFile, WorkInfo workInfo) {
        if (workInfo != null) {
            switch (workInfo.getState()) {
                case SUCCEEDED : {
                    ItemResponseFileState responseFileState = itemResponseFileSparseArray.get(itemResponseFile.getId());
                    responseFileState.hasSync = true;
                    countItemResponseFilesSuccess++;
                    checkForUploadFinish();
                    // Progress is reported against mTotalMediaFiles, for example 2 of 5.
                    mSynchronizationListener.onProgress(countItemResponseFilesSuccess, mTotalMediaFiles, "SYNC_MEDIA");
                    break;
                }
                case FAILED :
                case CANCELLED : {
                    ItemResponseFileState responseFileState = itemResponseFileSparseArray.get(itemResponseFile.getId());
                    responseFileState.hasSync = false;
                    // attemptCount is raised in syncItemResponseFile before each enqueue, so it
                    // already includes the attempt that just failed; below 3 the file is enqueued
                    // again and is not yet counted as failed.
                    if (responseFileState.attemptCount < 3) {
                        syncItemResponseFile(itemResponseFile);
                    } else {
                        countItemResponseFilesFailed++;
                        checkForUploadFinish();
                        // checkForUploadFinish above runs before this flag is set, so its own
                        // updateSyncStatus call does not see this failure; the call below then
                        // reports it and cancels the task.
                        mFilesSyncWithErrors = true;
                        Data output = workInfo.getOutputData();
                        String errorMessage = output.getString("return-error");
                        updateSyncStatus(MyApplication.getAppContext().getString(R.string.fail_sync_medias), errorMessage);
                    }

                    break;
                }
            }

        }
    }

    private void observeItemResponseFileWork(ItemResponseFile itemResponseFile, LiveData<WorkInfo> uploadItemResponseFileWork) {
        // The file is captured in the lambda so the callback can find its state by id.
        uploadItemResponseFileWork.observeForever(workInfo -> onItemResponseFileWorkFinished(itemResponseFile, workInfo));
    }

    private void onSignResponseFileWorkFinished(SignResponse signResponse, WorkInfo workInfo) {
        if (workInfo != null) {
            switch (workInfo.getState()) {
                case SUCCEEDED : {
                    signResponseSparseArray.get(signResponse.getId()).hasSync = true;
                    countSignResponseSuccess++;
                    checkForUploadSignsFinish();
                    mSynchronizationListener.onProgress(countSignResponseSuccess, mTotalSignFiles, "SYNC_SIGN_FILES");
                    break;
                }
                case FAILED :
                case CANCELLED : {
                    SignResponseState signResponseState = signResponseSparseArray.get(signResponse.getId());
                    signResponseState.hasSync = false;

                    // Same retry rule as for item files: enqueued again while attemptCount,
                    // already raised for the failed attempt, is below 3.
                    if (signResponseState.attemptCount < 3) {
                        syncSignResponseFile(signResponse);
                    } else {
                        countSignResponseFailed++;
                        checkForUploadSignsFinish();
                        mFilesSyncWithErrors = true;
                        Data output = workInfo.getOutputData();
                        String errorMessage = output.getString("return-error");
                        updateSyncStatus(MyApplication.getAppContext().getString(R.string.fail_sync_sign_files), errorMessage);
                    }

                    break;
                }
            }

        }
    }

    private void observeSignResponseFileWork(SignResponse signResponse, LiveData<WorkInfo> uploadSignResponseFileWork) {
        uploadSignResponseFileWork.observeForever(workInfo -> onSignResponseFileWorkFinished(signResponse, workInfo));
    }

    /**
     * Media stage: loads this checklist response's item files not yet synced to S3, records a
     * state per file, then enqueues all uploads; results arrive in onItemResponseFileWorkFinished.
     */
    private void sendAllMedia() {
        try {
            itemResponseFileSparseArray = new SparseArray<>();
            List<ItemResponseFile> allItemResponseFileNotSyncS3 = itemResponseFileBL.getItemResponseFilesByChecklistResponseIdNotSyncS3(mChecklistResponseId);

            // An empty result goes straight to checkForUploadFinish, where 0 successes equal the
            // empty array's size, so the bulk job is enqueued.
            if (allItemResponseFileNotSyncS3 == null || allItemResponseFileNotSyncS3.size() == 0) {
                checkForUploadFinish();
                return;
            }

            // All states are stored before any upload is enqueued, because each callback looks up
            // its file's state by id.
            for (ItemResponseFile itemResponseFile : allItemResponseFileNotSyncS3) {
                itemResponseFileSparseArray.put(itemResponseFile.getId(), new ItemResponseFileState(itemResponseFile));
            }

            mTotalMediaFiles = allItemResponseFileNotSyncS3.size();

            for (ItemResponseFile itemResponseFile : allItemResponseFileNotSyncS3) {
                syncItemResponseFile(itemResponseFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSynchronizationListener.onSyncFailed(
                MyApplication.getAppContext().getString(R.string.fail_sync_medias),
                e
            );

            MiscUtils.saveErrorOnDatabase(e.getMessage(), e.getStackTrace().toString(), "SynchronizationTask - Send Medias (All Files)");
        }
    }

    /**
     * Signature stage: same pattern as sendAllMedia, but its results feed
     * checkForUploadSignsFinish.
     */
    private void sendSignaturesFiles() {
        try {
            List<SignResponse> signResponsesFilesNotSyncedS3 = signResponseBL.getSignResponsesFilesNotSyncedS3FromLocalRepositoryByChecklistResponseId(mChecklistResponseId);

            // No pending signatures counts the stage as finished and moves straight to the media
            // stage.
            if (signResponsesFilesNotSyncedS3 == null || signResponsesFilesNotSyncedS3.size() == 0) {
                hasSyncChecklistSignFiles = true;
                incrementSuccess();
                controllerUpdateData();
                return;
            }

            signResponseSparseArray = new SparseArray<>();
            for (SignResponse signResponse : signResponsesFilesNotSyncedS3) {
                signResponseSparseArray.put(signResponse.getId(), new SignResponseState(signResponse));
            }

            mTotalSignFiles = signResponsesFilesNotSyncedS3.size();

            for (SignResponse signResponse : signResponsesFilesNotSyncedS3) {
                syncSignResponseFile(signResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mSynchronizationListener.onSyncFailed(
                MyApplication.getAppContext().getString(R.string.fail_sync_sign_files),
                e
            );

            MiscUtils.saveErrorOnDatabase(e.getMessage(), e.getStackTrace().toString(), "SynchronizationTask - Send Medias (Signatures)");
        }
    }

    /**
     * Every enqueue, first try or retry, passes through here, which makes attemptCount the number
     * of attempts. The emitted LiveData is observed on the main thread because observeForever must
     * be called there.
     */
    private void syncItemResponseFile(ItemResponseFile itemResponseFile) {
        itemResponseFileSparseArray.get(itemResponseFile.getId()).attemptCount++;
        WorkManagerUtil.syncFile(this.mChecklistResponseId, itemResponseFile.getId(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(future -> observeItemResponseFileWork(itemResponseFile, future));
    }

    private void syncSignResponseFile(SignResponse signResponse) {
        signResponseSparseArray.get(signResponse.getId()).attemptCount++;
        WorkManagerUtil.syncSignFile(this.mChecklistResponseId, signResponse.getId(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(future -> observeSignResponseFileWork(signResponse, future));
    }

    /**
     * Central reporting point: the error flag wins over success and cancels the task whatever msg
     * says. Without errors, success is reported only when mSuccessCount is exactly 2, and any
     * other count returns silently. A non-null errorMsg is wrapped in an Exception so the listener
     * gets a Throwable.
     */
    private void updateSyncStatus(String msg, String errorMsg) {
        if (mFilesSyncWithErrors) {
            mSynchronizationListener.onSyncFailed(msg, errorMsg != null ? new Exception(errorMsg) : null);
            cancel(true);
        } else if (mSuccessCount == 2) {
            // Both stages (signatures and media) have finished successfully
            if (mSynchronizationListener == null) {
                Log.e(SynchronizationOnlyMediaTask.class.getSimpleName(), "Error: SynchronizationListener is null");
                return;
            }

            verifyFileMissing();
            mSynchronizationListener.onSyncSuccess();
        }
    }

    /**
     * Adds the signature and item file counts flagged as missing for this checklist response and,
     * when the sum is positive, sends a pluralized log message before the success callback.
     * Exceptions here are only printed, so they never block the success report.
     */
    private void verifyFileMissing() {
        try {
            int filesMissing = signResponseBL.countFilesByChecklistResponseWithFileMissing(mChecklistResponseId) +
                               itemResponseFileBL.countAllItemResponseFilesByChecklistResponseIdFileMissing(mChecklistResponseId);

            if (filesMissing > 0) {
                mSynchronizationListener.onUpdateLogMessage(
                        MyApplication.getAppContext().getResources().getQuantityString(
                                R.plurals.text_files_missing, filesMissing, filesMissing
                        )
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread before doInBackground. For example, /dir/a+b=.jpg becomes
     * /dir/axb.jpg. Only SQLException is caught here.
     */
    @Override
    protected void onPreExecute() {
        try {
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));

            List<ItemResponseFile> allItemResponseFile = itemResponseFileBL.getItemsResponseFileNotSyncFromLocalRepository(mChecklistResponseId);

            if (allItemResponseFile != null && !allItemResponseFile.isEmpty()) {
                for (ItemResponseFile itemResponseFile : allItemResponseFile) {
                    if (itemResponseFile.getLocalFile() != null) {
                        // Strip characters from the file name that are not safe for upload and rename the file on disk
                        File localFile = new File(itemResponseFile.getLocalFile());
                        // The file name is the text after the last slash.
                        String[] dividedLocalFile = itemResponseFile.getLocalFile().split("/");
                        String newFileName = dividedLocalFile[dividedLocalFile.length - 1];

                        newFileName = newFileName.replace("+", "x");
                        newFileName = newFileName.replace("/", "x");
                        newFileName = newFileName.replace("=", "");

                        // Only the last segment of the path is replaced with the new name.
                        String newLocalFile = itemResponseFile.getLocalFile().substring(0, itemResponseFile.getLocalFile().lastIndexOf("/") + 1) + newFileName;
                        // The database path is updated only after the file on disk has been
                        // renamed successfully.
                        if (localFile.renameTo(new File(newLocalFile))) {
                            itemResponseFile.setLocalFile(newLocalFile);
                            itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                        }
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase(e.getMessage(), e.getStackTrace().toString(), SynchronizationOnlyMediaTask.class.getSimpleName() + " - onPreExecute");
        }
    }
}
