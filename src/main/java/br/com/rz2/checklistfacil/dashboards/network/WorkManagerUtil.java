/*
 * Enqueues one-time WorkManager jobs that load a chart or the dashboard, and returns a LiveData
 * that tracks each job's WorkInfo, wrapped in an already-completed RxJava Single. Both jobs carry
 * the same tag, so they can be looked up or cancelled together by tag. Each call builds a new
 * request, so calling twice runs the work twice.
 */
package br.com.rz2.checklistfacil.dashboards.network;

import io.reactivex.Single;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.dashboards.network.workers.ChartWorker;
import br.com.rz2.checklistfacil.dashboards.network.workers.MyDashboardWorker;

public class WorkManagerUtil {

    private static final String TAG_WORKMANAGER_DASHBOARDS = "dashboards_work";

    public WorkManagerUtil() {
        super();
    }

    /**
     * ChartWorker gets the chart id and type as input data under the keys CHART_ID and CHART_TYPE.
     */
    public static Single<LiveData<WorkInfo>> getChartBar(int chartId, int type) {

        Data inputData = new Data.Builder()
                .putInt("CHART_ID", chartId)
                .putInt("CHART_TYPE", type)
                .build();

        WorkRequest workRequest = new OneTimeWorkRequest.Builder(ChartWorker.class)
                .addTag(TAG_WORKMANAGER_DASHBOARDS)
                .setInputData(inputData)
                .build();

        WorkManager
                .getInstance(MyApplication.getAppContext())
                .enqueue(workRequest);

        // The LiveData is looked up by the request id, so it follows only this request's state
        // changes.
        LiveData<WorkInfo> returnValue = WorkManager
                .getInstance(MyApplication.getAppContext())
                .getWorkInfoByIdLiveData(workRequest.getId());

        // Single.just emits at once; the result arrives later through the LiveData, so subscribers
        // must observe it instead of treating the emission as completion.
        return Single.just(returnValue);
    }

    /**
     * Same flow as getChartBar, but with MyDashboardWorker and no input data.
     */
    public static Single<LiveData<WorkInfo>> getMyDashboard() {

        WorkRequest workRequest = new OneTimeWorkRequest.Builder(MyDashboardWorker.class)
                .addTag(TAG_WORKMANAGER_DASHBOARDS)
                .build();

        WorkManager
                .getInstance(MyApplication.getAppContext())
                .enqueue(workRequest);

        LiveData<WorkInfo> returnValue = WorkManager
                .getInstance(MyApplication.getAppContext())
                .getWorkInfoByIdLiveData(workRequest.getId());

        return Single.just(returnValue);
    }
}
