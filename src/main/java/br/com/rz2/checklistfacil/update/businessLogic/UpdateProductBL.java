/*
 * Downloads products page by page in parallel and writes each page to the local database as soon
 * as it arrives, so saveToDatabase only reports progress. Before starting, unless a forced product
 * update is set, it reads the local category list and last update time. If there are no
 * categories, it reports success and requests nothing. A forced update instead truncates the local
 * product table. initProductFromCloud and initProductFromCloudAsync set up the same first request;
 * the async one also returns whether it was issued. After each response, getQueueProductFromCloud
 * uses the latest response's last page and per-page size to request further pages, up to a
 * parallel limit.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.ProductCategoryBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.ProductCategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UpdateProductBL {

    /**
     * Responses and errors are delivered on this scheduler, and every counter below is changed
     * from callbacks on it. It is public so callers can replace the main thread.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Pagination from the latest response; init methods seed it with page 1 and 1000 per page
     * before the first request.
     */
    private Paginate mPaginate;
    private UpdateCallback mCallback;
    /**
     * Receives the fixed per-page value of 1000 on each init.
     */
    private UserDataPagination mDataPagination;

    /**
     * Temporary holder for one page, cleared right after that page is inserted.
     */
    private List<EntityInterface> mUpdateList = new ArrayList<>();

    /**
     * Overwritten by every response with that response's last page.
     */
    private int mAnswerTotal;
    private int mAnswerCount;

    /**
     * Sent with each request. On a forced update it keeps its previous value, which is 0 on a new
     * instance.
     */
    private long mLastUpdate;
    private boolean hasError = false;
    private long startTime = 0;

    /**
     * Category list sent with each request. On a forced update it stays at its previous value,
     * which is empty on a new instance.
     */
    private String mCategoryList = "";
    private int mQueue = 0;
    private int mCurrentPage = 1;
    /**
     * Running count of products received, used for progress and metrics.
     */
    private int totalDownloaded = 0;
    /**
     * Grand total reported by the server; it is updated only when the reported value is positive.
     */
    private int totalExpected = 0;

    public UpdateProductBL(UserDataPagination userDataPagination,
                           UpdateCallback updateCallback) {

        // Permits disk and network work on the constructing thread, which the init methods need
        // for their database reads.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mCallback = updateCallback;
        mDataPagination = userDataPagination;
    }

    private void addRestToQueue(int currentPage, int perPage) {
        new UpdateRestClient()
                .getProducts(currentPage, perPage, mLastUpdate, mCategoryList)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(response -> {
                    // A null product list skips the save, but the response is still counted below.
                    if (response.getPaginate().getProducts() != null) {
                        int pageItems = response.getPaginate().getProducts().size();
                        this.mUpdateList.addAll(response.getPaginate().getProducts());
                        totalDownloaded += pageItems;
                        // Each page is saved as soon as it arrives.
                        new ProductBL(new ProductLocalRepository(), new ProductCustomFieldLocalRepository(), new ProductCategoryBL(new ProductCategoryLocalRepository()))
                                .insertOrReplace(mUpdateList);
                        // Clearing keeps only the current page in the list, so each insert writes
                        // one page.
                        mUpdateList.clear();
                    }
                    mQueue--;
                    mAnswerCount++;
                    this.mPaginate = response.getPaginate();
                    // Keeping the last positive total stops a later page that reports 0 from
                    // resetting the displayed total.
                    if (this.mPaginate != null && this.mPaginate.getTotal() > 0) {
                        totalExpected = this.mPaginate.getTotal();
                    }
                    this.mAnswerTotal = this.mPaginate.getLastPage();
                    // Example: after two full pages with a reported total of 2500, this shows 2000
                    // of 2500.
                    mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.progress_download), totalDownloaded, totalExpected > 0 ? totalExpected : mPaginate.getTotal()));

                    log("Products ", "Page: " + response.getPaginate().getCurrentPage());

                    // A last page of 0 (no products) counts as done once the first answer arrives.
                    if (mAnswerCount >= mAnswerTotal) {

                        mCallback.onProgress(MyApplication.getAppContext().getString(R.string.data_completed));
                        mCallback.onDownloadComplete(true);

                        DateTimeUtil.logDurationFrom(UpdateProductBL.class.getSimpleName() + " Products", startTime);

                        long endTime = System.currentTimeMillis();
                        long totalTime = endTime - startTime;
                        log("Update", "Products -> " + totalTime);
                        try {
                            long durationMs = System.currentTimeMillis() - startTime;
                            Integer processed = totalDownloaded;
                            // Expected falls back to the latest page's total, or 0 when no
                            // pagination is known.
                            int expected = totalExpected > 0 ? totalExpected : (mPaginate != null ? mPaginate.getTotal() : 0);
                            UpdatePersistenceMetrics.log("products", processed, expected, durationMs);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        getQueueProductFromCloud();
                    }
                }, error -> {
                    // Reports failure once per failed request; requests already in flight still
                    // deliver their responses.
                    error.printStackTrace();
                    mCallback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Recursively fills free parallel slots, one page per call, stopping at the last page or at
     * the limit.
     */
    public void getQueueProductFromCloud() {
        if (this.hasError) {
            return;
        }
        // Uses the latest response's last page, so a last page of 0 or 1 issues no further
        // requests.
        if (mCurrentPage >= this.mPaginate.getLastPage()) {
            return;
        }
        if (this.mQueue < Constant.DEFAULT_MAX_PARALLEL_PRODUCT) {
            this.mQueue++;
            this.mCurrentPage++;
            // Later pages use the per-page size from the latest response's pagination.
            this.addRestToQueue(this.mCurrentPage, this.mPaginate.getPerPage());
            this.getQueueProductFromCloud();
        }
    }

    /**
     * Returns without requesting anything when there are no categories or a database error occurs;
     * otherwise it resets paging and requests page 1.
     */
    public void initProductFromCloud() {

        startTime = System.currentTimeMillis();
        try {
            ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
            ProductBL productBL = new ProductBL(new ProductLocalRepository());

            // On a normal update, the requests are limited by the local categories and last update
            // time.
            if (!UserPreferences.isForceUpdateProduct()) {
                mCategoryList = productCategoryBL.getAllProductCategoryList();
                mLastUpdate = productCategoryBL.getLastUpdateTime();
                if (mCategoryList == null || mCategoryList.isEmpty()) {
                    mCallback.onDownloadComplete(true);
                    return;
                }
            } else {
                // A forced update clears all local products before downloading.
                productBL.getLocalReposiotory().truncateTable();
            }

        } catch (SQLException e) {
            e.printStackTrace();
            mCallback.onDownloadComplete(false);
            return;
        }

        this.mPaginate = new Paginate();
        this.mPaginate.setNextPage(1);
        // Always uses 1000 per page and writes it back into the shared pagination settings.
        mDataPagination.setProduct(1000);
        this.mPaginate.setPerPage(mDataPagination.getProduct());
        this.mPaginate.setCurrentPage(1);
        this.mCurrentPage = 1;
        // mQueue starts at 1 to count the page-1 request below.
        this.mQueue = 1;

        this.mUpdateList = new ArrayList<>();

        addRestToQueue(this.mPaginate.getNextPage(), this.mPaginate.getPerPage());
    }

    /**
     * Same setup as initProductFromCloud. It returns false when nothing was requested (no
     * categories or a database error) and true once the first request has been issued.
     */
    public boolean initProductFromCloudAsync() {

        startTime = System.currentTimeMillis();
        try {
            ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
            ProductBL productBL = new ProductBL(new ProductLocalRepository());

            if (!UserPreferences.isForceUpdateProduct()) {
                mCategoryList = productCategoryBL.getAllProductCategoryList();
                mLastUpdate = productCategoryBL.getLastUpdateTime();
                if (mCategoryList == null || mCategoryList.isEmpty()) {
                    mCallback.onDownloadComplete(true);
                    return false;
                }
            } else {
                productBL.getLocalReposiotory().truncateTable();
            }

        } catch (SQLException e) {
            e.printStackTrace();
            mCallback.onDownloadComplete(false);
            return false;
        }

        this.mPaginate = new Paginate();
        this.mPaginate.setNextPage(1);
        mDataPagination.setProduct(1000);
        this.mPaginate.setPerPage(mDataPagination.getProduct());
        this.mPaginate.setCurrentPage(1);
        this.mCurrentPage = 1;
        this.mQueue = 1;

        this.mUpdateList = new ArrayList<>();

        addRestToQueue(this.mPaginate.getNextPage(), this.mPaginate.getPerPage());
        return true;
    }

    /**
     * Pages are already stored as they arrive, so this only reports progress and success.
     */
    public void saveToDatabase() {
        mCallback.onProgress(MyApplication.getAppContext().getString(R.string.progress_calculating));
        mCallback.onSaveDatabase(true);
    }

    public void log(String title, String message) {
    }
}
