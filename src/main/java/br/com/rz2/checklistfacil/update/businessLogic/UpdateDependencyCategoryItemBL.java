/*
 * Downloads dependency item categories page by page from the tenant's app URL, collects them in
 * memory, and later replaces the local table with them on a worker thread. initUpdateFromCloud
 * resets all state and requests page 1. Each response adds its items, records pagination and
 * reports progress. It then either signals completion, once the number of responses reaches the
 * last page number, or calls getQueueUpdateFromCloud to request more pages up to a parallel limit.
 * Responses are handled on the observeOn scheduler, so the counters change only there.
 * saveToDatabase persists whatever entityInterfaces holds at the moment it runs.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.DependencyItemCategoryBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.repository.local.DependencyItemCategoryLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.PaginateMeta;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateDependencyCategoryItemBL {
    /**
     * Responses and errors are delivered on this scheduler. It is public so callers can replace
     * the main thread, and every counter below is changed from callbacks on it.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    private PaginateMeta paginateMeta;
    private final UpdateCallback updateCallback;

    /**
     * Number of responses needed for completion, taken from the first response's last page; it
     * stays null until that response arrives.
     */
    private Integer answerTotal;
    private int answerCount;

    /**
     * Holds the items from every downloaded page; initUpdateFromCloud replaces it with a new list.
     */
    private List<EntityInterface> entityInterfaces = new ArrayList<>();
    /**
     * Set by the error handler so that getQueueUpdateFromCloud issues no further requests.
     */
    private boolean hasError = false;

    /**
     * Number of requests currently in flight.
     */
    private int queue = 0;
    /**
     * Highest page number already requested, which is not necessarily the last one received.
     */
    private int currentPage = 1;

    public UpdateDependencyCategoryItemBL(UpdateCallback updateCallback) {
        // Permits disk and network work on the constructing thread without StrictMode violations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.updateCallback = updateCallback;
    }

    private void addRestToQueue(int currentPage, int perPage) {
        new UpdateRestClient(TenantUrlResolver.getAppUrl())
                .getDependencyCategoryItems(currentPage, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(response -> {
                    // A null or empty page adds nothing but still counts as one response below.
                    if (response.getDependencyItemCategories() != null && !response.getDependencyItemCategories().isEmpty()) {
                        this.entityInterfaces.addAll(response.getDependencyItemCategories());
                    }

                    queue--;
                    answerCount++;

                    this.paginateMeta = response.getPaginate();

                    // Only the first response fixes the total, so a later page reporting another
                    // last page does not change the completion target.
                    if (answerTotal == null) {
                        answerTotal = this.paginateMeta.getLastPage();
                    }

                    updateCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.progress_download), entityInterfaces.size(), this.paginateMeta.getTotal()));

                    // Example: last page 3 completes when the third response arrives (3 >= 3); a
                    // last page of 0 completes on the very first response.
                    if (answerCount >= answerTotal) {
                        updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.data_completed));
                        updateCallback.onDownloadComplete(true);
                    } else {
                        getQueueUpdateFromCloud();
                    }

                }, error -> {
                    // Each failed request reports failure separately. Requests already in flight
                    // still deliver their responses, but no new ones are started.
                    error.printStackTrace();
                    updateCallback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Replaces the local table with the downloaded list. On an exception it reports failure and
     * returns before any metrics are logged.
     */
    public void backgroundSaveData() {
        long startTime = System.currentTimeMillis();
        try {
            updateCallback.onProgress(MyApplication.getAppContext().getString(R.string.progress_enabled_items));

            DependencyItemCategoryBL dependencyItemCategoryBLLocal = new DependencyItemCategoryBL(new DependencyItemCategoryLocalRepository());
            dependencyItemCategoryBLLocal.truncateAndRepopulate(entityInterfaces);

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
            Integer itemsProcessed = entityInterfaces != null ? entityInterfaces.size() : null;
            Integer itemsExpected = paginateMeta != null ? paginateMeta.getTotal() : null;
            UpdatePersistenceMetrics.log(
                    "dependency_item_categories",
                    itemsProcessed,
                    itemsExpected,
                    System.currentTimeMillis() - startTime);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Fills free parallel slots recursively, one page per call. For example, with a limit of 2:
     * after page 1 arrives (queue 0), it requests pages 2 and 3 and stops when queue reaches 2.
     */
    public void getQueueUpdateFromCloud() {

        if (this.hasError) {
            return;
        }

        // Stops once the last page has been requested, even if its answer is still pending.
        if (this.currentPage == answerTotal) {
            return;
        }

        if (this.queue < Constant.DEFAULT_MAX_PARALLEL_QRCODE) {
            this.queue++;
            this.currentPage++;
            int perPage = 1000;
            this.addRestToQueue(this.currentPage, perPage);
            getQueueUpdateFromCloud();
        }
    }

    /**
     * queue starts at 1 to count the page-1 request issued below.
     */
    public void initUpdateFromCloud() {
        this.currentPage = 1;
        this.queue = 1;
        this.answerTotal = null;
        this.answerCount = 0;
        this.hasError = false;
        this.entityInterfaces = new ArrayList<>();
        this.addRestToQueue(this.currentPage, 1000);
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
}
