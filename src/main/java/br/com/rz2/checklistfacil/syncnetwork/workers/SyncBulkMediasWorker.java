/*
 * Sends the local media records and signatures of one checklist response to the server in a single
 * bulk request, then stores the ids the server returns. doWork reads the response id from the
 * input data, loads the checklist, and collects its file and signature records. It sorts each
 * record into one of four payload lists, by whether it belongs to an item or to the whole
 * evaluation. After the call, each returned entry is matched back to a local record by stored
 * name. Success requires every entry sent to be matched; every other path marks the checklist with
 * a sync error, logs it and returns failure.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.asyncTask.SyncFeedbackStatus;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.EvaluationMedia;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.EvaluationSignatureMedia;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.ItemMedia;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.ItemSignatureMedia;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncBulkMediasResponse;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import location3.ConnectivityChecker;

import validation.brazil.DateFormatsKt;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import synctracking.SyncEventRecorder;

import timezone.TimeZoneProvider;

/**
 * A WorkManager worker whose doWork runs synchronously on a background thread, so the blocking
 * network call and database access run inline.
 */
public class SyncBulkMediasWorker extends Worker {
    /**
     * Input key for the local checklist response id; if it is absent, the id defaults to 0.
     */
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";
    /**
     * Output key that carries the stack trace, set only when doWork ends through an exception.
     */
    public static final String KEY_RETURN_ERROR = "return-error";
    /**
     * HTTP status code compared against the bulk response; a match returns success before any
     * local record is updated.
     */
    public static final int KEY_ERROR_CHECKLIST_ALREADY_SYNCED = 447;
    public SyncBulkMediasWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // These are declared outside the try block because the catch block and the error logging
        // after it read them; they keep their initial values if an exception comes early.
        String stacktrace = null;
        int checklistResponseId = 0;
        int evaluationId = 0;
        int expectedFiles = 0, contSuccess = 0;
        // Initialized before any other step, so the connectivity helper is set up even when the
        // work fails at once.
        ConnectivityChecker.init(getApplicationContext());

        try {
            // Lifts all StrictMode thread checks for this thread, so the blocking execute() call
            // and the database reads below are not reported as policy violations.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            Data inputData = getInputData();
            checklistResponseId = inputData.getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
            // If no checklist is found, the getEvaluationId call on the next line throws, and the
            // catch block turns this into a failure with a stack trace.
            ChecklistResponse checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository()).getChecklistResponseFromLocalRepository(checklistResponseId);
            evaluationId = checklistResponse.getEvaluationId();
            // A scheduled checklist is not sent while it has no web response yet or was started on
            // another device; this returns failure early and skips the error marking and logging
            // at the end.
            if (checklistResponse.getStartScheduleDate() != null && (!checklistResponse.hasReceivedWebResponse() || checklistResponse.isStartedOnAnotherDevice())) {
                return Result.failure();
            }

            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
            List<ItemResponseFile> itemResponseFileList = itemResponseFileBL.getItemResponseFilesByChecklistResponseIdSyncedToS3(checklistResponseId);
            List<SignResponse> signResponseList = signResponseBL.getSignResponsesFromLocalRepositoryByChecklistResponseIdSyncedToS3(checklistResponseId);

            // With no files and no signatures there is nothing to send, so the request is skipped
            // and the work succeeds.
            if ((itemResponseFileList == null || itemResponseFileList.isEmpty()) && (signResponseList == null || signResponseList.isEmpty())) {
                return Result.success();
            }

            List<ItemMedia> itemMediaList = new ArrayList<>();
            List<EvaluationMedia> evaluationMediaList = new ArrayList<>();
            List<ItemSignatureMedia> itemSignatureMediaList = new ArrayList<>();
            List<EvaluationSignatureMedia> evaluationSignatureMediaList = new ArrayList<>();

