/*
 * Drives a paged download through a Paginate built by initUpdateQrcodeUnitFromCloud, plus a save
 * step that reports progress to an UpdateCallback from a background thread.
 * initUpdateQrcodeUnitFromCloud must run first: it creates mPaginate, resets the page counter and
 * the queue count to 1, and requests page 1. getQueueUpdateQrcodeUnitFromCloud then requests
 * further pages while the queue count stays below the parallel limit.
 */
package br.com.rz2.checklistfacil.dashboards.businessLogic;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.entity.UserDash;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.UserDataPagination;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateUserBL {
    private UserDataPagination mDataPagination;
    private UpdateCallback mCallback;
    private Paginate mPaginate;
    private List<UserDash> mUpdateList = new ArrayList<>();
    private ExecutorService mExecutorDB;
    private int mAnswerTotal;
    private long startTime = 0;
    private int mAnswerCount;
    private boolean hasError = false;
    private int mQueue = 0;
    private int mCurrentPage = 1;

    public UpdateUserBL(UserDataPagination dataPagination, UpdateCallback callback) {
        // Allows disk and network work on the thread that builds this object, for that whole
        // thread, not only inside this class.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.mDataPagination = dataPagination;
        this.mCallback = callback;
    }

    public void log(String header, String message) {
    }

    private void addRestToQueue(final int currentPage, final int perPage) {
    }

    public void getQueueUpdateQrcodeUnitFromCloud() {
        // Nothing more is queued once an error has been flagged.
        if (hasError) return;

        // Needs mPaginate from initUpdateQrcodeUnitFromCloud; called before it, this throws
        // NullPointerException.
        if (mCurrentPage == mPaginate.getLastPage()) {
            return;
        }

        // Recurses until the queue is full or the last page is reached; with a limit of 3 right
        // after init (queue 1, page 1) it requests pages 2 and 3 and stops at queue 3.
        if (mQueue < Constant.DEFAULT_MAX_PARALLEL_QRCODE) {
            mQueue++;
            int currentPage = ++mCurrentPage;
            addRestToQueue(currentPage, mPaginate.getPerPage());
            getQueueUpdateQrcodeUnitFromCloud();
        }
    }

    public void initUpdateQrcodeUnitFromCloud() {
        startTime = System.currentTimeMillis();
        mPaginate = new Paginate();
        mPaginate.setNextPage(1);
        // Page size is taken from the qrcode count of the pagination data.
        mPaginate.setPerPage(mDataPagination.getQrcode());
        mPaginate.setCurrentPage(1);
        mCurrentPage = 1;
        mQueue = 1;
        mUpdateList = new ArrayList<>();
        addRestToQueue(mPaginate.getNextPage(), mPaginate.getPerPage());
    }


    public void backgroundSaveData() {
        try {
            // Runs on the executor thread, so the callback receives these calls off the main
            // thread.
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_progress_save_data));
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_progress_save_ended));
            mCallback.onSaveDatabase(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as a failed save instead of escaping the worker thread.
            mCallback.onSaveDatabase(false);
        }
    }

    public void saveToDatabase() {
        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        backgroundSaveData();
                    }
                }
        );
        // shutdown lets the queued task finish and then releases the thread; no new tasks are
        // accepted afterwards.
        mExecutorDB.shutdown();
    }
}
