/*
 * Sends one locally stored plate license to the server for a checklist response, and marks the
 * plate synced when the server accepts it. doWork loads the plate by the id in the input data and
 * records a start event under the plate's last evaluation id. It then makes a blocking Retrofit
 * call and updates the local row only when the HTTP call succeeds and the body reports success.
 * Every other outcome returns failure without retry. An exception also returns its stack trace in
 * the output data under KEY_RETURN_ERROR.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import synctracking.SyncEventRecorder;
import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import br.com.rz2.checklistfacil.businessLogic.PlateLicenseBL;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.repository.local.PlateLicenseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.PlateSyncRestClient;
import br.com.rz2.checklistfacil.syncnetwork.responses.PlateSyncResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.ParseErrorsUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SyncPlateWorker extends Worker {

    /**
     * Keys shared with whoever enqueues this worker; absent values are read as 0.
     */
    public static final String KEY_PLATE = "PLATE_ID";
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";

    //Para retornar informações de erro do worker
    public static final String KEY_RETURN_ERROR = "return-error";

    public SyncPlateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        int checklistResponseId;
        // Starts at 0 so the catch block still has an evaluation id to record if the plate lookup
        // fails.
        long evaluationId = 0;
        try {

            checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);

            int plateLicenseId = getInputData().getInt(KEY_PLATE, 0);

            PlateLicenseBL plateLicenseBL = new PlateLicenseBL(new PlateLicenseLocalRepository());

            PlateLicense plateLicense = plateLicenseBL.getPlateLicenseByIdFromLocalRepository(plateLicenseId);

            // If the lookup yields null, this dereference throws, and the catch below records the
            // error and returns failure.
            evaluationId = plateLicense.getLastEvaluationId();

            SyncEventRecorder.TrackingEvents.record(
                    evaluationId,
                    SyncEventType.SYNC_PLATE_STARTED,
                    SyncTrigger.WORKER,
                    null, null);

            PlateSyncRestClient plateRestClient = new PlateSyncRestClient();

            // execute() runs the call synchronously on the worker's background thread, so the
            // response is complete before the checks below.
            Response<PlateSyncResponse> response = plateRestClient.syncPlate(plateLicense, checklistResponseId).execute();

            if (response.isSuccessful()) {

                SyncEventRecorder.TrackingEvents.record(
                        evaluationId,
                        SyncEventType.SYNC_PLATE_FINISHED,
                        SyncTrigger.WORKER,
                        response.code(),
                        null);

                PlateSyncResponse plateSyncResponse = response.body();

                // A successful HTTP status alone is not enough. A null body, or a body that does
                // not report success, falls through to failure.
                if (plateSyncResponse != null && plateSyncResponse.isSuccess()) {
                    plateLicenseBL.updatePlateLicenseById(plateLicenseId, true);
                    return Result.success();
                }

            } else {

                // The try-with-resources closes the error body after it has been read as a string.
                try (ResponseBody errorBody = response.errorBody()) {
                    SyncEventRecorder.TrackingEvents.record(
                            evaluationId,
                            SyncEventType.SYNC_PLATE_STARTED,
                            SyncTrigger.WORKER,
                            null,
                            errorBody != null ? errorBody.string() : null);
                }

            }

            return Result.failure();

        } catch (Exception e) {
            e.printStackTrace();

            SyncEventRecorder.TrackingEvents.record(
                    evaluationId,
                    SyncEventType.SYNC_PLATE_STARTED,
                    SyncTrigger.WORKER,
                    null,
                    e.getMessage());

            String stackTrace = ParseErrorsUtils.getStackTraceFromThrowable(e);
            MiscUtils.saveErrorOnDatabase("SyncPlateWorker", stackTrace, "WORKER - Sync Action Plan");

            // When a stack trace was obtained, it is handed back as output data, so whoever
            // observes the work can read the cause of the failure.
            if (stackTrace != null) {
                return Result.failure(
                        new Data.Builder()
                                .putString(KEY_RETURN_ERROR, stackTrace)
                                .build()
                );
            } else {
                return Result.failure();
            }
        }
    }
}
