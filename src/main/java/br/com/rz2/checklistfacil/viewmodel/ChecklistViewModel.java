/*
 * Backs a checklist-filling screen by creating, loading and updating a checklist response and its
 * item answers in local storage, then handing results to the UI through lazily created LiveData
 * holders. Database work in applyScale, createChecklistResponse, processMathOperation and
 * setChecklistResponse runs in RxJava Singles on the io scheduler, and results are delivered on
 * the Android main thread. Those Singles report either a result holder or the shared error holder,
 * which can receive a null Throwable when the work caught its own exception. Dependency visibility
 * is recomputed by walking dependent items recursively and then refreshing category visibility for
 * the item that triggered the walk. processAreaDependency, processDependency and
 * saveChecklistRoute run synchronously on the caller's thread.
 */
package br.com.rz2.checklistfacil.viewmodel;



import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistIndexScaleBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.GpsMonitoringBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.entity.data.ItemDependencyVisbility;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.GpsMonitoringLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.repository.local.data.ItemDependencyVisibilityLocalRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ViewModel whose business-logic and repository fields are built once in the constructor and
 * shared by the methods below.
 */
public class ChecklistViewModel extends ViewModel {
    private MutableLiveData<ChecklistResponse> checklistResponseMutableLiveData;
    private MutableLiveData<ChecklistResponse> createChecklistResponseMutableLiveData;
    private MutableLiveData<Throwable> errorOnChecklistResponseMutableLiveData;
    /**
     * Carries the outcome of processMathOperation; the operation string inside is null when the
     * calculation threw.
     */
    private MutableLiveData<MathOperationResult> mathOperationMutableLiveData;
    /**
     * Receives true when applyScale finished all of its steps and false when its outer step failed
     * or the Single errored.
     */
    private MutableLiveData<Boolean> answerAllItemResponsesResultLiveData;

