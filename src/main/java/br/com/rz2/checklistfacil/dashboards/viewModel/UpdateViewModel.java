/*
 * Fetches a dashboard list and each of its charts through background work jobs, stores them in the
 * local database, and reports the outcome through two LiveData streams. getMyDashboardsFromCloud
 * starts the flow: on success it empties every table, saves the dashboard, and hands its items to
 * startDownloadDashboards, which starts one chart job per item according to its type. Each chart
 * job's observer sets the item's status and saves the chart through a saveToDatabase overload,
 * which then calls updateStatus; once no item in mItemsList is pending, true is posted to the
 * update LiveData. Failures of the dashboard request go to the throwable LiveData instead. Every
 * LiveData observer is registered forever and recorded so onCleared can remove it.
 */
package br.com.rz2.checklistfacil.dashboards.viewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChartBarBL;
import br.com.rz2.checklistfacil.businessLogic.ChartComboBL;
import br.com.rz2.checklistfacil.businessLogic.ChartDonutBL;
import br.com.rz2.checklistfacil.businessLogic.ChartGaugeBL;
import br.com.rz2.checklistfacil.businessLogic.ChartNumberBL;
import br.com.rz2.checklistfacil.businessLogic.MyDashboardBL;
import br.com.rz2.checklistfacil.dashboards.network.WorkManagerUtil;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartBarResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartComboResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartDonutResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartGaugeResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ChartNumberResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.MyDashboardResponse;
import br.com.rz2.checklistfacil.dashboards.network.responses.ZeroDashboardsThrowable;
import br.com.rz2.checklistfacil.dashboards.utils.Constants;
import br.com.rz2.checklistfacil.entity.ChartBar;
import br.com.rz2.checklistfacil.entity.ChartCombo;
import br.com.rz2.checklistfacil.entity.ChartDonut;
import br.com.rz2.checklistfacil.entity.ChartGauge;
import br.com.rz2.checklistfacil.entity.ChartNumber;
import br.com.rz2.checklistfacil.entity.MyDashboardItem;
import br.com.rz2.checklistfacil.repository.local.ChartBarLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartBarPointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboBarPointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboComboLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLineLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLinePointLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartComboLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartDonutLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartDonutPieceLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartGaugeZoneLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChartNumberLocalRepository;
import br.com.rz2.checklistfacil.repository.local.MyDashboardItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.MyDashboardLocalRepository;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Instrumented
public class UpdateViewModel extends ViewModel {
    /**
     * Receives true whenever updateStatus finds no pending item; updateStatus reaches it through
     * getUpdateLiveData, so the UI does not have to request it first.
     */
    private MutableLiveData<Boolean> mUpdateLiveData;
    /**
     * Receives failures of the dashboard request, including ZeroDashboardsThrowable for an empty
     * list. Only getThrowableLiveData creates it, while getMyDashboardsFromCloud posts to the
     * field directly, so that getter must be called before a failed or empty result arrives.
     */
    private MutableLiveData<Throwable> mThrowableMutableLiveData;
    /**
     * The six business-logic objects are built once in the constructor; any not yet reached when a
     * repository constructor throws SQLException stay null.
     */
    private MyDashboardBL mMyDashboardBL;
    private ChartBarBL mChartBarBL;
    private ChartDonutBL mChartDonutBL;
    private ChartGaugeBL mChartGaugeBL;
    private ChartNumberBL mChartNumberBL;
    private ChartComboBL mChartComboBL;

    /**
     * Items of the current download round, which updateStatus scans for pending statuses. The
     * chart observers hold these same item objects, so the statuses they set are what updateStatus
     * reads.
     */
    private List<MyDashboardItem> mItemsList = new ArrayList<>();

    /**
     * One undo action per observer registered through observeTracked, run and discarded in
     * onCleared.
     */
    private final List<Runnable> mObserverRemovals = new ArrayList<>();

    /**
     * observeForever may only be called on the main thread, and every caller reaches this from an
     * observeOn(mainThread) subscription. Because observeForever ignores lifecycles, the matching
     * removeObserver call is captured as a Runnable so onCleared can detach the observer later.
     */
    private <T> void observeTracked(LiveData<T> liveData, Observer<T> observer){
        liveData.observeForever(observer);
        mObserverRemovals.add(() -> liveData.removeObserver(observer));
    }

