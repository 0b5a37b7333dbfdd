/*
 * Fetches one TensorFlow info record for each locally stored item that uses TensorFlow, then
 * replaces the local TensorFlow info table with the results on a worker thread.
 * initTensorFlowInfosFromCloud loads the items and starts getTensorFlowInfosFromCloud at index 0.
 * Each response handler requests the next index, so items are fetched strictly one after another
 * and completion is reported after the last one. Records go into mUpdateList, which saveToDatabase
 * reads, so the save must follow the download. Failed requests and failed saves are both still
 * reported to the callback as success.
 */
package br.com.rz2.checklistfacil.update.businessLogic;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.TensorFlowInfoBL;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository;
import br.com.rz2.checklistfacil.update.client.UpdateRestClient;
import br.com.rz2.checklistfacil.update.responses.TensorFlowInfoGetResponse;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("all")
public class UpdateTensorFlowInfoBL {
    public Scheduler observeOn = AndroidSchedulers.mainThread();
    private UpdateCallback mCallback;

    private List<EntityInterface> mUpdateList = new ArrayList<>();
    private List<Item> itemList = new ArrayList<>();

    private ExecutorService mExecutorDB;

    // logging is disabled
    public void log(String tag, String message) {}

    private long startTime = 0;

    private int mQueue = 0;
    private int mCurrentPage = 1;

    //constructor
    public UpdateTensorFlowInfoBL(UpdateCallback callback) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        mCallback = callback;
    }


    //region 2. Get Data from Backend
    private void getTensorFlowInfosFromCloud(int counter){
        // counter must be a valid index into itemList; init only calls this with 0, after checking
        // that the list is not empty.
        Item item = itemList.get(counter);

        // Requests go to the tenant's dashboards URL, and their results are handled on the Android
        // main thread.
        UpdateRestClient updateRestClient = new UpdateRestClient(TenantUrlResolver.getDashboardsUrl());
        updateRestClient.getTensorFlowInfo(item.getId())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tensorFlowInfoGetResponse -> {
                    // An empty response adds nothing, but the walk still moves on to the next
                    // item.
                    if(tensorFlowInfoGetResponse != null && tensorFlowInfoGetResponse.getTensorFlowInfo() != null) {
                        TensorFlowInfo tensorFlowInfo = tensorFlowInfoGetResponse.getTensorFlowInfo();
                        // Tags the record with the id of the item it was fetched for.
                        tensorFlowInfo.setItemId(item.getId());

                        mUpdateList.add(tensorFlowInfo);
                    }

                    // With 3 items, counter 0 and counter 1 each request the next index; at
                    // counter 2 the test 3 > 3 is false, so completion is reported.
                    if(itemList.size() > counter+1){
                        getTensorFlowInfosFromCloud(counter + 1);
                    }
                    else {
                        mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_download_complete));
                        mCallback.onDownloadComplete(true);
                    }
                },throwable -> {
                    throwable.printStackTrace();
                    // A failed request ends the walk with completion reported as true; later items
                    // are not requested, and the records gathered so far are still saved.
                    mCallback.onDownloadComplete(true);
                });
    }



    public void initTensorFlowInfosFromCloud(){

        startTime = System.currentTimeMillis();

        mCallback.onProgress(String.format(MyApplication.getAppContext().getString(R.string.update_step_download), 0, 1));

        //get list of all items with tensorflow
        try{
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            // If loading fails, itemList keeps its earlier value, which starts as an empty list
            // and so leads to the early completion below.
            itemList = itemBL.getAllItemsWithTensorFlow();
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // No items means no requests, so the download is reported as done at once.
        if(itemList == null || itemList.size() == 0){
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_download_complete));
            mCallback.onDownloadComplete(true);
            return;
        }

        getTensorFlowInfosFromCloud(0);
    }
    //endregion

    //region 3. Save to Database
    public void saveToDatabase(){
        mExecutorDB = Executors.newFixedThreadPool(1);
        mExecutorDB.execute(this::backgroundSaveData);
        mExecutorDB.shutdown();
    }


    public void backgroundSaveData() {
        try {
            // With no records the truncate and repopulate is skipped, so the existing table is
            // left as it is.
            if(mUpdateList != null && mUpdateList.size() > 0) {
                new TensorFlowInfoBL(new TensorFlowInfoLocalRepository()).truncateAndRepopulate(mUpdateList, mCallback);
            }
            mCallback.onProgress(MyApplication.getAppContext().getString(R.string.update_step_complete));
            mCallback.onSaveDatabase(true);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Save errors are also reported as true; only the stack trace records the failure.
            mCallback.onSaveDatabase(true);
        }
    }
    //endregion
}
