/*
 * Downloads the Sienge service list page by page, gathering every page into one in-memory list,
 * then replaces the local table with it on a worker thread. initSiengeServicesFromCloud resets the
 * shared paging state and, if the session has Sienge enabled, requests page 1. Each response
 * handler appends its items and then either reports completion or calls
 * getQueueSiengeServicesFromCloud for the next page. updateList, paginate, currentPage, queue,
 * answerTotal and hasError are shared by these methods and the response handler. saveToDatabase
 * must run after the download completes, since it persists whatever updateList holds.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.SiengeServiceGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("all")
public class UpdateServiceSiengeBL {
    /**
     * Scheduler on which page results and errors are delivered; it is public so a caller can
     * replace it, and it defaults to the Android main thread.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();
    private UpdateCallback callback;

    private List<EntityInterface> updateList = new ArrayList<>();

    /**
     * Set by a failed request; once true, getQueueSiengeServicesFromCloud requests nothing more
     * until init resets it.
     */
    private boolean hasError = false;
    private long startTime = 0;
    /**
     * Counts requests started but not yet answered: init sets it to 1 for page 1, each response
     * lowers it, and each follow-up request raises it.
     */
    private int queue = 0;
    private int answerCount;
    /**
     * Item total reported with the first page, used as the completion target while handling all
     * later pages.
     */
    private int answerTotal;
    /**
     * Number of the page most recently requested; it is raised before each follow-up request is
     * sent.
     */
    private int currentPage = 1;

    /**
     * Paging data from the latest response, or the defaults set by init before any response
     * arrives; it supplies the page size for follow-up requests and the total shown in progress.
     */
    private Paginate paginate;

    // logging is disabled
    public void log(String tag, String message) {}

    //region Background implementation
    private ExecutorService executorService;
    //endregion

    //region 1. Constructor
    public UpdateServiceSiengeBL(UserDataPagination data, UpdateCallback callback) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.callback = callback;
    }
    //endregion

    //region 2. Get Data from Backend
    private void addRestToQueue(int page, int size)
    {
        // Each page uses its own client, pointed at the tenant's app URL.
        UpdateRestClient updateRestClient = new UpdateRestClient(TenantUrlResolver.getAppUrl());
        updateRestClient.getSiengeServices(page, size)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(siengeServiceGetResponse -> {
                    // A null item list adds nothing, but the response still counts as an answer.
                    if(siengeServiceGetResponse.getSiengeServices() != null) {
                        updateList.addAll(siengeServiceGetResponse.getSiengeServices());
                    }
                    queue--;
                    answerCount++;

                    paginate = siengeServiceGetResponse.getPaginate();
                    // currentPage is still 1 only while the first page's response is handled,
                    // because follow-up requests raise it before they are sent, so the total is
                    // read just once.
                    if(currentPage == 1)
                    {
                        answerTotal = paginate.getTotal();
                    }

                    // Progress shows the items gathered so far against the latest page's total,
                    // e.g. 1000 of 2500 after page 1.
                    callback.onProgress(
                            String.format(MyApplication.getAppContext().getString(R.string.update_step_download),
                                    updateList.size(),
                                    paginate.getTotal()
                            )
                    );
                    log("SiengeService","Page: "+ siengeServiceGetResponse.getPaginate().getCurrentPage());
                    // Done when the gathered item count equals the server total, e.g. 2500 items
                    // at 1000 per page finishes after the third page of 500. If a page comes back
                    // short, requests go on to later pages until one comes back empty.
                    if(updateList.size() >= answerTotal
                            || siengeServiceGetResponse.getSiengeServices() == null
                            || siengeServiceGetResponse.getSiengeServices().isEmpty())
                    {
                        callback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_download_complete));
                        callback.onDownloadComplete(true);
                        DateTimeUtil.logDurationFrom(UpdateServiceSiengeBL.class.getSimpleName() + " SiengeService", startTime);
                        log("Update", "SiengeService -> "+(System.currentTimeMillis() - startTime));
                    }
                    else
                    {
                        // Within this class each response starts at most one further request, so
                        // pages are fetched one after another, not in parallel.
                        getQueueSiengeServicesFromCloud();
                    }

                },throwable -> {
                    // A failed page reports download failure and stops further paging; items
                    // already gathered stay in updateList.
                    throwable.printStackTrace();
                    callback.onDownloadComplete(false);
                    hasError = true;
                });
    }

    public void getQueueSiengeServicesFromCloud()
    {
        if(hasError)
            return;

        // A new page is requested only while fewer than DEFAULT_MAX_PARALLEL_UNIT requests are
        // outstanding; when this is called from a response handler, queue is 0 at this point.
        if(queue < Constant.DEFAULT_MAX_PARALLEL_UNIT)
        {
            queue++;
            currentPage = currentPage + 1;
            // The page size comes from the latest paginate, so after page 1 it is the server's
            // per-page value, not the 1000 set in init.
            addRestToQueue(currentPage, paginate.getPerPage());
        }
    }

    //wrapper
    public void initSiengeServicesFromCloud()
    {
        startTime = System.currentTimeMillis();

        // These are the defaults for the first request: page 1 with 1000 items per page.
        paginate = new Paginate();
        paginate.setNextPage(1);
        paginate.setPerPage(1000);
        paginate.setCurrentPage(1);

        currentPage = 1;
        // Counts the page 1 request that is about to be sent.
        queue = 1;
        hasError = false;
        // A new list per run keeps items from an earlier run out of this one; the save reads this
        // field.
        updateList = new ArrayList<>();

        //login validation
        if(SessionRepository.getSession().getSessionSienge() == null || (SessionRepository.getSession().getSessionSienge() != null && !SessionRepository.getSession().getSessionSienge().isEnabled()))
        {
            //nao existe informacoes, nem roda
            callback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_download_complete));
            // Skipping is reported as a successful download, and updateList stays empty for the
            // save.
            callback.onDownloadComplete(true);
            return;
        }

        addRestToQueue(paginate.getNextPage(), paginate.getPerPage());
    }
    //endregion

    //region 3. Save to Database
    public void saveToDatabase(){
        //init background task
        executorService = Executors.newFixedThreadPool(1);
        // A single worker thread runs the save; shutdown after execute lets the queued save finish
        // before the thread ends.
        executorService.execute(this::backgroundSaveData);
        executorService.shutdown();
    }

    public void backgroundSaveData() {
        try {
            long persistenceStart = System.currentTimeMillis();

            callback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_db));

            //save to database
            new SiengeServiceBL(new SiengeServiceLocalRepository()).truncateAndRepopulate(updateList);

            callback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_complete));
            callback.onSaveDatabase(true);
            try {
                // Metric failures are swallowed so they cannot alter the reported save result; the
                // total comes from the last paginate seen.
                UpdatePersistenceMetrics.log(
                        "sienge_services",
                        updateList != null ? updateList.size() : null,
                        paginate != null ? paginate.getTotal() : null,
                        System.currentTimeMillis() - persistenceStart
                );
            } catch (Throwable ignored) {
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A failed truncate and repopulate skips the success callbacks and reports false.
            callback.onSaveDatabase(false);
        }
    }
    //endregion
}
