/*
 * Uploads one locally stored media file for a checklist evaluation as a WorkManager background
 * job. The input data names an action file, a task file or an item response file. doWork first
 * calls init, which builds the repositories and business-logic objects, reads the ids and checks
 * the checklist response to decide whether the job may go on. A positive action id is tried first,
 * then a positive task id, and the item response id is used otherwise. Files are sent either in
 * one request to a media endpoint that returns stored names, or by first getting a presigned URL
 * and then uploading to it. Each outcome is recorded as a sync tracking event and an analytics
 * event, and logError turns exceptions into failure results that carry the stack trace.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.StrictMode;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder;
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFilesResponse;
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity;
import br.com.rz2.checklistfacil.tasks.domain.di.GetTaskSyncEntryPoint;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import dagger.hilt.EntryPoints;
import synctracking.SyncEventRecorder;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Fields set by init are shared by every upload method, so init must run before any of them, and
 * each doWork call handles the single file named by its input ids.
 */
public class SyncFileWorker extends Worker {

    /**
     * Output data key under which logError returns the stack trace text of a failure.
     */
    public static final String KEY_RETURN_ERROR = "return-error";

    /**
     * Input data keys read by init; a missing key leaves its id at 0, which doWork treats as not
     * requested for the action and task ids.
     */
    public static final String KEY_ITEM_RESPONSE_FILE_ID = "ITEM_RESPONSE_FILE_ID";
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";
    public static final String KEY_ACTION_FILE_ID = "KEY_ACTION_FILE_ID";
    public static final String KEY_TASK_FILE_ID = "KEY_TASK_FILE_ID";

    /**
     * Ids of the file to upload, filled by init; in doWork a positive action id wins over a
     * positive task id, and the item response id is used otherwise.
     */
    protected long actionFileId;
    protected int itemResponseFileId;
    protected long taskFileId;
    protected int checklistResponseId;

    /**
     * Evaluation of the loaded checklist response, attached to every tracking event and error log;
     * stays 0 if init fails before reading it.
     */
    protected int evaluationId = 0;

    protected ChecklistResponse checklistResponse;

    protected ItemResponseFileLocalRepository itemResponseFileRepository;
    protected ItemResponseFileBL itemResponseFileBL;

    protected ActionFileLocalRepository actionFileRepository;
    protected ActionFileBL actionFileBl;
    protected ChecklistResponseBL checklistResponseBL;

    /**
     * Resolved from the application context when the worker is constructed; gives the task branch
     * its use cases for listing task files and marking one as synced.
     */
    protected final GetTaskSyncEntryPoint entryPoint = EntryPoints.get(MyApplication.getAppContext(), GetTaskSyncEntryPoint.class);

