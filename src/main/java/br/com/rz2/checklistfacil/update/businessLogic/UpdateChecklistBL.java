/*
 * Runs the checklist sync in phases that a caller starts in turn. initChecklistFromCloud pages the
 * checklists down over RxJava into mUpdateList. saveToDatabase rewrites the local tables from that
 * list on a worker thread, and the file methods hand the same list to a download manager. The page
 * phase keeps its state in plain fields (page counters, in-flight count, latest page metadata,
 * error flag); each answer updates them and then either requests more pages or reports completion.
 * Results go to two UpdateCallback objects, one for the checklist download and save and one for
 * files.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import android.os.StrictMode;

import app.filedownload.DefaultFileDownloader;
import app.filedownload.DefaultFileValidator;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistDepartmentBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistIndexScaleBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistValueBL;
import br.com.rz2.checklistfacil.businessLogic.DependencyBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemFieldBL;
import br.com.rz2.checklistfacil.businessLogic.ItemOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemVideoBL;
import br.com.rz2.checklistfacil.businessLogic.ResponsibleBL;
import br.com.rz2.checklistfacil.businessLogic.SchedulePenalityBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistDepartmentLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistValueLocalRepository;
import br.com.rz2.checklistfacil.repository.local.DependencyLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionMandatoryRepository;
import br.com.rz2.checklistfacil.repository.local.ItemVideoLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductCustomFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SchedulePenalityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.update.utils.UpdatePersistenceMetrics;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.UserPreferences;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tensorflow.OptimizedUpdateFileDownloadManager;
import tensorflow.TensorFlowDownloader;

/**
 * Downloads the checklists in parallel pages into one list, then replaces the checklist, category,
 * item, option and dependency tables with it, and at the end fetches the files they point to.
 */
public class UpdateChecklistBL {

    /**
     * Page results are delivered on this scheduler; the update steps set their own before starting.
     */
    public Scheduler observeOn = AndroidSchedulers.mainThread();

    /**
     * Every checklist downloaded in this run, in arrival order. The update steps read it once the
     * download reports complete.
     */
    public List<EntityInterface> mUpdateList = new ArrayList<>();

    /**
     * Supplies the page size: getChecklist() becomes the perPage of the first request.
     */
    private UserDataPagination mDataPagination;
    /**
     * Receives progress text, the download result and the save result; mCallbackFiles is used only
     * by the file phase.
     */
    private UpdateCallback mCallbackChk;
    private UpdateCallback mCallbackFiles;

    /**
     * Page metadata of the latest answer, replaced on each one; later requests take perPage and
     * lastPage from it, and the save step reads its total.
     */
    private Paginate mPaginate;
    /**
     * Set by a failed page request; once set, getQueueChecklistFromCloud sends no further pages.
     */
    private boolean hasError = false;
    private long startTime = 0;
    /**
     * Page requests in flight: raised before each request and lowered when its answer arrives,
     * which caps parallel requests at Constant.DEFAULT_MAX_PARALLEL_CHECKLIST.
     */
    private int mQueue = 0;
    /**
     * Highest page number requested so far; pages go out in ascending order because it is
     * pre-incremented.
     */
    private int mCurrentPage = 1;
    /**
     * mAnswerCount counts successful answers and mAnswerTotal holds the lastPage of the latest
     * answer; reaching or passing the total ends the download.
     */
    private int mAnswerCount;
    private int mAnswerTotal;

