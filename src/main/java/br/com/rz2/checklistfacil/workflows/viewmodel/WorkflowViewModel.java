/*
 * Backs the workflow screens. It lists workflows that can be started and ones already started,
 * starts a workflow, deletes started workflows or steps, and copies item results, turning each
 * RxJava call into values on LiveData holders. Network work runs on an I/O thread and results are
 * handled on the main thread, where the shared isLoading flag is raised on subscribe and lowered
 * on success or error. Most failures go to one shared throwable holder. Listing started workflows
 * picks one of two endpoints by feature flag and updates pagingControl.
 */
package br.com.rz2.checklistfacil.workflows.viewmodel;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.intercom.IntercomTracker;

import br.com.rz2.checklistfacil.entity.WorkflowChecklistResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel;
import br.com.rz2.checklistfacil.workflows.entity.PagingControl;
import br.com.rz2.checklistfacil.workflows.entity.Workflow;
import br.com.rz2.checklistfacil.workflows.entity.WorkflowItem;
import br.com.rz2.checklistfacil.workflows.network.clients.WorkflowRestClient;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowListResponse;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowStepListResponse;
import br.com.rz2.checklistfacil.workflows.repository.WorkflowChecklistResponseRepository;
import br.com.rz2.checklistfacil.workflows.service.WorkflowItemService;

import usecase.SaveWorkflowChecklistResponseUseCase;


import logging.AppLogger;

import java.util.List;

import retrofit2.HttpException;
import io.reactivex.schedulers.Schedulers;

public class WorkflowViewModel extends ViewModel {
    private MutableLiveData<List<Workflow>> mWorkflowListMutableLiveData;
    private MutableLiveData<List<Workflow>> mWorkflowStartedListMutableLiveData;

    /**
     * Public and also built in the constructor; the getter recreates it only if the field has been
     * set to null.
     */
    public MutableLiveData<Boolean> isLoading;

    private WorkflowRestClient mWorkflowRestClient = new WorkflowRestClient();
    private MutableLiveData<Throwable> mThrowableMutableLiveData;
    private MutableLiveData<Workflow> mEvaluationMutableLiveData;
    private MutableLiveData<List<WorkflowItem>> mWorkflowItemListMutableLiveData;
    private MutableLiveData<String> mSearchWorkflowTextMutableLiveData;
    private MutableLiveData<Boolean> mCopyItemsResultMutableLiveData;
    /**
     * Public so callers can read paging state; the new started-list route sets both total and
     * hasMore, the old route sets only total.
     */
    public PagingControl pagingControl = new PagingControl();
    private SaveWorkflowChecklistResponseUseCase saveWorkflowChecklistResponseUseCase;


    public MutableLiveData<Boolean> getIsLoading() {
        if (isLoading == null) {
            isLoading = new MutableLiveData<Boolean>(false);
        }

        return isLoading;
    }
    public WorkflowViewModel() {
        isLoading = new MutableLiveData<>(false);
    }
    public MutableLiveData<Throwable> getThrowableMutableLiveData() {
        if (mThrowableMutableLiveData == null) {
            mThrowableMutableLiveData = new MutableLiveData<Throwable>();
        }

        return mThrowableMutableLiveData;
    }
    public MutableLiveData<Workflow> getEvaluationMutableLiveData() {
        if (mEvaluationMutableLiveData == null) {
            mEvaluationMutableLiveData = new MutableLiveData<Workflow>();
        }

        return mEvaluationMutableLiveData;
    }
    public MutableLiveData<List<WorkflowItem>> getWorkflowItemListMutableLiveData() {
        if (mWorkflowItemListMutableLiveData == null) {
            mWorkflowItemListMutableLiveData = new MutableLiveData<List<WorkflowItem>>();
        }

        return mWorkflowItemListMutableLiveData;
    }
    public MutableLiveData<List<Workflow>> getWorkflowListMutableLiveData() {
        if (mWorkflowListMutableLiveData == null) {
            mWorkflowListMutableLiveData = new MutableLiveData<List<Workflow>>();
        }

        return mWorkflowListMutableLiveData;
    }
    public MutableLiveData<List<Workflow>> getWorkflowStartedListMutableLiveData() {
        if (mWorkflowStartedListMutableLiveData == null) {
            mWorkflowStartedListMutableLiveData = new MutableLiveData<List<Workflow>>();
        }

        return mWorkflowStartedListMutableLiveData;
    }
    public MutableLiveData<String> getSearchWorkflowTextMutableLiveData() {
        if (mSearchWorkflowTextMutableLiveData == null) {
            mSearchWorkflowTextMutableLiveData = new MutableLiveData<String>();
        }

        return mSearchWorkflowTextMutableLiveData;
    }

