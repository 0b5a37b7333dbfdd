/*
 * Sends the metadata of each flagged checklist response's pending media to the server in one bulk
 * request per checklist, then stores the ids the server assigns back into the local records. Files
 * tied to an item response with a non-zero item id become item media, and all others become
 * evaluation media. The server reply lists file names with ids, which are matched to local records
 * by stored name. Requests run synchronously on the worker thread. At the end the total number of
 * files queued is logged to analytics, and any exception ends the run with failure.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.data.SimpleChecklistResponse;
import br.com.rz2.checklistfacil.firebase.AnalyticsLog;
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.EvaluationMedia;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.ItemMedia;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncBulkMediasResponse;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

import timezone.TimeZoneProvider;
import validation.brazil.DateFormatsKt;

//Reenvia as mídias a recuperar de cada checklist ao servidor e atualiza os ids no bd local

public class RecoveryFilesWorker extends Worker {

    public RecoveryFilesWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            List<SimpleChecklistResponse> checklistResponsesToRecoveryFiles = new ChecklistResponseLocalRepository().getChecklistResponsesToRecoveryFiles();

            if (checklistResponsesToRecoveryFiles != null  && !checklistResponsesToRecoveryFiles.isEmpty()) {
                // Counts every file put into a request across all checklist responses, whether or
                // not the server accepted it.
                int totalAmount = 0;

                Iterator<SimpleChecklistResponse> checklistResponseIterator = checklistResponsesToRecoveryFiles.iterator();

                while (checklistResponseIterator.hasNext()) {
                    SimpleChecklistResponse simpleChecklistResponse = checklistResponseIterator.next();
                    List<ItemResponseFile> itemResponseFilesToRecovery = new ItemResponseFileLocalRepository().getItemResponseFilesToRecovery(simpleChecklistResponse.getChecklistResponseId());

                    // A checklist response with nothing to recover sends no request and adds
                    // nothing to the total.
                    if (itemResponseFilesToRecovery == null || itemResponseFilesToRecovery.isEmpty()) {
                        continue;
                    }

                    totalAmount = totalAmount + itemResponseFilesToRecovery.size();
                    
                    List<ItemMedia> itemMedias = new ArrayList<>();
                    List<EvaluationMedia> evaluationMedias = new ArrayList<>();

                    for (ItemResponseFile itemResponseFile : itemResponseFilesToRecovery){
                        // A missing item response, or an item id of 0, sends the file as
                        // evaluation media instead of item media.
                        if (itemResponseFile.getItemResponse() != null && itemResponseFile.getItemResponse().getItemId() != 0){

                            ItemMedia itemMedia = new ItemMedia();
                            itemMedia.setFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
                            itemMedia.setItemId(itemResponseFile.getItemResponse().getItemId());
                            // The camera flag is the inverse of attached: a file attached from
                            // storage is reported as not taken with the camera.
                            itemMedia.setCamera(!itemResponseFile.isAttached());
                            itemMedia.setOffsetUtc(DateTimeUtil.getLocalTimeZone());

                            // A workflow-deleted file is sent only as a deletion: it carries its
                            // existing id and no label or insertion date.
                            if (itemResponseFile.isWorkflowDeleted()) {
                                itemMedia.setDeleted(itemResponseFile.isWorkflowDeleted());
                                itemMedia.setId(itemResponseFile.getItemResponseFileId());
                                itemMedias.add(itemMedia);
                            } else {
                                itemMedia.setLabel(itemResponseFile.getLabel());
                                // The insertion date is formatted in the zone from
                                // TimeZoneProvider, and the local offset is sent separately on the
                                // line above.
                                itemMedia.setInsertionDate(DateFormatsKt.formatDateTimeInZone(itemResponseFile.getCreatedDate(), new TimeZoneProvider()));
                                itemMedia.setDeleted(itemResponseFile.isWorkflowDeleted());
                                itemMedias.add(itemMedia);
                            }

                        } else {
                            EvaluationMedia evaluationMedia = new EvaluationMedia();
                            evaluationMedia.setFile(TextUtils.Companion.removeSurrogates(itemResponseFile.getStoredName()));
                            evaluationMedia.setInsertionDate(DateFormatsKt.formatDateTimeInZone(itemResponseFile.getCreatedDate(), new TimeZoneProvider()));
                            evaluationMedia.setLabel(itemResponseFile.getLabel());
                            evaluationMedia.setCamera(!itemResponseFile.isAttached());
                            evaluationMedia.setOffsetUtc(DateTimeUtil.getLocalTimeZone());

                            evaluationMedias.add(evaluationMedia);
                        }

                    }

                    // A media type with an empty list is left unset in the payload rather than set
                    // to an empty list.
                    BulkMediasPayload bulkMediasPayload = new BulkMediasPayload();
                    if (!itemMedias.isEmpty()){
                        bulkMediasPayload.setItemMedias(itemMedias);
                    }
                    if (!evaluationMedias.isEmpty()){
                        bulkMediasPayload.setEvaluationMedias(evaluationMedias);
                    }

                    // A new client is built for each checklist response, pointed at the tenant's
                    // app URL.
                    FileRestClient fileRestClient = new FileRestClient(TenantUrlResolver.getAppUrl());

                    // execute() blocks until the server answers; this is allowed because doWork
                    // runs off the main thread. The request is addressed by the evaluation id, not
                    // the checklist response id.
                    Response<SyncBulkMediasResponse> response = fileRestClient.syncBulkMedias(simpleChecklistResponse.getEvaluationId(), true, bulkMediasPayload).execute();

                    // A non-successful HTTP status, or a body that reports failure, leaves the
                    // local records unchanged and moves on to the next checklist response without
                    // failing the worker.
                    if (response.isSuccessful()) {
                        SyncBulkMediasResponse syncBulkMediasResponse = response.body();

                        if (syncBulkMediasResponse != null && syncBulkMediasResponse.isSuccess()) {
                            for (SyncBulkMediasResponse.Payload payload: syncBulkMediasResponse.payload) {

                                if (payload.itemMediaResponses!= null && !payload.itemMediaResponses.isEmpty()) {
                                    for (SyncBulkMediasResponse.ItemMediaResponse itemMediaResponse: payload.itemMediaResponses) {

                                        for (ItemResponseFile itemResponseFile : itemResponseFilesToRecovery) {

                                            // The search stops at the first local record with the
                                            // same stored name, so each response entry updates at
                                            // most one record.
                                            if (itemResponseFile.getStoredName().equals(itemMediaResponse.file)) {
                                                // se nao for exclusao de media, atualiza bd local
                                                if (!itemResponseFile.isWorkflowDeleted()) {
                                                    itemResponseFile.setItemResponseFileId(itemMediaResponse.id);
                                                    itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (payload.evaluationMediaResponses != null && !payload.evaluationMediaResponses.isEmpty()) {
                                    for (SyncBulkMediasResponse.EvaluationMediaResponse evaluationMediaResponse : payload.evaluationMediaResponses) {

                                        for (ItemResponseFile itemResponseFile : itemResponseFilesToRecovery) {

                                            if (itemResponseFile.getStoredName().equals(evaluationMediaResponse.file)) {
                                                // Evaluation media have no deletion case, so every
                                                // match takes the server id.
                                                itemResponseFile.setItemResponseFileId(evaluationMediaResponse.id);
                                                itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } // fim response
                } // fim LOOP

                // The total counts files sent, not files the server confirmed.
                AnalyticsLog.recoveryFiles(totalAmount); //firebase
            } // fim IF

            // Success is returned even if some requests were rejected, so those files are reported
            // only through the analytics total.
            return Result.success();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Ids already written for earlier checklist responses stay in place after a failure.
            return Result.failure();
        }

    }
}
