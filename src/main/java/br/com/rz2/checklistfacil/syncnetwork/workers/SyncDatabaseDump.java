/*
 * Asks the server to accept a dump of the local database, then, if enabled, starts the daily hard
 * delete of old checklists. The work is skipped with success when daily logs are off or sync is
 * blocked. It does nothing and fails when no session is logged in. Started, finished and failed
 * events are recorded around the blocking request. Only the skip cases, or an HTTP success whose
 * body reports success, end as Result.success().
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;
import android.os.StrictMode;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.services.DeleteChecklistLocalService;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.clients.FileRestClient;
import br.com.rz2.checklistfacil.update.responses.DefaultResponse;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import synctracking.SyncEventRecorder;

import validation.brazil.DateFormatsKt;

public class SyncDatabaseDump extends Worker {
    public SyncDatabaseDump(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

            boolean isDailyLogActive = MyApplication.sendDailyLog();
            // A disabled feature or a blocked sync counts as success rather than failure.
            if (!isDailyLogActive) return Result.success();
            boolean syncIsBlocked = MyApplication.blockSync();
            if (syncIsBlocked) return Result.success();
            // Without a logged-in session, nothing is sent and the method ends with the failure at
            // the bottom.
            if (SessionRepository.getActiveSession().isLogged()) {
                SyncEventRecorder.TrackingEvents.record(
                        0,
                        SyncEventType.SYNC_DATABASE_DUMP_STARTED,
                        SyncTrigger.WORKER,
                        null,
                        null);
                // The base URL comes from TenantUrlResolver, and the sendDailyLogWithMedias
                // setting decides whether media are included in the dump.
                Call<DefaultResponse> request =
                        new FileRestClient(TenantUrlResolver.getApiUrl()).syncDumpAll(MyApplication.sendDailyLogWithMedias());
                retrofit2.Response<DefaultResponse> response = request.execute();

                if (response.isSuccessful()) {
                    SyncEventRecorder.TrackingEvents.record(
                            0,
                            SyncEventType.SYNC_DATABASE_DUMP_FINISHED,
                            SyncTrigger.WORKER,
                            null,
                            null);
                    DefaultResponse syncResponse = response.body();
                    // An HTTP success whose body is null or reports no success still ends in
                    // failure, although the finished event was already recorded.
                    if (syncResponse != null && syncResponse.isSuccess()) {

                        if (MyApplication.hardDelete()) {
                            // The stored date limits the hard delete to once per calendar day:
                            // with no date, or a date from yesterday, the service starts and
                            // today's date is stored; a second run today skips it.
                            Date date = Preferences.getDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE);

                            if (date == null || !DateFormatsKt.isToday(date)) {
                                DeleteChecklistLocalService.startHardDeleteOldChecklists();
                                Preferences.setDatePreference(Preferences.KEY_HARD_DELETE_CHECKLISTS_DATE, new Date());
                            }
                        }

                        return Result.success();
                    }
                } else {
                    // The error body is read into a string for the failed event, and
                    // try-with-resources closes it afterwards.
                    try (ResponseBody responseBody = response.errorBody()) {
                        SyncEventRecorder.TrackingEvents.record(
                                0,
                                SyncEventType.SYNC_DATABASE_DUMP_FAILED,
                                SyncTrigger.WORKER,
                                response.code(),
                                responseBody != null ? responseBody.string() : null);
                    }
                }
            }
        } catch (Exception e) {
            // An exception records a failed event with no status code or body before the method
            // returns a failure.
            SyncEventRecorder.TrackingEvents.record(
                    0,
                    SyncEventType.SYNC_DATABASE_DUMP_FAILED,
                    SyncTrigger.WORKER,
                    null,
                    null);
            e.printStackTrace();
        }
        return Result.failure();
    }

}