            // Each file record goes to exactly one of three outcomes: marked deleted, item media,
            // or evaluation media.
            if (itemResponseFileList != null) {
                for (ItemResponseFile itemResponseFile : itemResponseFileList) {
                    // A file with a null or empty stored name is marked deleted and saved locally,
                    // but it never enters the payload and is not part of the expected count.
                    if (itemResponseFile.getStoredName() == null || itemResponseFile.getStoredName() != null && itemResponseFile.getStoredName().isEmpty()) {
                        itemResponseFile.setDeleted(true);
                        itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                    } else {
                        // A file whose item response has a nonzero item id is sent as item media;
                        // files with no item response, or with item id 0, are sent as evaluation
                        // media.
                        if (itemResponseFile.getItemResponse() != null && itemResponseFile.getItemResponse().getItemId() != 0) {
                            ItemMedia itemMedia = new ItemMedia();
                            // Surrogate characters are stripped from the name sent, but the
                            // matching after the response compares the unmodified stored name.
                            itemMedia.setFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
                            itemMedia.setItemId(itemResponseFile.getItemResponse().getItemId());
                            itemMedia.setCamera(!itemResponseFile.isAttached()); //camera will be true if isAttached false
                            itemMedia.setOffsetUtc(DateTimeUtil.getLocalTimeZone());
                            itemMedia.setLabel(itemResponseFile.getLabel());
                            itemMedia.setInsertionDate(DateFormatsKt.formatDateTimeInZone(itemResponseFile.getCreatedDate(), new TimeZoneProvider()));
                            if (itemResponseFile.isFromAI()) {
                                itemMedia.setIsAiResponseSource(true);
                            }

                            // A workflow-deleted file is still sent, with the deleted flag and its
                            // existing file id; other item media go without an id. Both branches
                            // add the media to the same list.
                            if (itemResponseFile.isWorkflowDeleted()) {
                                itemMedia.setDeleted(itemResponseFile.isWorkflowDeleted());
                                itemMedia.setId(itemResponseFile.getItemResponseFileId());
                                itemMediaList.add(itemMedia);
                            } else {
                                itemMediaList.add(itemMedia);
                            }

                        } else {
                            EvaluationMedia evaluationMedia = new EvaluationMedia();
                            evaluationMedia.setFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
                            evaluationMedia.setInsertionDate(DateFormatsKt.formatDateTimeInZone(itemResponseFile.getCreatedDate(), new TimeZoneProvider()));
                            evaluationMedia.setLabel(itemResponseFile.getLabel());
                            evaluationMedia.setCamera(!itemResponseFile.isAttached()); //camera will be true if isAttached false
                            evaluationMedia.setOffsetUtc(DateTimeUtil.getLocalTimeZone());
                            evaluationMediaList.add(evaluationMedia);
                        }
                    }
                }
            }
            if (signResponseList != null) {
                for (SignResponse signResponse : signResponseList) {
                    // A signature with a positive item id is an item signature; 0 or a negative id
                    // makes it an evaluation signature, which carries no item id.
                    if (signResponse.getItemId() > 0) {
                        ItemSignatureMedia itemSignatureMedia = new ItemSignatureMedia();
                        itemSignatureMedia.setFile(signResponse.getStoredName());
                        itemSignatureMedia.setExtra(signResponse.getFieldExtra());
                        itemSignatureMedia.setOffice(signResponse.getJob());
                        itemSignatureMedia.setResponsible(signResponse.getName());
                        itemSignatureMedia.setItemId(signResponse.getItemId());
                        itemSignatureMediaList.add(itemSignatureMedia);
                    } else {
                        EvaluationSignatureMedia evaluationSignatureMedia = new EvaluationSignatureMedia();
                        evaluationSignatureMedia.setFile(signResponse.getStoredName());
                        evaluationSignatureMedia.setExtra(signResponse.getFieldExtra());
                        evaluationSignatureMedia.setOffice(signResponse.getJob());
                        evaluationSignatureMedia.setResponsible(signResponse.getName());
                        evaluationSignatureMediaList.add(evaluationSignatureMedia);
                    }
                }
            }

            // Only non-empty lists are set, so categories with no entries stay unset in the
            // payload.
            BulkMediasPayload bulkMediasPayload = new BulkMediasPayload();

