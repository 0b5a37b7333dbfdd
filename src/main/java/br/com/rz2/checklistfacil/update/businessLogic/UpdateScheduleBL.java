/*
 * Downloads the schedule list in one request, holds it in memory, then writes it to the local
 * database on a worker thread and registers scheduled notifications. getSchedulesFromCloud must
 * finish before saveToDatabase, because the save reads mUpdateList, the only data the two share.
 * Each step reports through the UpdateCallback: progress strings first, then onDownloadComplete
 * and onSaveDatabase with true on success and false on failure.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.kotlin.managers.ScheduledNotificationManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.SchedulesGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("all")
public class UpdateScheduleBL {
    /**
     * Scheduler on which download results and errors are delivered; it is public so a caller can
     * replace it, and it defaults to the Android main thread.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();
    private UpdateCallback mCallback;

    /**
     * Filled by the download handler and read by the save; items are only appended, and nothing in
     * this class clears the list.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();

    private ExecutorService mExecutorDB;

    // logging is disabled
    public void log(String tag, String message) {}

    private long startTime = 0;

    //constructor
    public UpdateScheduleBL(UpdateCallback callback) {
        // Lets the constructing thread do disk and network work without StrictMode penalties; the
        // policy applies to that thread, not to this object.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mCallback = callback;
    }


    //region 2. Get Data from Backend
    public void getSchedulesFromCloud(){

        startTime = System.currentTimeMillis();

        // Shows the download step as 0 of 1, since schedules arrive in a single request.
        mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.update_step_download), 0, 1));

        UpdateRestClient updateRestClient = new UpdateRestClient();
        // The request runs on the io scheduler and its result is handled on observeOn, so the
        // callbacks below fire on that scheduler's thread.
        updateRestClient.getSchedules()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .observeOn(observeOn)
            .subscribe(schedulesGetResponse -> {
                // Only the schedules inside the response's paginate block are kept, and no further
                // pages are requested.
                mUpdateList.addAll(schedulesGetResponse.getPaginate().getSchedules());
                log("Update", "Schedules -> " + (System.currentTimeMillis() - startTime));
                DateTimeUtil.logDurationFrom(UpdateScheduleBL.class.getSimpleName() + " Schedules", startTime);
                mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_download_complete));
                mCallback.onDownloadComplete(true);
            },throwable -> {
                throwable.printStackTrace();
                mCallback.onDownloadComplete(false);
            });
    }
    //endregion

    //region 3. Save to Database
    public void saveToDatabase(){
        // A fresh single-thread pool is made per call; shutdown right after execute still lets the
        // queued save finish before the thread ends, so the save's callbacks come from that worker
        // thread.
        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(this::backgroundSaveData);
        mExecutorDB.shutdown();
    }


    public void backgroundSaveData() {
        try {
            long databaseStart = System.currentTimeMillis();

            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_db));

            // The stored schedules are replaced wholesale with mUpdateList, using schedule logic
            // wired to checklist response, checklist and unit logic over their local repositories.
            new ScheduleBL(new ScheduleLocalRepository(),
                    new ChecklistResponseBL(new ChecklistResponseLocalRepository(),
                            new ChecklistBL(new ChecklistLocalRepository()),
                            new UnitBL(new UnitLocalRepository()))
                    ).truncateAndRepopulateSchedules(new ChecklistBL(new ChecklistLocalRepository()), mUpdateList, true);

            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_complete));

            // Success is reported as soon as the repopulate returns; metrics and notification
            // setup follow after it.
            mCallback.onSaveDatabase(true);
            try {
                // Metric failures of any kind are swallowed so they cannot alter the save result;
                // no server total is known here, so null is passed.
                UpdatePersistenceMetrics.log(
                        "schedules",
                        mUpdateList != null ? mUpdateList.size() : null,
                        null,
                        System.currentTimeMillis() - databaseStart
                );
            } catch (Throwable ignored) {
            }
            // Let's register notifications
            ScheduledNotificationManager.Companion.setupScheduledNotifications();


        }
        catch (Exception ex)
        {
            // An exception from the repopulate or from any later step ends in
            // onSaveDatabase(false).
            ex.printStackTrace();
            mCallback.onSaveDatabase(false);
        }
    }
    //endregion
}
