/*
 * Fetches all regions in one request and replaces the local region table with them.
 * getRegionsFromCloud issues the request and, on success, adds the regions to mUpdateList and
 * reports the download complete; on failure it reports false. saveToDatabase then runs
 * backgroundSaveData on a worker thread, which truncates and refills the table through RegionBL
 * and reports the result through the UpdateCallback.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.RegionBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateRegionsBL {

    /**
     * Public so a caller can replace the scheduler that runs the response handlers; main thread by
     * default.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Created once and never cleared, so each successful fetch adds to whatever earlier fetches
     * collected.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();
    private long startTime = 0;
    private UpdateCallback mCallback;
    private ExecutorService mExecutorDB;

    /**
     * Get data from cloud.
     */
    public void getRegionsFromCloud() {
        startTime = System.currentTimeMillis();
        // Progress starts as 0 of 1 because the whole download is a single request.
        mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.updating_items), 0, 1));

        UpdateRestClient client = new UpdateRestClient();

        // Fetched on the io scheduler and handled on observeOn; there is no paging and no retry.
        client.getRegions()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(success -> {

                    // Regions are read from the response's paginate part even though only one page
                    // is fetched.
                    mUpdateList.addAll(success
                            .getPaginate().getRegions());
                    DateTimeUtil.logDurationFrom(UpdateRegionsBL.class.getSimpleName() + " Regions", startTime);
                    log("Update", "Regions -> " + (System.currentTimeMillis() - startTime));

                    mCallback.onProgress(MyApplication.getAppContext().getString(R.string.updating_saving_data));
                    mCallback.onDownloadComplete(true);

                }, error -> {
                    error.printStackTrace();
                    // Failure is only reported; nothing is retried or reset.
                    mCallback.onDownloadComplete(false);
                });
    }

    public void saveToDatabase() {
        // One single-thread executor per call; shutdown still lets the submitted save run. The
        // method returns at once.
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
     * Runs on the calling thread; refills the region table from mUpdateList and logs metrics only
     * if that succeeds.
     */
    public void backgroundSaveData() {
        // Local variable that hides the field, so only the save is timed.
        long startTime = 0;
        try {
            startTime = System.currentTimeMillis();
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device));
            RegionBL bl = new RegionBL(new RegionLocalRepository());
            bl.truncateAndRepopulateRegions(mUpdateList, mCallback);

            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device_complete));
            mCallback.onSaveDatabase(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception reports false and returns before the metrics.
            mCallback.onSaveDatabase(false);
            return;
        }

        try {
            Integer itemsCount = mUpdateList != null ? mUpdateList.size() : null;
            // The API total is passed as null, because this single request keeps no paging total.
            UpdatePersistenceMetrics.log("regions", itemsCount, null,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignore) {
            // no-op
        }

    }

    public UpdateRegionsBL(UpdateCallback callback) {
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