    private ChecklistResponseBL checklistResponseBL;
    private ItemResponseBL itemResponseBL;
    private SiengeServiceResponseBL siengeServiceResponseBL;
    private ItemDependencyVisibilityLocalRepository itemDependencyVisibilityLocalRepository;
    private ItemResponseLocalRepository itemResponseLocalRepository;
    /**
     * Builds its collaborators in a fixed order inside one try block. If any constructor throws,
     * the exception is only printed, so every field assigned after the failing step stays null.
     */
    public ChecklistViewModel() {
        try {
            // The response logic is wired with its own checklist and unit logic, each backed by an
            // application-context repository.
            this.checklistResponseBL = new ChecklistResponseBL(
                    new ChecklistResponseLocalRepository(MyApplication.getAppContext()),
                    new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext())),
                    new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()))
            );
            this.itemResponseBL = new ItemResponseBL(
                    new ItemResponseLocalRepository()
            );
            this.siengeServiceResponseBL = new SiengeServiceResponseBL(
                    new SiengeServiceResponseLocalRepository()
            );
            this.itemDependencyVisibilityLocalRepository = new ItemDependencyVisibilityLocalRepository();
            // A separate item-response repository instance from the one wrapped by itemResponseBL;
            // the dependency methods use this one directly.
            this.itemResponseLocalRepository = new ItemResponseLocalRepository();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Recursively updates the visibility of items that depend on the given ones.
    private void processDependencyVisibility(List<ItemDependencyVisbility> items, int checklistResponseId) throws SQLException {
        // Items without a dependency are skipped entirely. The recursion goes deeper only when an
        // item reports children and the repository returns a non-empty list for it, so the walk
        // ends where the data has no further dependents.
        for (ItemDependencyVisbility item : items) {
            if (item.hasDependency()) {
                this.itemResponseLocalRepository.updateItemResponseDependencyVisibility(item.getCategoryId(), item.getId(), checklistResponseId, item.getCountCategoryChildren());

                if (item.getCountChildren() > 0) {
                    // Nested lookups pass false, while the top-level callers pass true for the
                    // item that started the walk.
                    List<ItemDependencyVisbility> items2 = this.itemDependencyVisibilityLocalRepository.getItemsWithDependencyByItemId(item.getId(), false);
                    if (items2.size() > 0) {
                        processDependencyVisibility(items2, checklistResponseId);
                        // Category visibility for a parent is refreshed only after all of its
                        // descendants are processed, so the refresh sees their updated visibility.
                        this.itemResponseLocalRepository.updateItemResponseDependencyCategoryVisibility(item.getId(), checklistResponseId);
                    }
                }
            }
        }
    }

    /**
     * Creates default index responses only when the checklist has at least one index scale with a
     * default value. Failures are printed and swallowed so that response creation still completes.
     */
    private void setDefaultIndexScaleResults(int checklistId, ChecklistResponse checklistResponse) {
        try {
            ChecklistIndexScaleBL checklistIndexScaleBL =  new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());
            long countScales = checklistIndexScaleBL.countChecklistIndexScalesWithDefaultValueByChecklistId(checklistId);
            if (countScales > 0) {
                ItemBL.createAllChecklistIndexResponses(checklistResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers item responses in bulk and then recomputes visibility, in three ordered phases:
     * answer, item dependencies, then area dependencies. A categoryId of -1 means no category, so
     * the repository gets category 0 and a final flag of 0; for categoryId 5 it gets 5 and flag 1.
     */
    public void applyScale(int checklistResponseId, int checklistId, int categoryId) {
        Single.fromCallable(
                () -> {
                    try {
                        // The current time in epoch milliseconds is passed as the answer
                        // timestamp.
                        itemResponseLocalRepository.answerAllItemResponses(checklistResponseId, checklistId, categoryId == -1 ? 0 : categoryId, (new Date()).getTime(), categoryId == -1 ? 0 : 1);
                        // Dependency candidates are read after the bulk answer so they reflect the
                        // answers just written.
                        List<Integer> itemsToProcessDependency = this.itemResponseLocalRepository.getItemsToProcessDependency(checklistResponseId, checklistId, categoryId == -1 ? 0 : categoryId);
                        if (itemsToProcessDependency != null && !itemsToProcessDependency.isEmpty()) {
                            for (int itemId : itemsToProcessDependency) {
                                List<ItemDependencyVisbility> items = null;
                                // Each item's dependency walk has its own try, so one failing item
                                // is printed and the loop moves on to the next.
                                try {
                                    items = this.itemDependencyVisibilityLocalRepository.getItemsWithDependencyByItemId(itemId, true);
                                    processDependencyVisibility(items, checklistResponseId);
                                    this.itemResponseLocalRepository.updateItemResponseDependencyCategoryVisibility(itemId, checklistResponseId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Area-dependency items only need their category visibility refreshed,
                        // without the recursive walk.
                        List<Integer> itemsToProcessAreaDependency = this.itemResponseLocalRepository.getItemsToProcessAreaDependency(checklistResponseId, checklistId, categoryId == -1 ? 0 : categoryId);
                        if (itemsToProcessAreaDependency != null && !itemsToProcessAreaDependency.isEmpty()) {
                            for (int itemId : itemsToProcessAreaDependency) {
                                this.itemResponseLocalRepository.updateItemResponseDependencyCategoryVisibility(itemId, checklistResponseId);
                            }
                        }

                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure outside the per-item loop ends the whole operation early and
                        // reports false instead of an Rx error.
                        return false;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> {
                          getAnswerAllItemResponsesResultLiveData().postValue(result);
                        },
                        error -> {
                          // An Rx error is reported the same way as a caught failure, so observers
                          // see a single false signal.
                          getAnswerAllItemResponsesResultLiveData().postValue(false);
                        }
               )
        ;
    }

    /**
     * Creates a new response in the background and then its child records. A non-null
     * workflowChecklistResponse marks the response as a workflow carrying evaluationId; otherwise
     * evaluationId is ignored.
     */
    public void createChecklistResponse(int checklistId, int unitId, String latitude, String longitude, String address, WorkflowChecklistResponse workflowChecklistResponse, int evaluationId) {
        Single.fromCallable(
                () -> {
                    try {
                        ChecklistResponse checklistResponse = checklistResponseBL.createResponse(checklistId, unitId, latitude, longitude, address);
                        if (workflowChecklistResponse != null) {
                            (new WorkflowChecklistResponseRepository()).create(workflowChecklistResponse);
                            checklistResponse.setWorkflow(true);
                            checklistResponse.setEvaluationId(evaluationId);
                            checklistResponse.setReceivedWebResponse(true);
                            checklistResponse.setWorkflowChecklistResponse(workflowChecklistResponse);
                        }

                        // The battery level is captured at creation and saved together with the
                        // workflow flags in the update below.
                        checklistResponse.setStartBattery(MiscUtils.getBatteryLevel());
                        this.checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                        // Item and Sienge service responses are created from the response id, so
                        // they must follow the update that persisted the response.
                        this.itemResponseBL.getLocalRepository().createAllItemResponsesByChecklistResponseId(checklistResponse.getId(), checklistId);
                        this.siengeServiceResponseBL.getLocalRepository().createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());

                        // Default index answers come last because they depend on the item
                        // responses created just above.
                        setDefaultIndexScaleResults(checklistId, checklistResponse);
                        return checklistResponse;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null return means the creation failed and its exception was already
                        // printed.
                        return null;
                    }
                }
        ).subscribeOn(Schedulers.io())
        .unsubscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    checklistResponse -> {
                        if (checklistResponse != null) {
                            getCreateChecklistResponseMutableLiveData().postValue(checklistResponse);
                        } else {
                            // Caught failures post a null Throwable, so observers of the error
                            // holder must accept null.
                            getErrorOnChecklistResponseMutableLiveData().postValue(null);
                        }
                    },
                    error -> {

                        getErrorOnChecklistResponseMutableLiveData().postValue(error);
                    }
                );
    }

    /**
     * Lazily creates its holder on first access; later calls return the same instance so observers
     * and posted values meet.
     */
    public MutableLiveData<Boolean> getAnswerAllItemResponsesResultLiveData() {
        if (answerAllItemResponsesResultLiveData == null) {
            answerAllItemResponsesResultLiveData = new MutableLiveData<>();
        }

        return answerAllItemResponsesResultLiveData;
    }

    public MutableLiveData<ChecklistResponse> getChecklistResponseMutableLiveData() {
        if (checklistResponseMutableLiveData == null) {
            checklistResponseMutableLiveData = new MutableLiveData<>();
        }

        return checklistResponseMutableLiveData;
    }

    public MutableLiveData<ChecklistResponse> getCreateChecklistResponseMutableLiveData() {
        if (createChecklistResponseMutableLiveData == null) {
            createChecklistResponseMutableLiveData = new MutableLiveData<>();
        }

        return createChecklistResponseMutableLiveData;
    }

    public MutableLiveData<Throwable> getErrorOnChecklistResponseMutableLiveData() {
        if (errorOnChecklistResponseMutableLiveData == null) {
            errorOnChecklistResponseMutableLiveData = new MutableLiveData<>();
        }

        return errorOnChecklistResponseMutableLiveData;
    }

    /**
     * Lazily creates the holder read by processMathOperation's subscriber, which calls setValue on
     * the main thread.
     */
    public MutableLiveData<MathOperationResult> getMathOperationMutableLiveData() {
        if (mathOperationMutableLiveData ==  null) {
            mathOperationMutableLiveData = new MutableLiveData<>();
        }

        return mathOperationMutableLiveData;
    }

    /**
     * Refreshes category visibility for one item synchronously with a new repository instance.
     * Returns false when the update throws.
     */
    public boolean processAreaDependency(int itemId, int checklistResponseId) {
        try {
            ItemResponseLocalRepository itemResponseLocalRepository = new ItemResponseLocalRepository();
            itemResponseLocalRepository.updateItemResponseDependencyCategoryVisibility(itemId, checklistResponseId);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Synchronously runs the dependency walk for one item, refreshes its category visibility, and
     * returns the visible items of categoryId for this response. Returns null on any exception, so
     * callers must check for null.
     */
    public List<Item> processDependency(int itemId, int checklistResponseId, int categoryId) {
        try {
            List<ItemDependencyVisbility> items = this.itemDependencyVisibilityLocalRepository.getItemsWithDependencyByItemId(itemId, true);
            processDependencyVisibility(items, checklistResponseId);
            this.itemResponseLocalRepository.updateItemResponseDependencyCategoryVisibility(itemId, checklistResponseId);

            // The list is read after both updates so it reflects the visibility just recomputed.
            return (new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()))).getLocalRepository().getVisibleItemsByCategoryId(categoryId, checklistResponseId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public void processMathOperation(Item item, ChecklistResponse response) {
        // The response id is read on the calling thread before the background work starts.
        int checklistResponseId = response.getId();
        Single.fromCallable(
                () -> {
                    try {
                        // Waits 600 milliseconds before calculating; an interrupt is only printed
                        // and the calculation still runs.
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The calculated value is returned as a string together with the item and
                    // response id, so the observer can tell which item it belongs to.
                    String operationResult = ItemBL.processMathOperation(item, checklistResponseId);
                    return new MathOperationResult(operationResult, item, checklistResponseId);
                }
        ).subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        result -> {
                            getMathOperationMutableLiveData().setValue(result);
                        },
                        error -> {
                            error.printStackTrace();
                            // On error the observer still gets a result for the same item, with a
                            // null operation value.
                            getMathOperationMutableLiveData().setValue(new MathOperationResult(null, item, checklistResponseId));
                        }
                )
        ;
    }

    /**
     * Saves a GPS monitoring record synchronously, but only for a stored response that has a
     * non-zero evaluation id and both start coordinates. Any exception is printed and the call
     * silently does nothing.
     */
    public void saveChecklistRoute(int checklistResponseId) {
        try {
            GpsMonitoringBL gpsMonitoringBL = new GpsMonitoringBL(new GpsMonitoringLocalRepository());
            ChecklistResponse checklistResponse = (new ChecklistResponseBL(new ChecklistResponseLocalRepository())).getChecklistResponseFromLocalRepository(checklistResponseId);
            if (checklistResponse != null && checklistResponse.getEvaluationId() != 0 && checklistResponse.getLocationLatitudeStart() != null && checklistResponse.getLocationLongitudeStart() != null) {
                // The false argument is passed unchanged to the monitoring logic.
                gpsMonitoringBL.createAndSaveGpsMonitoring(checklistResponse, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a stored response in the background, optionally records its start location, and for a
     * new checklist creates its child records. A missing response or any exception posts a null
     * Throwable to the error holder.
     */
    public void setChecklistResponse(int checklistResponseId, String latitude, String longitude, String address, boolean isNewChecklist) {
        Single.fromCallable(() -> {
            try {
                ChecklistResponse checklistResponse = this.checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                if (checklistResponse != null) {
                    // The location is written only when both coordinates are non-empty; the
                    // address is saved as given, even if null or empty.
                    if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
                        checklistResponse.setLocationLatitudeStart(latitude);
                        checklistResponse.setLocationLongitudeStart(longitude);
                        checklistResponse.setAddressStart(address);

                        this.checklistResponseBL.updateChecklistResponseOnLocalRepository(checklistResponse);
                        // The response is read again after the update so the returned object
                        // matches what was stored.
                        checklistResponse = this.checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
                    }

                    if (isNewChecklist) {

                        // The checklist id comes from the stored response, so a new checklist gets
                        // child records for the checklist it belongs to.
                        this.itemResponseBL.getLocalRepository().createAllItemResponsesByChecklistResponseId(checklistResponse.getId(), checklistResponse.getChecklistId());
                        this.siengeServiceResponseBL.getLocalRepository().createAllSiengeServiceResponsesByChecklistResponseId(checklistResponse.getId());
                        // Default index answers follow the item responses, matching the order used
                        // in createChecklistResponse.
                        setDefaultIndexScaleResults(checklistResponse.getChecklistId(), checklistResponse);
                    }

                    return checklistResponse;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                chkResponse -> {
                    if (chkResponse != null) {
                        getChecklistResponseMutableLiveData().postValue(chkResponse);
                    } else {
                        getErrorOnChecklistResponseMutableLiveData().postValue(null);
                    }
                },
                error -> {

                    // An Rx error is posted as is, while caught failures above reach the error
                    // holder as null.
                    getErrorOnChecklistResponseMutableLiveData().postValue(error);
                }
        );
    }
}
