/*
 * Uploads, as one JSON batch, every item response of a checklist response that is not yet synced,
 * and writes the server's result ids back to the local store. doWork reads the checklist response
 * id, item id and flag from the input data and loads the rows through business-logic objects over
 * local repositories. It stops early with failure or success when the checklist or item should not
 * be sent. The request is an Rx stream that the worker waits on, so the reply is handled before
 * doWork returns. An error inside the stream returns retry; any other exception is logged to the
 * error table and returns failure.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import io.reactivex.schedulers.Schedulers;

import synctracking.SyncEventRecorder;
import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.ItemRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncItemResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.NullStringToEmptyAdapterFactory;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SyncItemWorker extends Worker {

    /**
     * Input-data keys. A caller that builds the work request must use these same strings, because
     * doWork reads them with defaults of 0, 0 and true when they are absent.
     */
    public static final String KEY_ITEM_ID = "ITEM_ID";
    public static final String KEY_CHECKLISTRESPONSE_ID = "CHECKLISTRESPONSE_ID";
    public static final String KEY_SYNC_IFHAS_RESULTID = "SYNC_IFHAS_RESULTID";

    public SyncItemWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        int checklistResponseId = getInputData().getInt(KEY_CHECKLISTRESPONSE_ID, 0);

        try {

            int itemId = getInputData().getInt(KEY_ITEM_ID, 0);

            // When absent this defaults to true. An item that already has a server result id is
            // therefore still resent unless the caller passes false.
            boolean syncIfHasResultId = getInputData().getBoolean(KEY_SYNC_IFHAS_RESULTID, true);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()));

            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

            // Failure ends the work without retry in three cases: there is no local checklist
            // response, it has no server evaluation id to post to, or it is already completed.
            if (checklistResponse == null || checklistResponse.getEvaluationId() == 0 || checklistResponse.isCompleted()) {
                return Result.failure();
            }

            // This check applies only to a scheduled checklist, one that has a start schedule
            // date. Such a checklist must already have received a web response and must not have
            // been started on another device; otherwise the work fails.
            if (checklistResponse.getStartScheduleDate() != null) {
                if (!checklistResponse.hasReceivedWebResponse()) {
                    return Result.failure();
                } else if (checklistResponse.isStartedOnAnotherDevice()) {
                    return Result.failure();
                }
            }

            ItemResponseBL itemResponseBL = new ItemResponseBL(
                    new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

            ItemBL itemBL = new ItemBL(new ItemLocalRepository());

            Item item = itemBL.getItemFromLocalRepository(itemId);

            // Both the item definition and this checklist's response to it must exist locally.
            if (item == null || itemResponse == null) {
                return Result.failure();
            }

            // With syncIfHasResultId set to false, an item response that already has a server
            // result id counts as done. The work then returns success without a request.
            if (itemResponse.getResultId() > 0 && !syncIfHasResultId) {
                return Result.success();
            }

            // An item whose scale is 0 is not sent, and the work fails.
            if (item.getScale() == 0) {
                return Result.failure();
            }

            ItemRestClient itemRestClient = new ItemRestClient();

            // The three lists play different roles. responseList becomes the request body and is
            // later matched against the server reply. itemsWithIfNecessities is used only for its
            // size in the check below. visibleItems is used only in the null check.
            List<ItemResponse> responseList = itemResponseBL.getItemsResponseFromLocalRespositoryNotSynced(checklistResponseId);

            List<ItemResponse> itemsWithIfNecessities =
                    itemResponseBL.getItemsResponseWithResponsesFromLocalRespository(checklistResponseId);

            List<ItemResponse> visibleItems =
                    itemResponseBL.getItemsResponseFromLocalRespositoryNotSyncedAndVisible(checklistResponseId);

            // Skips the request while the unsynced responses are at least twice the answered
            // ones; the division is integer division, so 5 unsynced over 3 answered gives 2, and 2
            // >= 3 is false, so the request is sent.
            if (itemsWithIfNecessities == null || visibleItems == null || responseList == null ||
                    Math.round(responseList.size() / 2) >= itemsWithIfNecessities.size())
                return Result.success();

            // Each unsynced response is paired with its own item to form one element of the
            // payload.
            List<Item.ItemJsonData> itemJsonDataList = new ArrayList<>();

            if (responseList != null) {
                for (ItemResponse it : responseList) {
                    itemJsonDataList.add(new Item.ItemJsonData(it.getItem(), it));
                }
            }

            // The payload list is serialized to a JSON string with NullStringToEmptyAdapterFactory
            // registered. That string is posted under the checklist's evaluation id.
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
            String jsonBody = gson == null ? gson.toJson(itemJsonDataList) : GsonInstrumentation.toJson(gson, itemJsonDataList);

            // The request is waited for, and a request that ended in an error is retried.
            boolean[] requestFailed = {false};
            // The call is subscribed on the IO scheduler. blockingSubscribe keeps the worker
            // thread waiting until the stream ends, so requestFailed is final before it is read
            // below. doOnSubscribe records the start event as the request is subscribed.
            itemRestClient.syncItems(
                    checklistResponse.getEvaluationId(),
                    jsonBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(__ -> SyncEventRecorder.TrackingEvents.record(
                            checklistResponse.getEvaluationId(),
                            SyncEventType.ITEM_SYNC_STARTED,
                            SyncTrigger.WORKER,
                            null, null))
                    .toObservable()
                    .blockingSubscribe(itemResponseLocal -> {
                                // A reply that arrives but does not report success is only
                                // recorded as failed. It does not set requestFailed.
                                if (itemResponseLocal.isSuccess()) {

                                    SyncEventRecorder.TrackingEvents.record(
                                            checklistResponse.getEvaluationId(),
                                            SyncEventType.ITEM_SYNC_FINISHED,
                                            SyncTrigger.WORKER,
                                            itemResponseLocal.getCode(),
                                            null);

                                    // Result ids are written only when the item this worker was
                                    // started for had none. Matching is by item id: if the server
                                    // data holds item ids 7 and 9, every unsynced response with
                                    // item id 7 or 9 gets that entry's result id.
                                    if (itemResponse.getResultId() == 0) {
                                        for (SyncItemResponse.Data data : itemResponseLocal.getData()) {
                                            for (ItemResponse it : responseList) {
                                                if (it.getItemId() == data.getItemId()) {
                                                    itemResponseBL.updateItemResponseResultId(
                                                            it.getId(),
                                                            data.getResultId(), false);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    SyncEventRecorder.TrackingEvents.record(
                                            checklistResponse.getEvaluationId(),
                                            SyncEventType.ITEM_SYNC_FAILED,
                                            SyncTrigger.WORKER,
                                            itemResponseLocal.getCode(),
                                            itemResponseLocal.getMessage());
                                }
                            }, throwable -> {
                                // A one-element array is used because the lambda can only capture
                                // an effectively final variable. Setting it makes doWork return
                                // retry.
                                requestFailed[0] = true;
                                SyncEventRecorder.TrackingEvents.record(
                                        checklistResponse.getEvaluationId(),
                                        SyncEventType.ITEM_SYNC_FAILED,
                                        SyncTrigger.WORKER,
                                        null,
                                        throwable.getMessage());
                                throwable.printStackTrace();
                            }
                    );

            // Only an error thrown in the stream leads to retry. A reply that reached the success
            // callback ends as success, whether or not the server reported success.
            return requestFailed[0] ? Result.retry() : Result.success();

        } catch (Exception e) {
            // An exception anywhere else, such as in the local lookups, is printed and stored
            // through MiscUtils.saveErrorOnDatabase. It then falls through to failure without
            // retry.
            e.printStackTrace();
            MiscUtils.saveErrorOnDatabase("SyncItemWorker", ParseErrorsUtils.getStackTraceFromThrowable(e), "WORKER - Sync Item");
        }

        return Result.failure();
    }
}
