/*
 * Downloads QR-code unit checklist entries from a paged API and replaces the local copy with them.
 * initUpdateQrcodeUnitFromCloud resets the state and requests page 1. Each response adds its items
 * to mUpdateList, takes the response's paging data, and then either reports the download complete
 * or calls getQueueUpdateQrcodeUnitFromCloud to request further pages up to a parallel limit.
 * After that the caller runs saveToDatabase, which truncates and refills the local table on a
 * worker thread and reports the result through the same UpdateCallback.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.QrcodeUnitChecklistBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.QrcodeUnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateQrcodeUnitChecklistBL {

    /**
     * Public so a caller can swap the scheduler that delivers responses; every change
     * addRestToQueue makes to the fields below runs on it, by default the Android main thread.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Collects items from every page response; init replaces it with a new list, and
     * backgroundSaveData saves it.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();
    /**
     * Set by the error handler; while true, getQueueUpdateQrcodeUnitFromCloud requests no more
     * pages.
     */
    private boolean hasError = false;
    private long startTime = 0;
    private UpdateCallback mCallback;

    /**
     * Requests in flight: raised before each request and lowered when a page response arrives.
     */
    private int mQueue = 0;
    /**
     * Highest page number requested so far; the next request uses this value plus one.
     */
    private int mCurrentPage = 1;

    /**
     * Responses received, compared with mAnswerTotal, which is the last page number from the
     * latest response.
     */
    private int mAnswerCount;
    private int mAnswerTotal;

    /**
     * Built locally by init, then replaced by each response's paging data, so its last page and
     * total come from the server.
     */
    private Paginate mPaginate;
    private UserDataPagination mDataPagination;
    private ExecutorService mExecutorDB;

    /**
     * Enqueues page requests while the parallel limit allows it and the last page
     * has not been requested yet.
     */
    public void getQueueUpdateQrcodeUnitFromCloud() {

        if (hasError) {
            // After an error no further pages are requested
            return;
        }

        // Stops once the highest requested page is the last one, for example page 3 of 3.
        if (mCurrentPage == mPaginate.getLastPage()) {
            return;
        }
        // Fills the free request slots by recursion. Example: with a limit of 3 and nothing in
        // flight, pages 2, 3 and 4 are requested, unless the last page is reached first.
        if (mQueue < Constant.DEFAULT_MAX_PARALLEL_QRCODE) {
            mQueue++;
            addRestToQueue(++mCurrentPage, mPaginate.getPerPage());
            getQueueUpdateQrcodeUnitFromCloud();
        }
    }

    /**
     * Add a request to QrcodeUnitChecklist get by API
     *
     * @param currentPage page number
     * @param perPage     data amount per page
     */
    private void addRestToQueue(int currentPage, int perPage) {
        UpdateRestClient client = new UpdateRestClient();

        // The request runs on the io scheduler, and both handlers run on observeOn.
        client.getQrcodesUnitChecklist(currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(success -> {
                    // A page with a null list still counts as an answer below.
                    if (success
                            .getPaginate().getQrcodeUnitChecklist() != null) {
                        mUpdateList.addAll(success.getPaginate().getQrcodeUnitChecklist());
                    }
                    // Remove from queue
                    mQueue--;
                    mAnswerCount++;
                    mPaginate = success.getPaginate();
                    mAnswerTotal = mPaginate.getLastPage();
                    // Shows items collected so far against the total the server reports.
                    mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.updating_items), mUpdateList.size(), mPaginate.getTotal()));

                    log("UpdateQrcodeUnit", "Page: " + success.getPaginate().getCurrentPage());

                    // Pages 1 to lastPage are each requested once, so with lastPage 3 the third
                    // answer ends the download. Earlier answers free a slot and request more
                    // pages.
                    if (mAnswerCount >= mAnswerTotal) {
                        mCallback.onProgress(MyApplication.getAppContext().getString(R.string.updating_saving_data));
                        mCallback.onDownloadComplete(true);

                        DateTimeUtil.logDurationFrom(UpdateQrcodeUnitChecklistBL.class.getSimpleName() + " UpdateQrcodeUnit", startTime);
                        log("Update", "UpdateQrcodeUnit -> " + (System.currentTimeMillis() - startTime));

                    } else {
                        // Start next
                        getQueueUpdateQrcodeUnitFromCloud();
                    }

                }, error -> {
                    // Reports failure and sets hasError, so later responses request no new pages.
                    error.printStackTrace();
                    mCallback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Get data from cloud.
     */
    public void initUpdateQrcodeUnitFromCloud() {
        // Resets every counter, the error flag and the list, so the instance can run again.
        startTime = System.currentTimeMillis();
        mAnswerCount = 0;
        hasError = false;

        // Last page is not set on this object; the first response replaces it before
        // getQueueUpdateQrcodeUnitFromCloud reads that value.
        mPaginate = new Paginate();
        mPaginate.setNextPage(1);
        // Page size comes from the pagination settings given to the constructor.
        mPaginate.setPerPage(mDataPagination.getQrcode());
        mPaginate.setCurrentPage(1);
        mCurrentPage = 1;
        // Counts the page-1 request made below.
        mQueue = 1; // Start with one enqueued item

        mUpdateList = new ArrayList<>();
        // Only page 1 is requested here; later pages are requested from its success handler, once
        // the last page is known.
        addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
    }

    public void saveToDatabase() {
        // Uses a new single-thread executor on each call. shutdown still lets the submitted task
        // finish, and the call returns at once; the result comes only through onSaveDatabase.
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
     * Runs on the calling thread. It replaces the local QR-code unit checklist data with
     * mUpdateList, then logs metrics, but only if the save succeeded.
     */
    public void backgroundSaveData() {

        // Local variable that hides the field, so the metrics time only the save.
        long startTime = 0;
        try {
            startTime = System.currentTimeMillis();
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device));
            QrcodeUnitChecklistBL bl = new QrcodeUnitChecklistBL(new QrcodeUnitChecklistLocalRepository());
            bl.truncateAndRepopulate(mUpdateList, mCallback);

            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device_complete));
            mCallback.onSaveDatabase(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            mCallback.onSaveDatabase(false);
            return;
        }

        // Separate try that catches Throwable, so a metrics failure cannot change the save result
        // already reported.
        try {
            Integer itemsCount = mUpdateList != null ? mUpdateList.size() : null;
            Integer apiTotal = mPaginate != null ? mPaginate.getTotal() : null;
            UpdatePersistenceMetrics.log("qrcode_unit_checklist", itemsCount, apiTotal,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignore) {
            // no-op
        }

    }

    public UpdateQrcodeUnitChecklistBL(UserDataPagination pagination, UpdateCallback callback) {
        // Allows all operations under StrictMode for the constructing thread as a whole, not only
        // for this object.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mDataPagination = pagination;
        mCallback = callback;
    }

    //region LOG

    public void log(String type, String text) {
    }

    //endregion

}
