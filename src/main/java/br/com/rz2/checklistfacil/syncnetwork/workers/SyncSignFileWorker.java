/*
 * Uploads a signature file to the server through a direct file endpoint, then stores the
 * server-assigned name on the signature response. doWork loads the checklist response and the
 * signature response. It skips the upload when the checklist has no evaluation id or the signature
 * path is empty. A missing file is flagged and treated as success. Otherwise the file is posted,
 * and its stored name is looked up in the reply by the file's original name. A path that does not
 * return earlier reaches the common failure exit, which logs the trace and returns it in the
 * output data when there is one.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import synctracking.SyncEventRecorder;
import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFilesResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SyncSignFileWorker extends Worker {

    /**
     * Input keys, read with a default of 0.
     */
    public static final String KEY_SIGN_RESPONSE_ID = "SIGN_RESPONSE_ID";
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";

    //Para retornar informações de erro do worker
    public static final String KEY_RETURN_ERROR = "return-error";

    public SyncSignFileWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Declared outside the try so the catch block can record events against it. It stays 0 if
        // the checklist lookup fails.
        long evaluationId = 0;
        String trace = null;

        try {

            // Permitting everything in StrictMode's thread policy stops it from flagging the
            // blocking file and network work done below on this thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            int signResponseId = getInputData().getInt(KEY_SIGN_RESPONSE_ID, 0);

            int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository());

            ChecklistResponse checklistResponse =
                    checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

            // If the checklist response is not found, this dereference throws, and the catch block
            // records the error and stores the trace.
            evaluationId = checklistResponse.getEvaluationId();

            SyncEventRecorder.TrackingEvents.record(
                    evaluationId,
                    SyncEventType.SIGN_UPLOAD_STARTED,
                    SyncTrigger.WORKER,
                    null, null);

            // An evaluation id of 0 skips all the work and ends in failure with no trace.
            if (checklistResponse.getEvaluationId() != 0) {

                // This check applies only to a scheduled checklist. It must have received a web
                // response and must not have been started on another device.
                if (checklistResponse.getStartScheduleDate() != null) {
                    if (!checklistResponse.hasReceivedWebResponse()) {
                        return Result.failure();
                    } else if (checklistResponse.isStartedOnAnotherDevice()) {
                        return Result.failure();
                    }
                }

                SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());

                SignResponse signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signResponseId);

                if (signResponse != null && signResponse.getSignPath() != null && !signResponse.getSignPath().isEmpty()) {

                    File signFile = new File(signResponse.getSignPath());

                    // A missing or empty file is flagged on the record and counts as success, so
                    // the work is not retried for a file that cannot be sent.
                    if (!signFile.exists() || signFile.length() <= 0) {
                        signResponse.setMissingFile(true);
                        signResponseBL.update(signResponse);
                        return Result.success();
                    }

                    FileRestClient fileRestClient = new FileRestClient();

                    // The request is blocking and carries only this one file.
                    Response<SyncFilesResponse> response = fileRestClient.syncFile(signFile).execute();

                    if (response.isSuccessful()) {

                        SyncEventRecorder.TrackingEvents.record(
                                evaluationId,
                                SyncEventType.SIGN_UPLOAD_FINISHED,
                                SyncTrigger.WORKER,
                                response.code(),
                                null);

                        SyncFilesResponse syncFilesResponse = response.body();

                        // The reply is queried with the file name without its directory. A body
                        // that is null or does not report success falls through to failure with no
                        // trace.
                        if (syncFilesResponse != null && syncFilesResponse.isSuccess()) {
                            String fileName = syncFilesResponse.getStoredNameByOriginalName(new File(signResponse.getSignPath()).getName());

                            // A null stored name leaves the record unsynced and becomes the
                            // failure text.
                            if (fileName != null) {
                                signResponse.setStoredName(fileName);
                                signResponse.setSyncS3(true);
                                signResponseBL.update(signResponse);
                                return Result.success();
                            } else {
                                trace = "storedName = " + fileName;
                            }
                        }
                    } else {
                        try (ResponseBody errorBody = response.errorBody()) {
                            SyncEventRecorder.TrackingEvents.record(
                                    evaluationId,
                                    SyncEventType.SIGN_UPLOAD_FAILED,
                                    SyncTrigger.WORKER,
                                    response.code(),
                                    errorBody != null ? errorBody.string() : null);
                        }
                        // An HTTP error returns directly, so it skips the error-table log below.
                        return Result.failure();
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();

            SyncEventRecorder.TrackingEvents.record(
                    evaluationId,
                    SyncEventType.SIGN_UPLOAD_STARTED,
                    SyncTrigger.WORKER,
                    null,
                    e.getMessage());

            trace = ParseErrorsUtils.getStackTraceFromThrowable(e);
        }

        // Reached only by failures: after a caught exception, or when no stored name was saved.
        MiscUtils.saveErrorOnDatabase("SyncSignFileWorker", trace, "WORKER - Sync Signature File");

        if (trace != null) {
            return Result.failure(
                    new Data.Builder()
                            .putString(KEY_RETURN_ERROR, trace)
                            .build()
            );
        } else {
            return Result.failure();
        }
    }
}
