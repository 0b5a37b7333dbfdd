/*
 * Runs two independent paginated downloads from the tenant's app URL, one for numeric intervals
 * and one for deleted numeric intervals, each with its own page, queue, response-count and error
 * fields. For either stream, the init method resets its state and requests page 1. Each response
 * appends its items and records pagination, then either signals completion when responses reach
 * the first response's last page, or tops up requests to a parallel limit. Both streams report to
 * the same callback, so onDownloadComplete can fire once per stream. backgroundSaveData truncates
 * the local numeric interval table and inserts only the non-deleted list; log has an empty body,
 * so every log call does nothing.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.NumericIntervalBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.NumericIntervalsDeletedGetResponse;
import br.com.rz2.checklistfacil.update.responses.PaginateMeta;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateNumericIntervalBL {
    /**
     * Responses and errors are delivered on this scheduler. It is public so callers can replace
     * the main thread, and all counters are changed from callbacks on it.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    private PaginateMeta paginateMeta;
    private final UpdateCallback updateCallback;
    /**
     * Completion target for the interval stream, taken from the first response's last page; null
     * until then.
     */
    private Integer answerTotal;
    private int answerCount;
    /**
     * Holds every interval page downloaded; replaced by initNumericIntervalsFromCloud and read by
     * backgroundSaveData.
     */
    private List<EntityInterface> numericIntervalList = new ArrayList<>();
    /**
     * Set by the interval error handler so that no more interval pages are requested.
     */
    private boolean hasError = false;
    /**
     * Start of the interval download, used for the duration logs.
     */
    private long startTime = 0;
    /**
     * Interval requests currently in flight.
     */
    private int queue = 0;
    /**
     * Highest interval page requested so far.
     */
    private int currentPage = 1;

    /**
     * Pagination from the latest deleted-interval response;
     * getQueueNumericIntervalsDeletedFromCloud reads its per-page size.
     */
    private PaginateMeta paginateDeleted;
    /**
     * Completion target for the deleted stream, fixed by its first response.
     */
    private Integer answerTotalDeleted;
    private int answerCountDeleted;
    private List<NumericIntervalsDeletedGetResponse.NumericIntervalDeleted> numericIntervalDeletedList = new ArrayList<>();
    /**
     * Set by the deleted-stream error handler so that no more deleted pages are requested.
     */
    private boolean hasErrorDeleted = false;
    private long startTimeDeleted = 0;
    private int queueDeleted = 0;
    private int currentPageDeleted = 1;

    public UpdateNumericIntervalBL(UserDataPagination userDataPagination, UpdateCallback updateCallback) {
        // Permits disk and network work on the constructing thread without StrictMode violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.updateCallback = updateCallback;
    }

    private void addNumericIntervalsDeletedRestToQueue(int currentPage, int perPage) {
        new UpdateRestClient(TenantUrlResolver.getAppUrl())
                .getNumericIntervalsDeleted(currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(response -> {
                    // A null page adds nothing but still counts as one response.
                    if (response.getNumericIntervalDeletedList() != null) {
                        this.numericIntervalDeletedList.addAll(response.getNumericIntervalDeletedList());
                    }
                    this.queueDeleted--;
                    this.answerCountDeleted++;
                    this.paginateDeleted = response.getPaginateMeta();
                    // Only the first deleted response sets the target, so later pages cannot move
                    // it.
                    if (this.answerTotalDeleted == null) {
                        this.answerTotalDeleted = this.paginateDeleted.getLastPage();
                    }
                    log("NumericInterval Deleted", "Page: " + response.getPaginateMeta().getCurrentPage());
                    // Example: last page 2 completes on the second deleted response; a last page
                    // of 0 completes on the first.
                    if (this.answerCountDeleted >= this.answerTotalDeleted) {
                        updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.data_completed));
                        updateCallback.onDownloadComplete(true);
                        DateTimeUtil.logDurationFrom(UpdateUnitBL.class.getSimpleName(), this.startTimeDeleted);
                        long t = System.currentTimeMillis();
                        long time = t - this.startTimeDeleted;
                        log("Update", "NumericInterval Deleted -> " + time);
                    } else {
                        // Not finished yet, so more deleted pages are requested if slots are free.
                        getQueueNumericIntervalsDeletedFromCloud();
                    }
                }, error -> {
                    error.printStackTrace();
                    // Each failed deleted request reports failure on its own, separately from the
                    // interval stream.
                    updateCallback.onDownloadComplete(false);
                    this.hasErrorDeleted = true;
                });
    }

    private void addRestToQueue(int currentPage, int perPage) {
        new UpdateRestClient(TenantUrlResolver.getAppUrl())
                .getNumericIntervals(currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(response -> {
                    // A null page adds nothing but is still counted, so completion is reached
                    // anyway.
                    if (response.getNumericIntervals() != null) {
                        this.numericIntervalList.addAll(response.getNumericIntervals());
                    }
                    this.queue--;
                    this.answerCount++;
                    this.paginateMeta = response.getPaginateMeta();
                    // Only the first response fixes the total, so a later page reporting another
                    // last page does not change the completion target.
                    if (this.answerTotal == null)
                        this.answerTotal = this.paginateMeta.getLastPage();
                    // Progress shows items collected so far against the latest reported grand
                    // total.
                    updateCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.progress_download), this.numericIntervalList.size(), this.paginateMeta.getTotal()));
                    log("NumericInterval", "Page: " + response.getPaginateMeta().getCurrentPage());

                    // Example: last page 3 completes on the third response (3 >= 3); a last page
                    // of 0 completes on the first.
                    if (this.answerCount >= this.answerTotal) {
                        DateTimeUtil.logDurationFrom(UpdateUnitBL.class.getSimpleName(), this.startTime);
                        long t = System.currentTimeMillis();
                        long time = t - this.startTime;

                        log("Update", "NumericInterval -> " + time);
                        updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.data_completed));
                        updateCallback.onDownloadComplete(true);
                    } else {
                        getQueueNumericIntervalsFromCloud();
                    }

                }, error -> {
                    error.printStackTrace();
                    // Reports failure once per failed request; requests already in flight still
                    // deliver their responses.
                    updateCallback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Fills free parallel slots recursively for the interval stream, one page per call, until the
     * last page has been requested or the limit is reached.
     */
    private void getQueueNumericIntervalsFromCloud() {
        if (this.hasError) {
            return;
        }

        // Stops once the last page has been requested; responses still pending finish the
        // download.
        if (this.currentPage == this.answerTotal) {
            return;
        }

        if (this.queue < Constant.DEFAULT_MAX_PARALLEL_UNIT) {
            this.queue++;
            this.currentPage++;
            // Matches the 1000 items per page of the first request.
            int perPage = 1000;
            this.addRestToQueue(this.currentPage, perPage);
            getQueueNumericIntervalsFromCloud();
        }
    }

    /**
     * Fills free slots for the deleted stream in the same way as the interval stream.
     */
    private void getQueueNumericIntervalsDeletedFromCloud() {
        if (this.hasErrorDeleted) {
            return;
        }

        if (this.currentPageDeleted == this.answerTotalDeleted) {
            return;
        }

        if (this.queueDeleted < Constant.DEFAULT_MAX_PARALLEL_UNIT) {
            this.queueDeleted++;
            this.currentPageDeleted++;
            // Later pages use the per-page size reported by the latest response rather than the
            // 100 sent with page 1.
            this.addNumericIntervalsDeletedRestToQueue(this.currentPageDeleted, this.paginateDeleted.getPerPage());
            getQueueNumericIntervalsDeletedFromCloud();
        }
    }

    /**
     * Clears the local table and then inserts the downloaded intervals. Any exception reports
     * failure and returns before metrics are logged.
     */
    public void backgroundSaveData() {
        long startTime = System.currentTimeMillis();
        try {
            updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.progress_enabled_items));
            NumericIntervalBL numericIntervalBL = new NumericIntervalBL(new NumericIntervalLocalRepository());
            // The table is truncated before inserting, so the local data ends up exactly equal to
            // the downloaded list.
            numericIntervalBL.getLocalRepository().truncateTable();
            numericIntervalBL.addNumericIntervals(this.numericIntervalList);
            updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.progress_calculating));
            updateCallback.onSaveDatabase(true);

        } catch (Exception e) {
            e.printStackTrace();
            updateCallback.onSaveDatabase(false);
            return;
        }
        // Metrics are logged only after a successful save, and any Throwable is swallowed so that
        // logging cannot change the outcome.
        try {
            Integer itemsProcessed = this.numericIntervalList != null ? this.numericIntervalList.size() : null;
            Integer itemsExpected = this.paginateMeta != null ? this.paginateMeta.getTotal() : null;
            UpdatePersistenceMetrics.log(
                    "numeric_intervals",
                    itemsProcessed,
                    itemsExpected,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resets every interval counter so a fresh download can start; queue 1 counts the page-1
     * request issued below.
     */
    public void initNumericIntervalsFromCloud() {
        this.startTime = System.currentTimeMillis();
        this.currentPage = 1;
        this.queue = 1;
        this.answerCount = 0;
        this.answerTotal = null;
        this.hasError = false;
        this.numericIntervalList = new ArrayList<>();
        this.addRestToQueue(this.currentPage, 1000);
    }

    /**
     * queueDeleted 1 counts the page-1 request below. Page 1 asks for 100 items, and later pages
     * take their size from that response's pagination.
     */
    public void initNumericIntervalsDeletedFromCloud() {
        this.startTimeDeleted = System.currentTimeMillis();
        this.currentPageDeleted = 1;
        this.queueDeleted = 1;
        this.numericIntervalDeletedList = new ArrayList<>();
        this.addNumericIntervalsDeletedRestToQueue(this.currentPageDeleted, 100);
    }

    /**
     * A single-thread executor runs the save. shutdown lets the queued task finish and then ends
     * the thread, so this method returns immediately.
     */
    public void saveToDatabase() {
        ExecutorService es = Executors.newFixedThreadPool(1);
        es.execute(this::backgroundSaveData);
        es.shutdown();
    }

    public void log(String tag, String message) {
    }
}