    public SyncFileWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Result doWork() {
        // init runs inside the try, so an SQLException or any other exception from loading the
        // checklist response becomes a logged failure instead of escaping doWork.
        try {
            // init returns a plain failure when the evaluation must not be synced, and doWork then
            // ends at once without touching any file.
            if (init().equals(Result.failure())) {
                return Result.failure();
            }

            // Action and item files go through uploadFileToMedias here, the single-request upload,
            // while task files go through the presigned URL flow.
            if (actionFileId > 0) {
                ActionFile actionFile = actionFileBl.getActionFileById(actionFileId);
                if (actionFile != null) {

                    File file = new File(actionFile.getLocalFile());
                    // An empty file counts as missing, just like one that does not exist, so
                    // zero-byte files are never sent.
                    if (file.exists() && file.length() > 0) {
                        return uploadFileToMedias(file, actionFile);
                    } else {
                        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FILE_MISSING, SyncTrigger.WORKER, null, null);
                        // The record is flagged and saved as missing, and the job still ends as
                        // success, so a vanished file is not reported as a failed upload.
                        actionFile.setMissingFile(true);
                        actionFileBl.updateActionFile(actionFile);
                        return Result.success();
                    }
                }
            } else if (taskFileId > 0) {
                // The task file list is fetched on another scheduler and doWork waits for it. The
                // upload then runs on this thread and its result is returned.
                return Observable.fromCallable(() -> entryPoint.getTaskFilesToSyncUseCase().execute())
                        .subscribeOn(Schedulers.io())
                        .blockingFirst()
                        .stream().filter(file -> file.getId() == taskFileId).findFirst()
                        .map(taskFile -> getSyncSelfSignedURL(taskFile))
                        .orElse(Result.failure());
            } else {
                // Reached when neither the action id nor the task id is positive; with no item id
                // in the input, the lookup runs with 0.
                ItemResponseFile itemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(itemResponseFileId);
                if (itemResponseFile != null) {
                    File file = new File(itemResponseFile.getLocalFile());
                    if (file.exists() && file.length() > 0) {
                        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ITEM_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);
                        return uploadFileToMedias(file, itemResponseFile);
                    } else {
                        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ITEM_MEDIA_UPLOAD_FILE_MISSING, SyncTrigger.WORKER, null, null);
                        itemResponseFile.setMissingFile(true);
                        itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                        return Result.success();
                    }
                }
            }
        } catch (Exception e) {
            // logError saves the stack trace and returns a failure that carries it in the output
            // data.
            return logError(e);
        }
        // Reached when the requested record is not found.
        return Result.failure();
    }

    /**
     * Builds the collaborators, reads the input ids and loads the checklist response; success
     * means doWork may go on, and failure means the work is skipped.
     */
    protected Result init() throws SQLException {
        itemResponseFileRepository = new ItemResponseFileLocalRepository();
        itemResponseFileBL = new ItemResponseFileBL(itemResponseFileRepository);

        actionFileRepository = new ActionFileLocalRepository(getApplicationContext());
        actionFileBl = new ActionFileBL();

        checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository());

        // Permits every operation under StrictMode on the calling thread, so the blocking disk and
        // network calls made later on this thread are not flagged by the thread policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The item and checklist ids are read as ints and the action and task ids as longs; each
        // must have been put with the same type, or the default 0 is returned.
        itemResponseFileId = getInputData().getInt(KEY_ITEM_RESPONSE_FILE_ID, 0);
        checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
        actionFileId = getInputData().getLong(KEY_ACTION_FILE_ID, 0);
        taskFileId = getInputData().getLong(KEY_TASK_FILE_ID, 0);

        // The evaluation id read from this response is the one that every later event and error
        // log uses.
        checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
        evaluationId = checklistResponse.getEvaluationId();
        // Scheduled evaluations still waiting for their web response, or started on another device, are not synced
        if (actionFileId != 0
                || checklistResponse.getEvaluationId() == 0
                || checklistResponse.getStartScheduleDate() == null
                || (checklistResponse.hasReceivedWebResponse() && !checklistResponse.isStartedOnAnotherDevice())) {
            // Any action file passes whatever the checklist state is. Otherwise, for example, a
            // response with evaluation id 5, a start schedule date set and no web response yet
            // gives failure, while the same response after its web response arrives gives success
            // unless it was started on another device.
            return Result.success();
        }

        return Result.failure();
    }

    /**
     * Prints the trace, stores it in the database tagged with the evaluation id, and returns a
     * failure; the output data holds the trace only when the parser gave a non-null string.
     */
    protected Result logError(Exception e) {
        e.printStackTrace();
        String strError = ParseErrorsUtils.getStackTraceFromThrowable(e);
        MiscUtils.saveErrorOnDatabase("SyncFileWorker", strError, "WORKER - Sync File -> evaluationId: " + evaluationId);
        if (strError != null) {
            return Result.failure(new Data.Builder()
                    .putString(KEY_RETURN_ERROR, strError)
                    .build());
        } else {
            return Result.failure();
        }
    }

    /**
     * Single-request upload of an action file: the server must answer with an HTTP success, a body
     * whose success flag is set and a stored name for this file's name, or the result is failure.
     */
    protected Result uploadFileToMedias(File file, ActionFile actionFile) {
        try {
            // execute runs the call synchronously on the worker thread.
            Response<SyncFilesResponse> response = new FileRestClient().syncFile(file).execute();
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);

            if (response.isSuccessful()) {
                SyncFilesResponse resp = response.body();
                if (resp != null && resp.isSuccess()) {
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, response.code(), null);

                    // The lookup uses only the last path segment, so a local file at dir/photo.jpg
                    // is matched under photo.jpg.
                    String fileStoredName = resp.getStoredNameByOriginalName(new File(actionFile.getLocalFile()).getName());

                    if (fileStoredName != null) {
                        updateActionFile(actionFile, fileStoredName);
                        AnalyticsLog.mediaUploadOldSuccess();
                        return Result.success();
                    }
                }
            } else {
                // try-with-resources closes the error body after string() has read it into the
                // event.
                try (ResponseBody errorBody = response.errorBody()) {
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, response.code(), errorBody != null ? errorBody.string() : null);
                }
            }

        } catch (Exception e) {
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, null, e.getMessage());
            AnalyticsLog.mediaUploadOldFail(e.getMessage());
            return logError(e);
        }

        // Reached after an HTTP error, or when the HTTP call succeeded but the body was null, was
        // flagged unsuccessful or had no stored name for the file.
        AnalyticsLog.mediaUploadOldFail("Upload fail");
        return Result.failure();
    }

    /**
     * Same flow as the action file upload, for a task file read from its path; it records the
     * action event types and saves the stored name through the task use case.
     */
    protected Result uploadTaskFileToMedias(TaskFileEntity taskFileEntity) {
        try {
            File file = new File(taskFileEntity.getPath());
            Response<SyncFilesResponse> response = new FileRestClient().syncFile(file).execute();
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);

            if (response.isSuccessful()) {
                SyncFilesResponse resp = response.body();
                if (resp != null && resp.isSuccess()) {
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, response.code(), null);

                    String fileStoredName = resp.getStoredNameByOriginalName(new File(taskFileEntity.getPath()).getName());

                    if (fileStoredName != null) {
                        updateTaskFile(taskFileEntity, fileStoredName);
                        AnalyticsLog.mediaUploadOldSuccess();
                        return Result.success();
                    }
                }
            } else {
                try (ResponseBody errorBody = response.errorBody()) {
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, response.code(), errorBody != null ? errorBody.string() : null);
                }
            }

        } catch (Exception e) {
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, null, e.getMessage());
            AnalyticsLog.mediaUploadOldFail(e.getMessage());
            return logError(e);
        }

        AnalyticsLog.mediaUploadOldFail("Upload fail");
        return Result.failure();
    }

    /**
     * Gets a presigned URL for an item response file and uploads to it; a URL already kept on the
     * record skips the request and reuses the record's stored name.
     */
    protected Result getSyncSelfSignedURL(File file, ItemResponseFile itemResponseFile) {
        try {
            // The requested event is recorded even when the kept URL is reused and no request is
            // made.
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_REQUESTED, SyncTrigger.WORKER, null, null);
            Response<List<SyncFileSelfSignedResponse>> response;

            if (itemResponseFile.getS3Url() != null) {
                return uploadMediaSelfSignedToS3(itemResponseFile.getS3Url(), file, itemResponseFile);
            } else {
                // Both lookups go through the item response file repository by file id, and their
                // results pick the remote layout below.
                Integer itemId = itemResponseFileRepository.getItemIdByFileId(itemResponseFile.getId());
                String evaluationUuid = itemResponseFileRepository.getEvaluationUuidByFileId(itemResponseFile.getId());

                // With an evaluation UUID and a nonzero item id the file goes under the item's
                // prefix; with a UUID but a null or 0 item id it goes under the evaluation's
                // prefix; with no UUID the V2 request lets the server name the file.
                boolean shouldUseNewPath = (evaluationUuid != null && itemId != null && itemId != 0);
                boolean shouldUseEvaluationOnlyPath = (evaluationUuid != null && (itemId == null || itemId == 0));
                boolean hasAnyPath = shouldUseNewPath || shouldUseEvaluationOnlyPath;
                String remotePathPrefix = null;

                if (shouldUseNewPath) {
                    remotePathPrefix = S3PathBuilder.INSTANCE.buildItemAttachmentPathPrefix(evaluationUuid, itemId);
                    // The V3 request gets the name without its extension, for example IMG_01 for
                    // IMG_01.jpg.
                    String fileNameWithoutExtension = extractNameWithoutExtension(file.getName());
                    response = new FileRestClient(TenantUrlResolver.getAppUrl())
                            .getFilesUrlToS3V3(file, remotePathPrefix, fileNameWithoutExtension).execute();
                } else if (shouldUseEvaluationOnlyPath) {
                    remotePathPrefix = S3PathBuilder.INSTANCE.buildEvaluationAttachmentPathPrefix(evaluationUuid);
                    String fileNameWithoutExtension = extractNameWithoutExtension(file.getName());
                    response = new FileRestClient(TenantUrlResolver.getAppUrl())
                            .getFilesUrlToS3V3(file, remotePathPrefix, fileNameWithoutExtension).execute();
                } else {
                    // V2 leaves remotePathPrefix null, which is why hasAnyPath decides how the
                    // stored name is built below.
                    response = new FileRestClient(TenantUrlResolver.getAppUrl()).getFilesUrlToS3V2(file).execute();
                }

                if (response.isSuccessful()) {
                    List<SyncFileSelfSignedResponse> resp = response.body();
                    if (resp != null && !resp.isEmpty()) {
                        // Only the first entry of the list is used; an empty or null list falls
                        // through to failure.
                        SyncFileSelfSignedResponse s3Response = resp.get(0);

                        String storedName;
                        // With a prefix, the stored name is built locally from the prefix and the
                        // full file name, extension included; otherwise the file name given by the
                        // server is taken.
                        if (hasAnyPath) {
                            storedName = S3PathBuilder.INSTANCE.buildStoredName(remotePathPrefix, file.getName());
                        } else {
                            storedName = s3Response.getFile();
                        }

                        // Both values are set only in memory here; this method persists them only
                        // through updateItemResponseFile after a successful upload.
                        itemResponseFile.setStoredName(storedName);
                        itemResponseFile.setS3Url(s3Response.getUrl());
                        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_RECEIVED, SyncTrigger.WORKER, response.code(), s3Response.getUrl());
                        return uploadMediaSelfSignedToS3(s3Response.getUrl(), file, itemResponseFile);
                    }
                } else {
                    logS3UrlFailedEvent(response);
                }
            }
        } catch (Exception e) {
            AnalyticsLog.mediaUrlUploadFail(e.getMessage());
            return logError(e);
        }

        // Reached on an empty or null URL list, or after an HTTP error that logS3UrlFailedEvent
        // recorded.
        AnalyticsLog.mediaUrlUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * Task files always use the V3 request with the fixed prefix task and the entity's file name;
     * a non-success response records no event before the failure.
     */
    protected Result getSyncSelfSignedURL(TaskFileEntity taskFileEntity) {
        try {
            File file = new File(taskFileEntity.getPath());
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_REQUESTED, SyncTrigger.WORKER, null, null);
            Response<List<SyncFileSelfSignedResponse>> response;

            response = new FileRestClient(TenantUrlResolver.getAppUrl()).getFilesUrlToS3V3(file, "task", taskFileEntity.getFileName()).execute();

            if (response.isSuccessful()) {
                List<SyncFileSelfSignedResponse> resp = response.body();
                if (resp != null && !resp.isEmpty()) {
                    SyncFileSelfSignedResponse s3Response = resp.get(0);
                    return uploadMediaSelfSignedToS3(s3Response.getUrl(), taskFileEntity);
                }
            }
        } catch (Exception e) {
            AnalyticsLog.mediaUrlUploadFail(e.getMessage());
            return logError(e);
        }

        AnalyticsLog.mediaUrlUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * Same as the item version but for action files, with no kept URL. The layout depends only on
     * whether the action has a UUID: with one, the action prefix and a locally built stored name;
     * without one, V2 and the server's file name.
     */
    protected Result getSyncSelfSignedURL(File file, ActionFile actionFile) {
        try {
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_REQUESTED, SyncTrigger.WORKER, null, null);
            Response<List<SyncFileSelfSignedResponse>> response;
            String remotePathPrefix = null;

            String actionUuid = actionFileRepository.getActionUuidByFileId(actionFile.getId());
            boolean shouldUseNewPath = (actionUuid != null);

            if (shouldUseNewPath) {
                remotePathPrefix = S3PathBuilder.INSTANCE.buildActionAttachmentPathPrefixWithUuid(actionUuid);
                String fileNameWithoutExtension = extractNameWithoutExtension(file.getName());
                response = new FileRestClient(TenantUrlResolver.getAppUrl())
                        .getFilesUrlToS3V3(file, remotePathPrefix, fileNameWithoutExtension).execute();
            } else {
                response = new FileRestClient(TenantUrlResolver.getAppUrl()).getFilesUrlToS3V2(file).execute();
            }

            if (response.isSuccessful()) {
                List<SyncFileSelfSignedResponse> resp = response.body();
                if (resp != null && !resp.isEmpty()) {
                    SyncFileSelfSignedResponse s3Response = resp.get(0);

                    String storedName;
                    if (shouldUseNewPath) {
                        storedName = S3PathBuilder.INSTANCE.buildStoredName(remotePathPrefix, file.getName());
                    } else {
                        storedName = s3Response.getFile();
                    }

                    // The stored name is set only in memory; uploadMediaSelfSignedToS3 saves it
                    // when the upload succeeds.
                    actionFile.setStoredName(storedName);
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_RECEIVED, SyncTrigger.WORKER, response.code(), s3Response.getUrl());
                    return uploadMediaSelfSignedToS3(s3Response.getUrl(), file, actionFile);
                }
            } else {
                logS3UrlFailedEvent(response);
            }
        } catch (Exception e) {
            AnalyticsLog.mediaUrlUploadFail(e.getMessage());
            return logError(e);
        }

        AnalyticsLog.mediaUrlUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * Cuts at the last dot: a.b.jpg gives a.b, README stays README, and .hidden gives an empty
     * string.
     */
    private String extractNameWithoutExtension(String fileName) {
        if (fileName.contains(".")) {
            return fileName.substring(0, fileName.lastIndexOf('.'));
        }
        return fileName;
    }

    /**
     * Records the S3 URL failure with the HTTP code and the error text, then closes the error
     * body; an IOException from reading it goes to the caller's catch.
     */
    private void logS3UrlFailedEvent(Response<List<SyncFileSelfSignedResponse>> response) throws IOException {
        try (ResponseBody errorBody = response.errorBody()) {
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_URL_FAILED, SyncTrigger.WORKER, response.code(), errorBody != null ? errorBody.string() : null);
        }
    }

    /**
     * Exceptions are left to the caller, which turns them into logged failures; on success the
     * stored name set by the caller is saved and the record is marked synced.
     */
    protected Result uploadMediaSelfSignedToS3(String url, File file, ItemResponseFile itemResponseFile) throws SQLException, IOException {
        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ITEM_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);
        Response<ResponseBody> responseBody = new FileRestClient().uploadFileSelfSigned(url, file).execute();

        if (responseBody.isSuccessful()) {
            updateItemResponseFile(itemResponseFile, itemResponseFile.getStoredName());
            AnalyticsLog.mediaUploadSuccess();
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ITEM_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, null, null);
            return Result.success();
        } else {
            try (ResponseBody errorBody = responseBody.errorBody()) {
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ITEM_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, responseBody.code(), errorBody != null ? errorBody.string() : null);
            }
        }

        AnalyticsLog.mediaUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * The upload runs on the IO scheduler while this thread waits for it; on success the presigned
     * URL itself is passed to updateTaskFile as the stored name.
     */
    protected Result uploadMediaSelfSignedToS3(String url, TaskFileEntity taskFileEntity) throws SQLException, IOException {
        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);
        Response<ResponseBody> responseBody = Observable.fromCallable(() -> new FileRestClient().uploadFileSelfSigned(url, new File(taskFileEntity.getPath())).execute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingFirst();

        if (responseBody.isSuccessful()) {
            updateTaskFile(taskFileEntity, url);
            AnalyticsLog.mediaUploadSuccess();
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, responseBody.code(), null);
            return Result.success();
        } else {
            try (ResponseBody errorBody = responseBody.errorBody()) {
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, responseBody.code(), errorBody != null ? errorBody.string() : null);
            }
        }

        AnalyticsLog.mediaUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * Action counterpart of the item upload: on success it saves the stored name set by
     * getSyncSelfSignedURL and marks the action file synced.
     */
    protected Result uploadMediaSelfSignedToS3(String url, File file, ActionFile actionFile) throws SQLException, IOException {
        SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);
        Response<ResponseBody> responseBody = new FileRestClient().uploadFileSelfSigned(url, file).execute();

        if (responseBody.isSuccessful()) {
            updateActionFile(actionFile, actionFile.getStoredName());
            AnalyticsLog.mediaUploadSuccess();
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, responseBody.code(), null);
            return Result.success();
        } else {
            try (ResponseBody errorBody = responseBody.errorBody()) {
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.S3_ACTION_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, responseBody.code(), errorBody != null ? errorBody.string() : null);
            }
        }

        AnalyticsLog.mediaUploadFail("Upload fail");
        return Result.failure();
    }

    /**
     * Single-request upload for an item response file with the same checks as the action version;
     * the finished event is recorded on any HTTP success, before the body's success flag and
     * stored name are checked.
     */
    protected Result uploadFileToMedias(File file, ItemResponseFile itemResponseFile) {
        try {
            Response<SyncFilesResponse> response = new FileRestClient().syncFile(file).execute();
            if (response.isSuccessful()) {
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ITEM_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, response.code(), response.message());

                SyncFilesResponse resp = response.body();
                if (resp != null && resp.isSuccess()) {
                    String fileStoredName = resp.getStoredNameByOriginalName(new File(itemResponseFile.getLocalFile()).getName());
                    if (fileStoredName != null) {
                        updateItemResponseFile(itemResponseFile, fileStoredName);
                        AnalyticsLog.mediaUploadOldSuccess();
                        return Result.success();
                    }
                }
            } else {
                try (ResponseBody errorBody = response.errorBody()) {
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ITEM_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, response.code(), errorBody != null ? errorBody.string() : null);
                }
            }
        } catch (Exception e) {
            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.ITEM_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, null, e.getMessage());
            AnalyticsLog.mediaUploadOldFail(e.getMessage());

            return logError(e);
        }

        AnalyticsLog.mediaUploadOldFail("Upload fail");
        return Result.failure();
    }

    /**
     * Sets the stored name and the S3 synced flag together and then saves, so the record is marked
     * synced only together with a name.
     */
    private void updateActionFile(ActionFile actionFile, String fileStoredName) {
        actionFile.setStoredName(fileStoredName);
        actionFile.setSyncS3(true);
        actionFileBl.updateActionFile(actionFile);
    }

    private void updateItemResponseFile(ItemResponseFile itemResponseFile, String fileStoredName) throws SQLException {
        itemResponseFile.setStoredName(fileStoredName);
        itemResponseFile.setSyncS3(true);
        itemResponseFileBL.updateItemResponseFile(itemResponseFile);
    }

    /**
     * Runs the task use case on the IO scheduler and waits for it, so the update is done before
     * the upload result is returned.
     */
    private void updateTaskFile(TaskFileEntity taskFileEntity, String fileStoredName) throws SQLException {
        Observable.fromCallable(() -> entryPoint.getTaskFileSyncedUpdateUseCase().execute(taskFileEntity, fileStoredName))
                .subscribeOn(Schedulers.io())
                .blockingFirst();
    }
}