    public MutableLiveData<Boolean> getCopyItemsResultMutableLiveData() {
        if (mCopyItemsResultMutableLiveData == null) {
            mCopyItemsResultMutableLiveData = new MutableLiveData<Boolean>();
        }

        return mCopyItemsResultMutableLiveData;
    }

    /**
     * Only writes a log event to the local database (payload JSON on success, error message on
     * failure) plus a debug log; no LiveData changes, so the UI is not told whether the step was
     * removed.
     */
    public void deleteWorkflowStep(final int workflowId, final int stepId, final int evaluationId) {
        mWorkflowRestClient
                .deleteWorkflowStep(workflowId, stepId, evaluationId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    MiscUtils.saveLogEventOnDatabase("DELETE WORKFLOW STEP - SUCCESS", response.getPayload().toJson());
                }, e -> {
                        MiscUtils.saveLogEventOnDatabase("DELETE WORKFLOW STEP - ERROR", e.getMessage());
                        AppLogger.d("WorkflowViewModel_deleteWorkflowStep", e);
                });
    }

    /**
     * Success is ignored; only a failure reaches observers, through the shared throwable holder.
     */
    public void deleteWorkflow(final int evaluationId) {
        mWorkflowRestClient
                .deleteWorkflowStarted(evaluationId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {}, e -> {
                    getThrowableMutableLiveData().postValue(e);
                });
    }

    /**
     * On success the passed Workflow object itself is mutated with the server's evaluation id,
     * items, unique identifier item id and raw payload JSON before being posted, so every holder
     * of that same object sees the new state.
     */
    public void startWorkflow(final Workflow workflow, final int identifierItemId, int unitId, int evaluationId) {
        IntercomTracker.events.logWorkflowApply(workflow.getId());

        mWorkflowRestClient
                .startWorkflow(workflow.getId(), identifierItemId, unitId, evaluationId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable -> isLoading.setValue(true)))
                .subscribe(response -> {
                    isLoading.setValue(false);
                    if (response.getPayload() != null) {
                        workflow.setEvaluationId(response.getPayload().getId());
                        workflow.setWorkflowItems(response.getPayload().getWorkflowItems());
                        workflow.setUniqueIdentifierItemId(response.getPayload().getUniqueIdentifierItemId());
                        workflow.setPayloadJson(response.getPayload().toJson());

                        getEvaluationMutableLiveData().postValue(workflow);
                    }
                }, e -> {
                    e.printStackTrace();
                    isLoading.setValue(false);
                    String localizedMessage = e.getLocalizedMessage();

                    // Any HTTP error other than 400 leaves a step that has to be cleaned up
                    boolean isNotWorkflowStartedForOtherUser = e instanceof HttpException && ((HttpException) e).code() != 400;
                    // Example: a 500 response records the step locally; a 400 response, or a
                    // failure that is not an HttpException such as a network timeout, records
                    // nothing and only posts the error.
                    if (isNotWorkflowStartedForOtherUser) {
                        // unitId and evaluationId are passed into the identifierItemId and
                        // uniqueIdentifierItemId slots of the local record.
                        registerShouldDeleteWorkflowStep(workflow, workflow.getId(), unitId, evaluationId, localizedMessage);
                    }

                    getThrowableMutableLiveData().postValue(e);
                    // The flag is checked after the error is posted. With it on nothing more
                    // happens here; with it off, a qualifying error also deletes the step on the
                    // server right away, using the workflow's original evaluation id rather than
                    // the evaluationId argument.
                    GrowthBookHandler.Companion.validateDeleteWorkflowOnWeb(new GrowthBookHandler.GBListener() {
                        @Override
                        public void onFeatureOn() {

                        }

                        @Override
                        public void onFeatureOff() {
                            if (isNotWorkflowStartedForOtherUser) {
                                deleteWorkflowStep(workflow.getId(), unitId, workflow.getOriginalEvaluationId());
                            }
                        }
                    });
                });
    }

    /**
     * Builds a local record with id 0 and the boolean flag set to true, carrying the workflow's
     * name, identifier, current step number and step name, and stores it through the repository.
     * Any exception, including a missing workflow step, is only printed, so the caller's error
     * handling still runs.
     */
    public void registerShouldDeleteWorkflowStep(Workflow workflow, int workflowId, int identifierItemId, int uniqueIdentifierItemId, String errorMessage) {
        try {
            WorkflowChecklistResponse checklistResponse = new WorkflowChecklistResponse(
                    0,
                    workflow.getName(),
                    workflow.getIdentifier(),
                    workflow.getWorkflowStep().getCurrent(),
                    workflow.getWorkflowStep().getName(),
                    workflow,
                    identifierItemId,
                    workflowId,
                    uniqueIdentifierItemId,
                    true,
                    errorMessage
            );
            new WorkflowChecklistResponseRepository()
                    .create(checklistResponse);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * copyResults runs on an I/O thread and its boolean result is posted; any exception is turned
     * into false, so observers get one boolean for each call.
     */
    public void copyItems(final List<WorkflowItem> workflowItems, final int desiredWorkflowItemId, final ChecklistViewModel checklistViewModel) {
        Observable.fromCallable(() -> {
            return WorkflowItemService.copyResults(workflowItems, desiredWorkflowItemId, checklistViewModel);
        })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getCopyItemsResultMutableLiveData().postValue(result);
                }, throwable -> {
                    getCopyItemsResultMutableLiveData().postValue(false);
                });
    }


    /**
     * A null payload lowers the loading flag without emitting, so the previous list stays. The
     * flag is set directly while the list is posted, so observers see the flag fall first.
     */
    public void getWorkflowsToStart() {
        mWorkflowRestClient
                .getWorkflowsToStart()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    isLoading.setValue(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    isLoading.setValue(false);
                    if (response.getPayload() != null) {
                        getWorkflowListMutableLiveData().postValue(response.getPayload().getWorkflows());
                    }
                }, e -> {
                    isLoading.setValue(false);
                    getThrowableMutableLiveData().postValue(e);
                });
    }

    /**
     * Meta is read only when data is present; its to value is stored as the total and hasMore is
     * copied straight from the response.
     */
    private void callNewWorkflowService(String searchText, int page) {
        Observable<WorkflowStepListResponse> observableResponse = mWorkflowRestClient.getWorkflowsStepStarted(searchText, page);

        observableResponse
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Although this follows observeOn, doOnSubscribe still runs on the subscribing
                    // thread, so this path must also start from the main thread for setValue.
                    isLoading.setValue(true);
                })
                .subscribe(response -> {
                    isLoading.setValue(false);
                    if (response.getData() != null) {
                        getWorkflowStartedListMutableLiveData().postValue(response.getData());
                        pagingControl.setTotal(response.getMeta().to);
                        pagingControl.setHasMore(response.getMeta().hasMore);

                    }
                },(e -> {
                    isLoading.setValue(false);
                    getThrowableMutableLiveData().postValue(e);
                }));
    }

    /**
     * Posts to the same started-list holder as the new route, so observers do not depend on which
     * flag value was used. Here only the total comes from the pagination object, and hasMore keeps
     * whatever value it already had.
     */
    private void callOldWorkflowService(String searchText, int page) {
        mWorkflowRestClient
                .getWorkflowsStartedNew(searchText, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    isLoading.setValue(true);
                })
                .subscribe(response -> {
                    isLoading.setValue(false);
                    if (response.getPayload() != null) {
                        WorkflowListResponse.Payload payload = response.getPayload();
                        getWorkflowStartedListMutableLiveData().postValue(payload.getWorkflows());
                        pagingControl.setTotal(payload.getPagination().getTotal());
                    }
                }, e -> {
                    isLoading.setValue(false);
                    getThrowableMutableLiveData().postValue(e);
                });
    }

    /**
     * The chosen route runs from the listener callback; searchText and page are passed unchanged
     * to whichever route runs.
     */
    public void getWorkflowsStartedNew(String searchText, int page) {
        // Feature flag picks the new or the old started-workflows route
        GrowthBookHandler.Companion.validateFeature("clf-22864-use_new_workflow_route", new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOff() {
                callOldWorkflowService(searchText, page);
            }

            @Override
            public void onFeatureOn() {
                callNewWorkflowService(searchText, page);
            }
        });

    }




}
