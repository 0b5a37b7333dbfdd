/*
 * Uploads a signature image to S3 storage through a presigned URL, then stores the resulting
 * object name on the signature response. doWork checks the checklist response and confirms that
 * the file exists. It asks the server for upload URLs, using the V3 endpoint with a built path
 * prefix when the checklist has a UUID and the V2 endpoint otherwise, and uploads the file to the
 * first URL returned. A missing file is flagged and treated as success. Every path that does not
 * return earlier reaches one failure exit, whose output data carries the error text when there is
 * any.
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
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SyncSignFileToS3Worker extends Worker {

    /**
     * Input keys; both ids default to 0 when absent.
     */
    public static final String KEY_SIGN_RESPONSE_ID = "SIGN_RESPONSE_ID";
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";

    /**
     * Output-data key under which a failure result carries its error text.
     */
    public static final String KEY_RETURN_ERROR = "return-error";

    public SyncSignFileToS3Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Collects the failure text. It stays null when a failure has no recorded cause, and the
        // failure result then carries no output data.
        int evaluationIdInt = 0;
        String trace = null;

        try {

            // Permitting everything in the thread's StrictMode policy stops it from flagging the
            // blocking disk and network calls made below on this thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            SyncEventRecorder.TrackingEvents.record(
                    evaluationIdInt,
                    SyncEventType.S3_SIGN_UPLOAD_STARTED,
                    SyncTrigger.WORKER,
                    null, null);

            int signResponseId = getInputData().getInt(KEY_SIGN_RESPONSE_ID, 0);

            int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository());

            ChecklistResponse checklistResponse =
                    checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

            // If the checklist response is not found, this dereference throws and the work ends in
            // the catch block.
            evaluationIdInt = checklistResponse.getEvaluationId();

            // This check applies only to a scheduled checklist. It must already have received a
            // web response and must not have been started on another device.
            if (checklistResponse.getStartScheduleDate() != null) {
                if (!checklistResponse.hasReceivedWebResponse()) {
                    return Result.failure();
                } else if (checklistResponse.isStartedOnAnotherDevice()) {
                    return Result.failure();
                }
            }

            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());

            SignResponse signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signResponseId);

            // A sign response that is missing, or that has a null or empty path, skips the upload.
            // It reaches the failure exit with no trace.
            if (signResponse != null && signResponse.getSignPath() != null && !signResponse.getSignPath().isEmpty()) {

                File signFile = new File(signResponse.getSignPath());

                // A missing or empty file is flagged on the record and reported as success, so the
                // work is not retried for a file that cannot be uploaded.
                if (!signFile.exists() || signFile.length() <= 0) {
                    signResponse.setMissingFile(true);
                    signResponseBL.update(signResponse);
                    return Result.success();
                }

                String checklistResponseUuid = checklistResponse.getUuid();
                int itemId = signResponse.getItemId();
                String fileName = signFile.getName();
                // Only the last extension is removed: "a.b.png" becomes "a.b", and a name without
                // a dot is kept whole.
                String fileNameWithoutExtension = fileName.contains(".")
                        ? fileName.substring(0, fileName.lastIndexOf("."))
                        : fileName;

                // A non-empty UUID selects the V3 layout. Within it, an item id above 0 gives an
                // item-level signature prefix; otherwise the prefix is evaluation-level.
                boolean useV3 = checklistResponseUuid != null && !checklistResponseUuid.isEmpty();
                String pathPrefix = null;
                if (useV3) {
                    pathPrefix = itemId > 0
                            ? S3PathBuilder.INSTANCE.buildItemSignaturePathPrefix(checklistResponseUuid, itemId)
                            : S3PathBuilder.INSTANCE.buildEvaluationSignaturePathPrefix(checklistResponseUuid);
                }

                FileRestClient fileRestClient = new FileRestClient();

                // pathPrefix is checked again so that the V2 endpoint is used whenever no prefix
                // was built.
                Response<List<SyncFileSelfSignedResponse>> s3urls = useV3 && pathPrefix != null
                        ? fileRestClient.getFilesUrlToS3V3(signFile, pathPrefix, fileNameWithoutExtension).execute()
                        : fileRestClient.getFilesUrlToS3V2(signFile).execute();
                // An error status, a null body or an empty list all go to the else branch. When
                // the list has several URLs, only the first is used.
                if (s3urls.isSuccessful() && s3urls.body() != null && !s3urls.body().isEmpty()) {

                    SyncFileSelfSignedResponse s3Response = s3urls.body().get(0);

                    Response<ResponseBody> s3Object = fileRestClient.uploadFileSelfSigned(s3Response.getUrl(), signFile).execute();

                    if (s3Object.isSuccessful()) {

                        SyncEventRecorder.TrackingEvents.record(
                                evaluationIdInt,
                                SyncEventType.S3_SIGN_UPLOAD_FINISHED,
                                SyncTrigger.WORKER,
                                s3Object.code(),
                                null);

                        // With V3, the stored name is built from the prefix and the full file
                        // name, extension included. With V2, it is the name the server returned
                        // for the file.
                        String storedName = useV3 && pathPrefix != null
                                ? S3PathBuilder.INSTANCE.buildStoredName(pathPrefix, fileName)
                                : s3Response.getFile();

                        // A null stored name leaves the record unsynced, and the text is passed on
                        // as the failure trace.
                        if (storedName != null) {
                            signResponse.setStoredName(storedName);
                            signResponse.setSyncS3(true);
                            signResponseBL.update(signResponse);
                            return Result.success();
                        } else {
                            trace = "storedName = " + storedName;
                        }

                    } else {
                        // The try-with-resources closes the error body after it has been read.
                        try (ResponseBody errorBody = s3Object.errorBody()) {
                            SyncEventRecorder.TrackingEvents.record(
                                    evaluationIdInt,
                                    SyncEventType.S3_SIGN_UPLOAD_FAILED,
                                    SyncTrigger.WORKER,
                                    s3Object.code(),
                                    errorBody != null ? errorBody.string() : null);
                        }
                    }

                } else {
                    try (ResponseBody errorBody = s3urls.errorBody()) {
                        SyncEventRecorder.TrackingEvents.record(
                                evaluationIdInt,
                                SyncEventType.S3_SIGN_UPLOAD_FAILED,
                                SyncTrigger.WORKER,
                                s3urls.code(),
                                errorBody != null ? errorBody.string() : null);
                    }
                }
            }

        } catch (Exception e) {
            // The event uses evaluationIdInt, which is still 0 if the exception came before the
            // checklist lookup.
            SyncEventRecorder.TrackingEvents.record(
                    evaluationIdInt,
                    SyncEventType.S3_SIGN_UPLOAD_FAILED,
                    SyncTrigger.WORKER,
                    null,
                    e.getMessage());

            e.printStackTrace();

            trace = ParseErrorsUtils.getStackTraceFromThrowable(e);
        }

        // Every path that did not return earlier ends here, and each of them is a failure.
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
