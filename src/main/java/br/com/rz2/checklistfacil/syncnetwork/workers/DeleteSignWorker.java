/*
 * Runs as a WorkManager job that deletes one signature file on the server and then marks the local
 * signature response's deletion as synced. doWork loads the signature response by id and takes the
 * evaluation id from its checklist response. It then blocks on the file client's delete call,
 * built from the tenant API URL. A null result or an HTTP 404 counts as success; other outcomes go
 * through MiscUtils.saveErrorOnDatabase and end in failure.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import retrofit2.HttpException;

public class DeleteSignWorker extends Worker {

    public static final String KEY_SIGNRESPONSE_ID = "SIGNRESPONSE_ID";
    public static final String KEY_RETURN_ERROR = "return-error";

    public DeleteSignWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String stackTrace = null;
        try {
            // A missing input key yields id 0, which is looked up as is.
            int signResponseId = getInputData().getInt(KEY_SIGNRESPONSE_ID, 0);	
			
            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(MyApplication.getAppContext()));
            SignResponse signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signResponseId);
            // Without a positive sign id there is no server copy to address, so the worker goes
            // straight to failure.
            if (signResponse != null && signResponse.getSignId() > 0) {
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
                ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(signResponse.getChecklistResponseId());
                if(checklistResponse != null){
                    int evaluationId = checklistResponse.getEvaluationId();
                    // Evaluation id 0 skips the network call and ends in failure.
                    if(evaluationId != 0) {
                        // The client is built on each run from TenantUrlResolver.getApiUrl(), so
                        // it targets whatever API URL resolves at that moment.
                        FileRestClient fileRestClient = new FileRestClient(TenantUrlResolver.getApiUrl());
                        // The request is addressed by evaluation, item and sign ids; blockingGet
                        // holds this worker thread until the client emits a Throwable or null.
                        Throwable throwable = fileRestClient.deleteSignFileUrl(evaluationId, signResponse.getItemId(), signResponse.getSignId()).blockingGet();
                        // A 404 means the signature is already gone on the server
                        if(throwable == null || (throwable instanceof HttpException && ( ((HttpException)throwable).code() == 404 )  )){

                            // Re-reading after the call means the deleted flag tested is the row's
                            // current state. A row no longer flagged deleted is left as it is, but
                            // the worker still succeeds.
                            signResponse = signResponseBL.getSignResponseFromLocalRepositoryById(signResponseId);
                            if(signResponse != null){
                                if(signResponse.isDeleted()) {
                                    signResponseBL.updateSignResponseDeletedSync(signResponseId, true);
                                }
                            }
                            // The output data echoes the signature response id.
                            return Result.success(new Data.Builder().putInt(KEY_SIGNRESPONSE_ID, signResponseId).build());							
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            stackTrace = ParseErrorsUtils.getStackTraceFromThrowable(e);
        }

        // Called on each failure path, also when stackTrace is null because no exception occurred.
        MiscUtils.saveErrorOnDatabase("DeleteSignWorker", stackTrace, "WORKER - Delete Signature");
        if(stackTrace != null){
            // An exception yields the Result.failure variant with the stack trace; other non-success
            // paths return Result.failure().
            return Result.failure(new Data.Builder().putString(KEY_RETURN_ERROR, stackTrace).build());
        }		
        return Result.failure();
    }
}
