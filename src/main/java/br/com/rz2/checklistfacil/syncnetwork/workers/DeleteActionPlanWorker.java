/*
 * Runs as a WorkManager job that deletes one locally stored action plan response on the server and
 * then marks its local deletion as synced. doWork reads the response id from the input data and
 * loads the action plan, its checklist response and, when the plan is tied to an item, the item
 * response. It then blocks on the REST delete call. A null result or an HTTP 404 counts as
 * success; every other path ends in failure after a call to MiscUtils.saveErrorOnDatabase, with
 * the stack trace attached when an exception occurred.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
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
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import retrofit2.HttpException;

public class DeleteActionPlanWorker extends Worker {

    /**
     * Input and output key for the local action plan response id; a missing input value reads as 0
     * and is looked up as is.
     */
    public static final String KEY_ACTIONPLAN_RESPONSE_ID = "ACTIONPLAN_RESPONSE_ID";
    /**
     * Output key that holds the stack trace when doWork fails with an exception.
     */
    public static final String KEY_RETURN_ERROR = "return-error";

    public DeleteActionPlanWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String stackTrace = null;

        try {

            int actionPlanResponseId = getInputData().getInt(KEY_ACTIONPLAN_RESPONSE_ID, 0);

            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
            ActionPlanResponse actionPlanResponse = actionPlanResponseBL.getActionPlanResponseFromLocalRepository(actionPlanResponseId);
            // A plan with no server-side id (getActionPlanId of 0 or less) has nothing to delete
            // remotely, so it falls through to failure.
            if (actionPlanResponse != null && actionPlanResponse.getActionPlanId() > 0) {
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
                ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(actionPlanResponse.getChecklistResponseId());
                if(checklistResponse != null){
                    int evaluationId = checklistResponse.getEvaluationId();
                    // Evaluation id 0 means the checklist response has no server evaluation; the
                    // delete call is skipped and the worker fails.
                    if(evaluationId != 0) {
                        long resultId = 0;
                        // resultId stays 0 when the plan is not tied to an item or when the item
                        // response is missing, and it is passed to the delete call as is.
                        if (actionPlanResponse.getItemId() > 0) {
                            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
                            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(actionPlanResponse.getItemId(), actionPlanResponse.getChecklistResponseId());
                            if (itemResponse != null) {
                                resultId = itemResponse.getResultId();
                            }
                        }
                        ActionPlanRestClient actionPlanRestClient = new ActionPlanRestClient();
                        // Blocks this worker thread until the client emits; a null Throwable is
                        // taken as a successful delete.
                        Throwable throwable = actionPlanRestClient.deleteActionPlan(actionPlanResponse, evaluationId, resultId).blockingGet();
                        // A 404 means the action plan is already gone on the server
                        if(throwable == null || (throwable instanceof HttpException && ( ((HttpException)throwable).code() == 404 )  )){

                            // Re-reads the row after the network call, so the deleted flag tested
                            // below is the current one and not the copy loaded before the request.
                            actionPlanResponse = actionPlanResponseBL.getActionPlanResponseFromLocalRepository(actionPlanResponseId);
                            if(actionPlanResponse != null){
                                if(actionPlanResponse.isDeleted()) {
                                    // Only a row still flagged deleted gets its deleted-sync flag
                                    // set; otherwise the worker still returns success without
                                    // changing the row.
                                    actionPlanResponseBL.updateActionPlanResponseDeletedSync(actionPlanResponseId, true);
                                }
                            }
                            // The output data echoes the action plan response id.
                            return Result.success(new Data.Builder().putInt(KEY_ACTIONPLAN_RESPONSE_ID, actionPlanResponseId).build());
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            stackTrace = ParseErrorsUtils.getStackTraceFromThrowable(e);
        }

        // Runs on every failure path, including those with no exception, where stackTrace is still
        // null.
        MiscUtils.saveErrorOnDatabase("DeleteActionPlanWorker", stackTrace, "WORKER - Delete Action Plan");
        if(stackTrace != null){
            // An exception yields the Result.failure variant with the stack trace under
            // KEY_RETURN_ERROR; any other non-success path returns Result.failure() with no data.
            return Result.failure(new Data.Builder().putString(KEY_RETURN_ERROR, stackTrace).build());
        }
        return Result.failure();
    }
}
