/*
 * Runs as a WorkManager job that deletes a checklist evaluation on the server for a checklist
 * response removed in the app, then records that the deletion reached the server. Success carries
 * the id in its output; every other outcome, including an exception, returns failure with no data.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.ChecklistRestClient;

import retrofit2.HttpException;

public class DeleteChecklistWorker extends Worker {

    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";

    public DeleteChecklistWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {

        try {
            // A missing key yields id 0, which is looked up as is.
            int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            if(checklistResponse != null) {
                int evaluationId = checklistResponse.getEvaluationId();
                // All four conditions must hold: a server evaluation exists, the response was not
                // synced successfully, it is deleted in the app, and that deletion is not yet
                // synced. A response that already synced successfully is never deleted here.
                if (evaluationId != 0 && !checklistResponse.isSyncSuccess() && checklistResponse.isDeletedOnApp() && !checklistResponse.isDeletedOnAppSync()) {
                    ChecklistRestClient checklistRestClient = new ChecklistRestClient();
                    Throwable throwable = checklistRestClient.deleteChecklist(evaluationId).blockingGet();
                    // A 404 means the checklist is already gone on the server
                    if (throwable == null || (throwable instanceof HttpException && ( ((HttpException) throwable).code() == 404 ))) {
                        // Setting deletedOnAppSync makes the condition above false on any later
                        // run for the same id.
                        checklistResponseBL.updateChecklistResponseDeletedOnAppSync(checklistResponseId, true);
                        return Result.success(new Data.Builder().putInt(KEY_CHECKLIST_RESPONSE_ID, checklistResponseId).build());
                    }
                }
            }

        } catch (Exception e) {
            // Exceptions are only printed; the result is the same plain failure as for any unmet
            // condition.
            e.printStackTrace();
        }

        return Result.failure();
    }
}
