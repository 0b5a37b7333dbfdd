/*
 * Downloads refund periods from a paged API and replaces the local refund period data with them.
 * initRefundPeriodsFromCloud requests page 1. Each response adds its items to mUpdateList, adopts
 * the server's paging data, and either reports the download complete once answers reach the last
 * page, or calls getQueueRefundPeriodsFromCloud to request more pages while fewer than
 * Constant.DEFAULT_MAX_PARALLEL_REFUND are in flight. saveToDatabase then runs backgroundSaveData
 * on a worker thread, which refills storage through RefundPeriodBL and reports through the
 * UpdateCallback.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.RefundPeriodBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.RefundPartialResultsLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateRefundPeriodsBL {

    /**
     * Public so a caller can swap the scheduler for responses; all state changes in the handlers
     * happen there, on the main thread by default.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Items from all page responses; init replaces it with a new list, and the save writes it.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();
    /**
     * Set on a failed request, after which no further pages are requested.
     */
    private boolean hasError = false;
    private long startTime = 0;
    private UpdateCallback mCallback;

    /**
     * Requests in flight; raised before each request and lowered when its page response arrives.
     */
    private int mQueue = 0;
    /**
     * Highest page requested so far; each new request asks for the page after it.
     */
    private int mCurrentPage = 1;

    /**
     * Answers received; the download ends when this reaches mAnswerTotal, the latest reported last
     * page.
     */
    private int mAnswerCount;
    private int mAnswerTotal;

    /**
     * Replaced by each response's paging data, so the last page and total reflect the server.
     */
    private Paginate mPaginate;
    private UserDataPagination mDataPagination;
    private ExecutorService mExecutorDB;

    /**
     * Enqueues page requests while the parallel limit allows it and the last page
     * has not been requested yet.
     */
    public void getQueueRefundPeriodsFromCloud() {

        if (hasError) {
            // After an error no further pages are requested
            return;
        }

        // Nothing more to request once the last page has been asked for, for example page 5 of 5.
        if (mCurrentPage == mPaginate.getLastPage()) {
            return;
        }
        // Each recursive call takes one free slot. Example: limit 2, one request in flight → one
        // more page is requested, then the next call finds the queue full.
        if (mQueue < Constant.DEFAULT_MAX_PARALLEL_REFUND) {
            mQueue++;
            addRestToQueue(++mCurrentPage, mPaginate.getPerPage());
            getQueueRefundPeriodsFromCloud();
        }
    }

    /**
     * Add a request to RefundPeriods get by API
     *
     * @param currentPage page number
     * @param perPage     data amount per page
     */
    private void addRestToQueue(int currentPage, int perPage) {
        UpdateRestClient client = new UpdateRestClient();

        // Fetched on the io scheduler and handled on observeOn.
        client.getRefundPeriods(currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(success -> {
                    // A page without a list still counts toward mAnswerCount.
                    if (success
                            .getPaginate().getRefundPeriods() != null) {
                        mUpdateList.addAll(success.getPaginate().getRefundPeriods());
                    }
                    // Remove from queue
                    mQueue--;
                    mAnswerCount++;
                    mPaginate = success.getPaginate();
                    mAnswerTotal = mPaginate.getLastPage();
                    // Progress line: items collected so far against the server's total.
                    mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.updating_items), mUpdateList.size(), mPaginate.getTotal()));

                    log("RefundPeriods", "Page: " + success.getPaginate().getCurrentPage());

                    // Every page from 1 to lastPage is requested once, so lastPage answers mean
                    // all pages have arrived. With lastPage 4 the fourth answer finishes; earlier
                    // answers free a slot and request more pages.
                    if (mAnswerCount >= mAnswerTotal) {
                        mCallback.onProgress(MyApplication.getAppContext().getString(R.string.updating_saving_data));
                        mCallback.onDownloadComplete(true);

                        DateTimeUtil.logDurationFrom(UpdateRefundPeriodsBL.class.getSimpleName() + " RefundPeriods", startTime);
                        log("Update", "RefundPeriods -> " + (System.currentTimeMillis() - startTime));
                    } else {
                        // Start next
                        getQueueRefundPeriodsFromCloud();
                    }

                }, error -> {
                    // Signals failure; hasError stops further page requests.
                    error.printStackTrace();
                    mCallback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Get data from cloud.
     */
    public void initRefundPeriodsFromCloud() {
        // mAnswerCount and hasError are reset here, so a second run on the same instance starts
        // clean.
        startTime = System.currentTimeMillis();
        mAnswerCount = 0;
        hasError = false;

        // A local paging object used only for the first request; its last page is not set, and the
        // first response replaces it.
        mPaginate = new Paginate();
        mPaginate.setNextPage(1);
        // Per-page size for refund data, from the constructor's pagination settings.
        mPaginate.setPerPage(mDataPagination.getRefund());
        mPaginate.setCurrentPage(1);
        mCurrentPage = 1;
        // Accounts for the page-1 request sent below.
        mQueue = 1; // Start with one enqueued item

        mUpdateList = new ArrayList<>();
        // Later pages follow from the success handler once the server's last page is known.
        addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
    }

    public void saveToDatabase() {
        // A fresh one-thread executor on each call; shutdown still lets the queued save finish.
        // Returns at once, and the outcome arrives through onSaveDatabase.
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
     * Synchronous save on the calling thread. It replaces refund data with mUpdateList, then logs
     * metrics only after a successful save.
     */
    public void backgroundSaveData() {

        // Hides the field so the metrics measure only the save duration.
        long startTime = 0;
        try {
            startTime = System.currentTimeMillis();
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device));
            RefundPeriodBL bl = new RefundPeriodBL(new RefundPeriodLocalRepository(), new RefundPartialResultsLocalRepository());
            // Unlike the progress calls around it, no callback is passed here.
            bl.truncateAndRepopulate(mUpdateList);
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.saving_to_device_complete));
            mCallback.onSaveDatabase(true);
        } catch (Exception ex) {
            // On any failure false is reported and metrics are skipped.
            ex.printStackTrace();
            mCallback.onSaveDatabase(false);
            return;
        }

        // Metrics errors, even Throwable, are swallowed so they cannot alter the save result
        // already reported.
        try {
            Integer itemsCount = mUpdateList != null ? mUpdateList.size() : null;
            Integer apiTotal = mPaginate != null ? mPaginate.getTotal() : null;
            UpdatePersistenceMetrics.log("refund_periods", itemsCount, apiTotal,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignore) {
            // no-op
        }

    }

    public UpdateRefundPeriodsBL(UserDataPagination pagination, UpdateCallback callback) {
        // Allows all operations under StrictMode for the whole constructing thread.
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
