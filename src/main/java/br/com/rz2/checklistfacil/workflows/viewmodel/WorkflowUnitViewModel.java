/*
 * Fetches one page of workflow units for a given workflow id through WorkflowUnitRestClient and
 * exposes the outcome to the UI through three LiveData holders: a loading flag, the last error and
 * the last response payload. getWorkflowUnitsToStart runs the request on an I/O thread, raises the
 * loading flag when subscribed, then on the main thread lowers it and publishes either the payload
 * or the error.
 */
package br.com.rz2.checklistfacil.workflows.viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.workflows.network.clients.WorkflowUnitRestClient;
import br.com.rz2.checklistfacil.workflows.network.responses.WorkflowUnitListResponse;
import io.reactivex.schedulers.Schedulers;


public class WorkflowUnitViewModel extends ViewModel {
    /**
     * Created here, and the getter recreates it only if the field is somehow null, so the getter
     * never returns null.
     */
    private MutableLiveData<Boolean> isLoading = new MutableLiveData<Boolean>(false);
    private MutableLiveData<Throwable> mThrowableMutableLiveData;
    private MutableLiveData<WorkflowUnitListResponse.Payload> mWorkflowUnitListMutableLiveData;
    private WorkflowUnitRestClient mWorkflowRestClient = new WorkflowUnitRestClient();




    public MutableLiveData<Boolean> getIsLoading() {
        if (isLoading == null) {
            isLoading = new MutableLiveData<Boolean>(false);
        }

        return isLoading;
    }
    public MutableLiveData<Throwable> getThrowableMutableLiveData() {
        if (mThrowableMutableLiveData == null) {
            mThrowableMutableLiveData = new MutableLiveData<Throwable>();
        }

        return mThrowableMutableLiveData;
    }
    public MutableLiveData<WorkflowUnitListResponse.Payload> getWorkflowUnitListMutableLiveData() {
        if (mWorkflowUnitListMutableLiveData == null) {
            mWorkflowUnitListMutableLiveData = new MutableLiveData<WorkflowUnitListResponse.Payload>();
        }

        return mWorkflowUnitListMutableLiveData;
    }


    public void getWorkflowUnitsToStart(int workflowId, int page) {
        mWorkflowRestClient
                .getWorkflowUnitsToStart(workflowId, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs on the thread that calls getWorkflowUnitsToStart, not on
                    // the I/O thread, so callers must be on the main thread for setValue.
                    isLoading.setValue(true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // setValue clears the flag at once while postValue hands the payload over on a
                    // later main-loop pass, so observers see loading false before the new page
                    // arrives. A null payload clears the flag without emitting, which leaves the
                    // previous payload in place.
                    isLoading.setValue(false);
                    if (response.getPayload() != null) {
                        getWorkflowUnitListMutableLiveData().postValue(response.getPayload());
                    }
                }, e -> {
                    // A failure ends loading the same way but goes to the throwable holder, so a
                    // failed page never overwrites the last good payload.
                    isLoading.setValue(false);
                    getThrowableMutableLiveData().postValue(e);
                });
    }


}
