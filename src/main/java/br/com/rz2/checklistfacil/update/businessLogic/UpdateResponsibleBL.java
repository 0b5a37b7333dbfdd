/*
 * Fetches all responsibles in one request and replaces their local table. getResponsiblesFromCloud
 * adds the returned list to mUpdateList and reports the download complete, or reports false on
 * error. saveToDatabase then runs backgroundSaveData on a worker thread, which truncates and
 * refills the table through ResponsibleBL and reports the outcome through the UpdateCallback.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ResponsibleBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateResponsibleBL {

    /**
     * Public so the scheduler that runs the response handlers can be replaced; main thread by
     * default.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Never cleared or recreated, so each successful fetch adds to the items collected before.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();
    private long startTime = 0;
    private UpdateCallback mCallback;
    private ExecutorService mExecutorDB;

    /**
     * Get data from cloud.
     */
    public void getResponsiblesFromCloud() {
        startTime = System.currentTimeMillis();
        // Progress starts at 0 of 1 for this single request.
        mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.updating_items), 0, 1));

        UpdateRestClient client = new UpdateRestClient();

        // One unpaged request, run on the io scheduler and handled on observeOn.
        client.getResponsibles()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(success -> {

                    // The list is read directly from the response, not from a paginate part.
                    mUpdateList.addAll(success.getResponsibles());
                    log("Update", "Responsible -> " + (System.currentTimeMillis() - startTime));
                    DateTimeUtil.logDurationFrom(UpdateResponsibleBL.class.getSimpleName() + " Responsible", startTime);

                    mCallback.onProgress(MyApplication.getAppContext().getString(R.string.updating_saving_data));
                    mCallback.onDownloadComplete(true);

                }, error -> {
                    error.printStackTrace();
                    // Only reports failure; no state changes here.
                    mCallback.onDownloadComplete(false);
                });
    }

    public void saveToDatabase() {
        // Creates a new one-thread executor per call and shuts it down after submitting; the save
        // still runs. The outcome arrives only through onSaveDatabase.
        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(new Runnable() {
            @Override
            public void run() {
                backgroundSaveData();
            }
        });
        mExecutorDB.shutdown();
    }

    /**
     * Runs on the calling thread; replaces the responsible table with mUpdateList, then logs
     * metrics after a successful save.
     */
    public void backgroundSaveData() {
        // Hides the field so only the save duration is measured.
        long startTime = 0;
        try {
            startTime = System.currentTimeMillis();
            // No saving_to_device progress message is sent before this step; only the completion
            // message follows it.
            ResponsibleBL businessLogic = new ResponsibleBL(new ResponsibleLocalRepository());
            businessLogic.truncateAndRepopulate(mUpdateList, mCallback);
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device_complete));
            mCallback.onSaveDatabase(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception reports false and skips the metrics.
            mCallback.onSaveDatabase(false);
            return;
        }

        // Metrics failures, even Throwable, are ignored, so they cannot change the save result
        // already reported.
        try {
            Integer itemsCount = mUpdateList != null ? mUpdateList.size() : null;
            // The API total is null because the response keeps no paging total here.
            UpdatePersistenceMetrics.log("responsibles", itemsCount, null,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignore) {
            // no-op
        }

    }

    public UpdateResponsibleBL(UpdateCallback callback) {

        // Allows all operations under StrictMode for the constructing thread, not just this
        // object.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mCallback = callback;
    }

    //region LOG

    public void log(String type, String text) {
    }

    //endregion

}