    public UpdateChecklistBL(UserDataPagination dataPagination, UpdateCallback callbackChk, UpdateCallback callbackFiles) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        mDataPagination = dataPagination;
        mCallbackChk = callbackChk;
        mCallbackFiles = callbackFiles;
    }

    /**
     * Starts a fresh download by resetting the counters and the list from any earlier run. Page 1
     * is sent alone because lastPage, and so the number of further requests, is known only from
     * its answer.
     */
    public void initChecklistFromCloud() {
        startTime = System.currentTimeMillis();
        hasError = false;
        mAnswerCount = 0;
        mAnswerTotal = 0;

        mPaginate = new Paginate();
        mPaginate.setNextPage(1);
        mPaginate.setPerPage(mDataPagination.getChecklist());
        mPaginate.setCurrentPage(1);
        mCurrentPage = 1;
        // Counts the first request, sent alone; the others are queued once lastPage is known.
        mQueue = 1;

        mUpdateList = new ArrayList<>();

        addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
    }

    /**
     * Sends one page request on the io scheduler and handles its answer on observeOn. The counters
     * are plain fields, so their updates depend on that callback thread; with the default
     * main-thread scheduler the answers run one at a time.
     */
    private void addRestToQueue(int page, int perPage) {
        new UpdateRestClient().getChecklist(page, perPage)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(observeOn)
                .subscribe(response -> {
                    // A page whose checklist list is null still counts as answered; it just adds
                    // nothing.
                    if (response.getPaginate().getChecklists() != null) {
                        mUpdateList.addAll(response.getPaginate().getChecklists());
                    }
                    mQueue--;
                    mAnswerCount++;
                    // Each answer replaces the metadata, so lastPage and total follow the newest
                    // page. For example, a first answer with lastPage 4 sets mAnswerTotal to 4,
                    // and three more answers are then needed.
                    mPaginate = response.getPaginate();
                    mAnswerTotal = mPaginate.getLastPage();

                    // Progress shows the checklists received so far against the server total,
                    // using the quantity_total format string.
                    mCallbackChk.onProgress(String.format(
                            MyApplication.getAppContext().getString(R.string.quantity_total),
                            mUpdateList.size(),
                            mPaginate.getTotal()));
                    log("Checklist", "Page: " + mPaginate.getCurrentPage());

                    // Completion counts answers, so pages that come back out of order still end the
                    // download once every page has answered.
                    if (mAnswerCount >= mAnswerTotal) {
                        mCallbackChk.onProgress(MyApplication.getAppContext().getString(R.string.data_completed));
                        mCallbackChk.onDownloadComplete(true);
                        DateTimeUtil.logDurationFrom(UpdateChecklistBL.class.getSimpleName() + " Checklist", startTime);
                    } else {
                        // Otherwise the freed slot is refilled; this call keeps requests flowing
                        // after page 1 and after every later answer. If the first answer reports
                        // lastPage 0 or 1, the count is already met and this branch is never
                        // reached.
                        getQueueChecklistFromCloud();
                    }
                }, error -> {
                    error.printStackTrace();
                    mCallbackChk.onDownloadComplete(false);
                    hasError = true;
                });
    }

    /**
     * Fills the free request slots up to the parallel limit, one page each.
     */
    public void getQueueChecklistFromCloud() {
        // After a failure no new pages are started.
        if (hasError) {
            return;
        }
        // When mCurrentPage reaches lastPage, every page has been requested and the outstanding
        // ones only need to answer.
        if (mCurrentPage >= mPaginate.getLastPage()) {
            return;
        }
        // With the pipeline full this returns; the next answer lowers mQueue and calls back in.
        if (mQueue < Constant.DEFAULT_MAX_PARALLEL_CHECKLIST) {
            mQueue++;
            int page = ++mCurrentPage;
            addRestToQueue(page, mPaginate.getPerPage());
            // The recursion fills every free slot in one pass. Suppose the limit were 3 and
            // lastPage 6: after page 1 answers, pages 2, 3 and 4 go out, and each later answer
            // sends one more until page 6, after which the lastPage check stops it.
            getQueueChecklistFromCloud();
        }
    }

    /**
     * execute returns at once, so the save does not block the calling thread; shutdown() still
     * lets the queued task finish before the single thread ends.
     */
    public void saveToDatabase() {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(this::backgroundSaveData);
        executorService.shutdown();
    }

    /**
     * Replaces the checklist tables with the downloaded list: checklists give their categories,
     * categories their items, and items their options; dependencies are rebuilt last.
     */
    public void backgroundSaveData() {
        try {
            long startedAtMillis = System.currentTimeMillis();
            mCallbackChk.onProgress(MyApplication.getAppContext().getString(R.string.starting_save_database_msg));

            CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository());
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            itemBL.setCategoryBL(categoryBL);
            itemBL.setItemFieldBL(new ItemFieldBL(new ItemFieldLocalRepository()));
            itemBL.setItemVideoBL(new ItemVideoBL(new ItemVideoLocalRepository()));
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());
            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository());
            DependencyBL dependencyBL = new DependencyBL(new DependencyLocalRepository());

            List<Category> categories = checklistBL.truncateAndRepopulateChecklists(mUpdateList,
                    new ChecklistValueBL(new ChecklistValueLocalRepository()),
                    new SchedulePenalityBL(new SchedulePenalityLocalRepository()),
                    new ChecklistDepartmentBL(new ChecklistDepartmentLocalRepository()),
                    new ResponsibleBL(new ResponsibleLocalRepository()),
                    new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository()));
            List<Item> items = categoryBL.refresh(categories);
            // items is replaced by what itemBL.refresh returns, and the options are saved against
            // that list, not the one categoryBL produced.
            items = itemBL.refresh(items);
            itemOptionBL.refresh(items, new ItemOptionMandatoryRepository(), new RefundPeriodItemOptionLocalRepository());
            // Dependencies are rebuilt from the downloaded checklist list itself, not from the
            // items produced above.
            dependencyBL.refresh(mUpdateList);

            mCallbackChk.onProgress(MyApplication.getAppContext().getString(R.string.finish_save_database_msg));
            // Success is reported before the metrics are logged.
            mCallbackChk.onSaveDatabase(true);

            // The metrics call has its own try that swallows any Throwable, so a metrics failure
            // after onSaveDatabase(true) cannot reach the outer catch and also report false.
            try {
                // The total is null only when mPaginate was never set, as when
                // initChecklistFromCloud never ran.
                Integer total = (mPaginate != null) ? mPaginate.getTotal() : null;
                UpdatePersistenceMetrics.log("checklists", mUpdateList.size(), total,
                        System.currentTimeMillis() - startedAtMillis);
            } catch (Throwable ignored) {
            }
        } catch (Exception e) {
            // Any exception from a table step ends the save at that step and reports false.
            e.printStackTrace();
            mCallbackChk.onSaveDatabase(false);
        }
    }

    /**
     * Fetches the files of the downloaded checklists one at a time.
     */
    public void getChecklistFilesFromCloud() {
        downloadFiles(Executors.newSingleThreadExecutor());
    }

    /**
     * Fetches the same files as getChecklistFilesFromCloud with eight downloads at a time.
     */
    public void getChecklistFilesFromCloudOptimized() {
        downloadFiles(Executors.newFixedThreadPool(8));
    }

    /**
     * Used by both file methods, which differ only in the executor passed as dispatcher. The
     * manager receives the downloaded list, the files callback, the repositories and the
     * update-files preference.
     */
    private void downloadFiles(ExecutorService dispatcher) {
        mCallbackFiles.onProgress(MyApplication.getAppContext().getString(R.string.step_sync_files));
        try {
            // The category result table is emptied before any file download starts.
            new CategoryResultLocalRepository().truncateTable();
            new OptimizedUpdateFileDownloadManager(
                    mUpdateList, mCallbackFiles, new DefaultFileDownloader(), new DefaultFileValidator(),
                    dispatcher, new TensorFlowDownloader(), new CategoryLocalRepository(),
                    new ProductCustomFieldLocalRepository(), new TensorFlowInfoLocalRepository(),
                    new ChecklistLocalRepository(), UserPreferences.isUpdateFiles()).startDownload();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while truncating or starting the manager reports false on the files
            // callback.
            mCallbackFiles.onDownloadComplete(false);
        }
    }

    /**
     * Progress of the file phase; the subclass reports its own counters here.
     */
    protected void onProgressUpdate(Integer... integers) {
    }

    /**
     * Does nothing; calls to it exist only as log points.
     */
    public void log(String tag, String message) {
    }
}