            if (!itemMediaList.isEmpty()) {
                bulkMediasPayload.setItemMedias(itemMediaList);
            }
            if (!evaluationMediaList.isEmpty()) {
                bulkMediasPayload.setEvaluationMedias(evaluationMediaList);
            }
            if (!itemSignatureMediaList.isEmpty()) {
                bulkMediasPayload.setItemSignatureMedias(itemSignatureMediaList);
            }
            if (!evaluationSignatureMediaList.isEmpty()) {
                bulkMediasPayload.setEvaluationSignatureMedias(evaluationSignatureMediaList);
            }

            SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.BULK_MEDIA_UPLOAD_STARTED, SyncTrigger.WORKER, null, null);
            FileRestClient fileRestClient = new FileRestClient(TenantUrlResolver.getAppUrl()); // chama o método de envio das mídias no Bulk
            // execute() blocks this thread until the server answers; a network error throws and is
            // handled by the catch block.
            Response<SyncBulkMediasResponse> responseSyncMedia = fileRestClient.syncBulkMedias(checklistResponse.getEvaluationId(), false, bulkMediasPayload).execute();

            // Checked before isSuccessful, so this status ends the work as a success without
            // recording the finished event and without storing any returned ids.
            if (responseSyncMedia.code() == KEY_ERROR_CHECKLIST_ALREADY_SYNCED) {
                return Result.success();
            } else if (responseSyncMedia.isSuccessful()) {
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.BULK_MEDIA_UPLOAD_FINISHED, SyncTrigger.WORKER, responseSyncMedia.code(), null);
                SyncBulkMediasResponse bodySyncMedia = responseSyncMedia.body();
                // A null body, or a body whose success flag is false, leaves contSuccess at 0, so
                // the count check below decides the result.
                if (bodySyncMedia != null) {
                    if (bodySyncMedia.isSuccess()) {
                        for (SyncBulkMediasResponse.Payload syncPayloadMedia : bodySyncMedia.payload) {
                            //updating item files sync after return success on webservice call
                            //for each item that's specific for a determined item
                            if (syncPayloadMedia.itemMediaResponses != null && !syncPayloadMedia.itemMediaResponses.isEmpty()) {
                                // Each returned entry is matched to the first local file with the
                                // same stored name; the break means that when two files share a
                                // name, only the first is updated.
                                for (SyncBulkMediasResponse.ItemMediaResponse imr : syncPayloadMedia.itemMediaResponses) {
                                    for (ItemResponseFile irf : itemResponseFileList) {
                                        if (irf.getStoredName() != null && irf.getStoredName().equals(imr.file)) {
                                            // A workflow-deleted file is counted as matched, but
                                            // its record is not rewritten with the returned id.
                                            if (!irf.isWorkflowDeleted()) {
                                                irf.setItemResponseFileId(imr.id);
                                                itemResponseFileBL.updateItemResponseFile(irf);
                                            }
                                            contSuccess++;
                                            break;
                                        }
                                    }
                                }
                            }
                            //for each item that's related to the whole evaluation
                            if (syncPayloadMedia.evaluationMediaResponses != null && !syncPayloadMedia.evaluationMediaResponses.isEmpty()) {
                                for (SyncBulkMediasResponse.EvaluationMediaResponse emr : syncPayloadMedia.evaluationMediaResponses) {
                                    for (ItemResponseFile irf : itemResponseFileList) {
                                        if (irf.getStoredName() != null && irf.getStoredName().equals(emr.file)) {
                                            // Evaluation media have no workflow-deleted check, so
                                            // every match is given the returned id and saved.
                                            irf.setItemResponseFileId(emr.id);
                                            itemResponseFileBL.updateItemResponseFile(irf);
                                            contSuccess++;
                                            break;
                                        }
                                    }
                                }
                            }
                            //updating signature for fields related to a single item
                            if (syncPayloadMedia.itemSignatureMediaResponses != null && !syncPayloadMedia.itemSignatureMediaResponses.isEmpty()) {
                                for (SyncBulkMediasResponse.ItemSignatureMediaResponse ismr : syncPayloadMedia.itemSignatureMediaResponses) {
                                    for (SignResponse sr : signResponseList) {
                                        if (sr.getStoredName().equals(ismr.file)) {
                                            // A matched signature gets the server id and is
                                            // flagged as synced before it is saved; item and
                                            // evaluation signatures are searched in the same list.
                                            sr.setSignId(ismr.id);
                                            sr.setHasSync(true);
                                            signResponseBL.update(sr);
                                            contSuccess++;
                                            break;
                                        }
                                    }
                                }
                            }
                            //updating signature for fields related to the whole evaluation
                            if (syncPayloadMedia.evaluationSignatureMediaResponses != null && !syncPayloadMedia.evaluationSignatureMediaResponses.isEmpty()) {
                                for (SyncBulkMediasResponse.EvaluationSignatureMediaResponse esmr : syncPayloadMedia.evaluationSignatureMediaResponses) {
                                    for (SignResponse sr : signResponseList) {
                                        if (sr.getStoredName().equals(esmr.file)) {
                                            sr.setSignId(esmr.id);
                                            sr.setHasSync(true);
                                            signResponseBL.update(sr);
                                            contSuccess++;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                //log error in call
                try (ResponseBody errorBody = responseSyncMedia.errorBody()) {
                    // Any other non-2xx code records a failure event with the code and error text;
                    // try-with-resources closes the error body after it is read. contSuccess stays
                    // 0 here.
                    SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.BULK_RESULTS_UPLOAD_FAILED, SyncTrigger.WORKER, responseSyncMedia.code(), errorBody != null ? errorBody.string() : null);
                }
            }
            // Expected is every file and signature that entered the payload.
            // Example: 3 files and 2 signatures give 5, so all 5 must be matched in the
            // response.
            expectedFiles = itemMediaList.size() + evaluationMediaList.size() + itemSignatureMediaList.size() + evaluationSignatureMediaList.size();
            // The counts must be exactly equal: a file returned twice counts twice and makes the
            // total too high. If every file had a blank name and there were no signatures, the
            // expected count is 0, and a request that matched nothing still succeeds.
            if (contSuccess == expectedFiles) {
                return Result.success();
            }

        } catch (Exception e) {
            try {
                // This records the exception message with no HTTP code, because the failure may
                // have come before or during the request.
                SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.BULK_RESULTS_UPLOAD_FAILED, SyncTrigger.WORKER, null, e.getMessage());
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
                ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                if (checklistResponse != null) {
                    checklistResponse.setLogError(MyApplication.getAppContext().getString(R.string.alert_checklist_sync_error));
                    // The checklist is given the general sync error text and the bulk media error
                    // status code; the block after the catch writes these same fields again on
                    // every failing path.
                    checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SYNC_MASSIVE_MEDIA_ERROR.getCode());
                    checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                }
            } catch (SQLException exceptionSql) {
                exceptionSql.printStackTrace();
            }
            e.printStackTrace();
            // Kept for the error log and the output data; its being non-null is what tells the
            // final branch that an exception happened.
            stacktrace = ParseErrorsUtils.getStackTraceFromThrowable(e);
        }

        // Reached when the matched count differs from the expected count, or after an exception;
        // either way, the checklist is marked with the sync error.
        try {
            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checklistResponse != null) {
                checklistResponse.setLogError(MyApplication.getAppContext().getString(R.string.alert_checklist_sync_error));
                checklistResponse.setSyncFeedbackStatusCode(SyncFeedbackStatus.SYNC_MASSIVE_MEDIA_ERROR.getCode());
                checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
            }
        } catch (SQLException exceptionSql) {
            exceptionSql.printStackTrace();
        }
        // Logs under the "SyncFilesUrlWorker" tag with matched over expected and the evaluation
        // id, for example "WORKER - Sync File URL -> 3/5 -> 812" when 3 of 5 entries matched. The
        // stack trace is null when there was no exception.
        MiscUtils.saveErrorOnDatabase(
                "SyncFilesUrlWorker",
                stacktrace,
                "WORKER - Sync File URL -> " + contSuccess + "/" + expectedFiles + " -> " + evaluationId
        );

        // No path returns retry: failure ends this work, and WorkManager does not rerun it by
        // itself. Only exception failures carry the stack trace as output.
        if (stacktrace != null) {
            Data outputData = new Data.Builder()
                    .putString(KEY_RETURN_ERROR, stacktrace)
                    .build();
            return Result.failure(outputData);
        } else {
            return Result.failure();
        }
    }
}