    @Override
    protected void onCleared() {
        // Detaches every observer registered through observeTracked, so work status changes
        // arriving after the view model is gone no longer reach its lambdas.
        for (Runnable removal : mObserverRemovals) {
            removal.run();
        }
        // Clearing the list drops the references to the captured LiveData and observer objects.
        mObserverRemovals.clear();
        super.onCleared();
    }

    /**
     * Exceptions from the save are only printed, so a failed write still counts as done: the item
     * keeps the status the caller set before calling, and updateStatus still runs.
     */
    private void saveToDatabase(ChartBar chartBar){
        try{
            mChartBarBL.createOrUpdateChartBar(chartBar);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        updateStatus();
    }

    /**
     * Same pattern as the ChartBar overload: print any save exception, then re-check completion.
     */
    private void saveToDatabase(ChartDonut chartDonut){
        try{
            mChartDonutBL.createOrUpdateChartDonut(chartDonut);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        updateStatus();
    }

    private void saveToDatabase(ChartGauge chartGauge){
        try{
            mChartGaugeBL.createOrUpdate(chartGauge);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        updateStatus();
    }

    private void saveToDatabase(ChartNumber chartNumber){
        try{
            mChartNumberBL.createOrUpdateChartNumber(chartNumber);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        updateStatus();
    }

    private void saveToDatabase(ChartCombo chartCombo){
        try{
            mChartComboBL.createOrUpdateChartCombo(chartCombo);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        updateStatus();
    }

    /**
     * On a new instance every field is still null, so each check passes and the objects are built
     * in this order, each with its own repository instances.
     */
    public UpdateViewModel() {
        try{
            if(mMyDashboardBL == null) {
                mMyDashboardBL = new MyDashboardBL(new MyDashboardLocalRepository(MyApplication.getAppContext()), new MyDashboardItemLocalRepository());
            }
            if(mChartBarBL == null){
                mChartBarBL = new ChartBarBL(new ChartBarLocalRepository(),
                        new ChartBarLineLocalRepository(),
                        new ChartBarPointLocalRepository());
            }
            if(mChartDonutBL == null){
                mChartDonutBL = new ChartDonutBL(new ChartDonutLocalRepository(),
                        new ChartDonutPieceLocalRepository());
            }
            if(mChartGaugeBL == null){
                mChartGaugeBL = new ChartGaugeBL(new ChartGaugeLocalRepository(),
                        new ChartGaugeZoneLocalRepository());
            }
            if(mChartNumberBL == null){
                mChartNumberBL = new ChartNumberBL(new ChartNumberLocalRepository());
            }
            if(mChartComboBL == null){
                mChartComboBL = new ChartComboBL(new ChartComboLocalRepository(),
                        new ChartComboComboLocalRepository(),
                        new ChartComboBarLocalRepository(),
                        new ChartComboLineLocalRepository(),
                        new ChartComboBarPointLocalRepository(),
                        new ChartComboLinePointLocalRepository());
            }
        }catch (SQLException ex){
            // The exception is printed and construction stops at the failing repository; the
            // business-logic objects after it remain null.
            ex.printStackTrace();
        }
    }

    /**
     * Empties the dashboard table and all five chart tables in this order; the first exception
     * stops the remaining truncations and propagates to the caller, whose catch posts a plain
     * Throwable.
     */
    private void clearAllDatabase() throws Exception{
        mMyDashboardBL.truncateTable();
        mChartBarBL.truncateTable();
        mChartDonutBL.truncateTable();
        mChartGaugeBL.truncateTable();
        mChartNumberBL.truncateTable();
        mChartComboBL.truncateTable();
    }

    /**
     * Unlike the other chart downloads, this one marks the item WAITING_RESPONSE before the job
     * starts, so updateStatus keeps holding off until this result arrives.
     */
    private void getBarChartFromCloud(MyDashboardItem dashboardItem){
        dashboardItem.setStatus(MyDashboardItem.Status.WAITING_RESPONSE);
        // Every chart kind in this class starts its job with this same getChartBar call on the
        // item's id and type; they differ only in how the result is parsed and stored.
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    // The observer stays registered until the view model is cleared and fires on
                    // every state change. Only
                    // CANCELLED, FAILED and SUCCEEDED reach a case; ENQUEUED, RUNNING and BLOCKED
                    // fall through the switch without effect.
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    // ERROR_CODE defaults to 0 when absent. A value of 204 is
                                    // handled as a success: a ChartBar built from the item's id,
                                    // name and type with false as its third argument is saved, so
                                    // the item counts as done rather than failed.
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        // The status is set before saving because saveToDatabase
                                        // ends in updateStatus, which must already see this item
                                        // as finished.
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartBar(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        // Other failures store nothing, so completion is
                                        // re-checked directly instead of through saveToDatabase.
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        // A null CHART_RESPONSE makes fromJson return null and the
                                        // following getPayload call throw, while a malformed one
                                        // makes fromJson throw; both end in the catch.
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartBarResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartBarResponse.class);
                                        // SUCCESS is set only after parsing succeeds, so a parse
                                        // failure leaves the catch to set FAIL instead.
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * Column charts are fetched, parsed and stored exactly as bar charts, as ChartBar rows, but
     * the item is not marked WAITING_RESPONSE first and keeps the status it came with until the
     * job finishes.
     */
    private void getColumnChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartBar(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartBarResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartBarResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * Combo charts parse CHART_RESPONSE as ChartComboResponse and save through the ChartCombo
     * overload; the 204 case stores a ChartCombo built from the item's id, name and type.
     */
    private void getComboChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartCombo(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartComboResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartComboResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * Donut charts parse CHART_RESPONSE as ChartDonutResponse and save through the ChartDonut
     * overload; the 204 case stores a ChartDonut built from the item's fields.
     */
    private void getDonutChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartDonut(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartDonutResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartDonutResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * Gauge charts parse CHART_RESPONSE as ChartGaugeResponse and save through the ChartGauge
     * overload; the 204 case stores a ChartGauge built from the item's fields.
     */
    private void getGaugeChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartGauge(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartGaugeResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartGaugeResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });

    }

    /**
     * Line charts share the bar chart's ChartBarResponse parsing and ChartBar storage, including
     * the ChartBar fallback for the 204 case.
     */
    private void getLineChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartBar(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartBarResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartBarResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });

    }

    /**
     * Number charts parse ChartNumberResponse; unlike the other kinds, the 204 fallback also
     * passes the item's value type to ChartNumber.
     */
    private void getNumberChartFromCloud(MyDashboardItem dashboardItem){
        WorkManagerUtil.getChartBar(dashboardItem.getId(), dashboardItem.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    if (workInfo.getOutputData().getInt("ERROR_CODE", 0) == 204) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(new ChartNumber(dashboardItem.getId(), dashboardItem.getName(), false, dashboardItem.getType(), dashboardItem.getValueType()));
                                    }else{
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                        updateStatus();
                                    }
                                    break;
                                case SUCCEEDED:
                                    try {
                                        String payload = workInfo.getOutputData().getString("CHART_RESPONSE");
                                        ChartNumberResponse response = GsonInstrumentation.fromJson(new Gson(), payload, ChartNumberResponse.class);
                                        dashboardItem.setStatus(MyDashboardItem.Status.SUCCESS);
                                        saveToDatabase(response.getPayload());
                                    } catch (Exception e) {
                                        dashboardItem.setStatus(MyDashboardItem.Status.FAIL);
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * The items are copied into mItemsList before any job starts, so updateStatus checks every
     * item of this round. The copy holds the same item objects that the per-type methods capture,
     * and it replaces the previous round's list outright.
     */
    private void startDownloadDashboards(Collection<MyDashboardItem> items){
        mItemsList = new ArrayList<>(items);
        for(int i = 0 ; i < mItemsList.size() ; i++){
            // Each item is routed by its type constant; a type matching no case starts no job and
            // keeps its current status.
            switch (mItemsList.get(i).getType()){
                case Constants.CHART_TYPE_GAUGE:
                    getGaugeChartFromCloud(mItemsList.get(i));
                    break;
                case Constants.CHART_TYPE_BAR:
                    getBarChartFromCloud(mItemsList.get(i));
                    break;
                case Constants.CHART_TYPE_COLUMN:
                    getColumnChartFromCloud(mItemsList.get(i));
                    break;
                case Constants.CHART_TYPE_LINE:
                    getLineChartFromCloud(mItemsList.get(i));
                    break;
                case Constants.CHART_TYPE_DONUT:
                    getDonutChartFromCloud(mItemsList.get(i));
                    break;
                // types 0 and 8 have no chart to download
                case Constants.CHART_TYPE_UNDEFINED:
                    // Marking these FAIL right away keeps them from holding updateStatus back,
                    // since no save will ever re-check them.
                    mItemsList.get(i).setStatus(MyDashboardItem.Status.FAIL);
                    break;
                case Constants.CHART_TYPE_HISTOGRAM:
                    mItemsList.get(i).setStatus(MyDashboardItem.Status.FAIL);
                    break;
                case Constants.CHART_TYPE_NUMBER:
                    getNumberChartFromCloud(mItemsList.get(i));
                    break;
                case Constants.CHART_TYPE_COMBO:
                    getComboChartFromCloud(mItemsList.get(i));
                    break;
            }
        }
    }

    /**
     * Posts true only once no item is still WAITING_REQUEST or WAITING_RESPONSE; while any item is
     * still pending, this returns without posting. It is called from the saveToDatabase overloads
     * and after a failed chart download; an item whose payload fails to parse does not trigger
     * this check itself.
     * The check runs again on the next save of any item.
     */
    private void updateStatus(){
        // FAIL and SUCCESS both count as finished; a single item still in either waiting status
        // ends the check.
        for(MyDashboardItem item : mItemsList){
            if((item.getStatus() == MyDashboardItem.Status.WAITING_REQUEST ||
                    item.getStatus() == MyDashboardItem.Status.WAITING_RESPONSE)){
                return;
            }
        }
        // postValue hands the value to the main thread, so observers receive it asynchronously,
        // and posts made before delivery collapse into the latest one.
        getUpdateLiveData().postValue(true);
    }

    /**
     * Starts the dashboard request and observes its work status; only CANCELLED, FAILED and
     * SUCCEEDED lead to any action, and the others fall through the switch.
     */
    public void getMyDashboardsFromCloud() {
        WorkManagerUtil.getMyDashboard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(workInfoLiveData ->
                {
                    observeTracked(workInfoLiveData, workInfo -> {
                        if (workInfo != null) {
                            switch (workInfo.getState()) {
                                case CANCELLED:
                                case FAILED:
                                    // Cancelled and failed requests are reported the same way, as
                                    // a plain Throwable with no detail.
                                    mThrowableMutableLiveData.postValue(new Throwable());
                                    break;
                                case SUCCEEDED:
                                    try {
                                        // The dashboard job's output is read under the PAYLOAD
                                        // key, unlike the chart jobs' CHART_RESPONSE, and is
                                        // logged in full before parsing.
                                        String payload = workInfo.getOutputData().getString("PAYLOAD");
                                        Log.i("Dashboard", "response :" + payload);
                                        MyDashboardResponse response = GsonInstrumentation.fromJson(new Gson(), payload, MyDashboardResponse.class);
                                        // Clearing happens before the empty-list check, so a
                                        // response with zero items still wipes the stored
                                        // dashboard and charts.
                                        clearAllDatabase();
                                        if(response.getPayload().getItems().size() == 0){
                                            mThrowableMutableLiveData.postValue(new ZeroDashboardsThrowable());
                                            // The return only leaves the observer lambda; no
                                            // downloads start and updateStatus is never reached,
                                            // so the update LiveData receives nothing for this
                                            // round.
                                            return;
                                        }
                                        // The dashboard is stored before any chart download
                                        // starts; each chart row is written later, when its own
                                        // job completes.
                                        mMyDashboardBL.createOrUpdateMyDashboard(response.getPayload());
                                        startDownloadDashboards(response.getPayload().getItems());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Any exception from parsing, clearing the tables or
                                        // saving the dashboard lands here and is reported as a
                                        // plain Throwable, so the cause is visible only in the
                                        // printed stack trace.
                                        mThrowableMutableLiveData.postValue(new Throwable());
                                    }
                                    break;
                            }
                        }

                    });
                });
    }

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards; it must
     * run before getMyDashboardsFromCloud can post to the field.
     */
    public MutableLiveData<Throwable> getThrowableLiveData() {
        if(mThrowableMutableLiveData == null){
            mThrowableMutableLiveData = new MutableLiveData<>();
        }
        return mThrowableMutableLiveData;
    }

    /**
     * Created on the first call, whether that comes from the UI or from updateStatus, and the same
     * instance is returned afterwards.
     */
    public MutableLiveData<Boolean> getUpdateLiveData() {
        if(mUpdateLiveData == null){
            mUpdateLiveData = new MutableLiveData<>();
        }
        return mUpdateLiveData;
    }
}
