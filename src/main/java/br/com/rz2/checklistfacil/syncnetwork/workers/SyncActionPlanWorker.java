/*
 * Runs as a background WorkManager job that sends one locally stored action plan response to the
 * server and stores what comes back. It reads the local id from the input data and loads the
 * action plan response, its checklist response and, for item action plans, the item's result id.
 * It then sends the request through ActionPlanRestClient and blocks until the request ends,
 * recording start, finish or failure events along the way. The outcome is success, retry or
 * failure: preconditions that are not met lead to failure, and only a thrown request error leads
 * to retry.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.ActionPlanRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncActionPlanResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import io.reactivex.schedulers.Schedulers;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import synctracking.SyncEventRecorder;

import java.util.concurrent.atomic.AtomicReference;

public class SyncActionPlanWorker extends Worker {
    /**
     * These two values are the message and item name passed to MiscUtils.saveErrorOnDatabase for
     * every error this worker logs.
     */
    private static final String ACTION_PLAN_WORKER_MESSAGE = "SyncActionPlanWorker";
    private static final String ACTION_PLAN_WORKER_ITEM_NAME = "WORKER - Sync Action Plan";
    /**
     * This is the input data key holding the local action plan response id; when the key is
     * absent, doWork reads it as 0.
     */
    public static final String KEY_ACTIONPLANRESPONSE_ID = "ACTIONPLANRESPONSE_ID";

    public SyncActionPlanWorker(
            Context context,
            WorkerParameters params) {
        super(context, params);
    }

    /**
     * Writes an error text to the local error table under this worker's fixed message and item
     * name. It is used for request errors and for exceptions caught in doWork.
     */
    private static void logErrorOnDatabase(String error) {
        MiscUtils.saveErrorOnDatabase(ACTION_PLAN_WORKER_MESSAGE, error, ACTION_PLAN_WORKER_ITEM_NAME);
    }

    @Override
    public Result doWork() {
        // These flags are AtomicReference holders because the Rx lambdas below must change them
        // and lambdas can only capture effectively final locals. isSyncing starts false in each
        // call.
        AtomicReference<Boolean> isSyncing = new AtomicReference<>(false);
        AtomicReference<Boolean> requestFailed = new AtomicReference<>(false);

        try {
            Data inputData = getInputData();
            // When no id was passed, 0 is used and the lookup below decides whether a record
            // exists.
            int actionPlanResponseId = inputData.getInt(KEY_ACTIONPLANRESPONSE_ID, 0);
            ActionPlanResponseBL bl = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
            ActionPlanResponse actionPlanResponse = bl.getActionPlanResponseFromLocalRepository(actionPlanResponseId);
            // When no local action plan response is found, the code skips to the failure return at
            // the end.
            if (actionPlanResponse != null) {
                ChecklistResponse checklistResponse = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()))
                        .getChecklistResponseFromLocalRepository(actionPlanResponse.getChecklistResponseId());
                // The sync runs only when the checklist response exists, has a nonzero evaluation
                // id and is not completed. Otherwise the worker ends with failure.
                if (checklistResponse != null && checklistResponse.getEvaluationId() != 0 && !checklistResponse.isCompleted()) {
                    // The && binds tighter than ||. So a checklist with no start schedule date
                    // always passes, and a scheduled one passes only if it got a web response and
                    // was not started on another device.
                    boolean hasWebResponse = (checklistResponse.getStartScheduleDate() == null || checklistResponse.hasReceivedWebResponse() && !checklistResponse.isStartedOnAnotherDevice());
                    if (!hasWebResponse) {
                        //Retorna se não tiver resposta dos servidores para o SCHEDULE de checklist especificado.
                        return Result.failure();
                    }

                    // itemResultId stays 0 for action plans not tied to an item (item id 0 or
                    // less) and also when the item response is not found locally.
                    long itemResultId;
                    //Busca o resultId do item somente quando o plano de ação for de um item
                    if (actionPlanResponse.getItemId() > 0) {
                        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
                        ItemResponse currentItem = itemResponseBL.getItemResponseFromLocalRepository(actionPlanResponse.getItemId(), checklistResponse.getId());
                        if (currentItem != null) {
                            itemResultId = currentItem.getResultId();
                        } else {
                            itemResultId = 0;
                        }
                    } else {
                        itemResultId = 0;
                    }

                    if (!isSyncing.get()) {
                        ActionPlanRestClient actionPlanRestClient = new ActionPlanRestClient();
                        // The request runs on the io scheduler. blockingSubscribe keeps doWork
                        // from returning until the stream completes or errors, so the flags are
                        // final when read below.
                        actionPlanRestClient.syncActionPlan(actionPlanResponse, checklistResponse.getEvaluationId(), itemResultId)
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(__ -> {
                                    SyncEventRecorder.TrackingEvents.record(
                                            checklistResponse.getEvaluationId(),
                                            SyncEventType.ACTION_PLAN_SYNC_STARTED,
                                            SyncTrigger.WORKER,
                                            null,
                                            null);
                                    isSyncing.set(true);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(AndroidSchedulers.mainThread())
                                .doOnError(throwable -> {
                                    // On a stream error, doOnError first saves the stack trace to
                                    // the database. The error consumer of blockingSubscribe then
                                    // marks requestFailed.
                                    String stackTrace = ParseErrorsUtils.getStackTraceFromThrowable(throwable);
                                    logErrorOnDatabase(stackTrace);
                                    isSyncing.set(false);
                                })
                                .doOnComplete(() -> {
                                    isSyncing.set(false);
                                })
                                .blockingSubscribe(restResponse -> {
                                    // Both branches record the HTTP code from the REST response. A
                                    // response that is not a success is recorded as a failure but
                                    // leaves requestFailed false, so the worker still returns
                                    // success.
                                    if (restResponse.isSuccess()) {
                                        SyncEventRecorder.TrackingEvents.record(
                                                checklistResponse.getEvaluationId(),
                                                SyncEventType.ACTION_PLAN_SYNC_FINISHED,
                                                SyncTrigger.WORKER,
                                                restResponse.getCode(),
                                                null);
                                        // The server's result id is written back to the local
                                        // record only when the action plan id is 0. If it is
                                        // nonzero, a successful response changes nothing locally.
                                        if (actionPlanResponse.getActionPlanId() == 0) {
                                            bl.updateActionPlanResponseResultId(actionPlanResponseId, restResponse.getData().getResultId());
                                        }
                                    } else {
                                        SyncEventRecorder.TrackingEvents.record(
                                                checklistResponse.getEvaluationId(),
                                                SyncEventType.ACTION_PLAN_SYNC_FAILED,
                                                SyncTrigger.WORKER,
                                                restResponse.getCode(),
                                                restResponse.getMessage());
                                    }
                                }, throwable -> {
                                    // Setting this flag is what makes the return below ask
                                    // WorkManager to retry instead of reporting success.
                                    requestFailed.set(true);
                                    SyncEventRecorder.TrackingEvents.record(
                                            checklistResponse.getEvaluationId(),
                                            SyncEventType.ACTION_PLAN_SYNC_FAILED,
                                            SyncTrigger.WORKER,
                                            null,
                                            throwable.getMessage());
                                });
                    }
                    // This return waits for the request to end, and a request that ended in an
                    // error is retried.
                    return requestFailed.get() ? Result.retry() : Result.success();
                }
            }
        } catch (Exception e) {
            // Any exception thrown while loading data or setting up the request is logged and ends
            // in failure, not retry.
            String stackTrace = ParseErrorsUtils.getStackTraceFromThrowable(e);
            logErrorOnDatabase(stackTrace);
        }
        return Result.failure();
    }
}
