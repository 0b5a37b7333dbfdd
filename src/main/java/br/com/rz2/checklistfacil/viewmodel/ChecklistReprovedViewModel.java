/*
 * Fetches reproved checklists from a REST client and exposes the outcome through lazily created
 * LiveData. A success fills the list LiveData and an error fills the throwable LiveData, so the
 * screen observes both. A third LiveData holds search text, which this class creates but never
 * writes.
 */
package br.com.rz2.checklistfacil.viewmodel;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.entity.ChecklistReproved;
import br.com.rz2.checklistfacil.network.retrofit.clients.ChecklistReprovedRestClient;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChecklistReprovedViewModel extends ViewModel {

    private ChecklistReprovedRestClient checklistReprovedRestClient;

    private MutableLiveData<List<ChecklistReproved>> checklistReprovedListMutableLiveData;
    private MutableLiveData<String> searchTextMutableLiveData;
    private MutableLiveData<Throwable> throwableMutableLiveData;

    /**
     * The REST client is built once per ViewModel and reused for every fetch.
     */
    public ChecklistReprovedViewModel() {
        checklistReprovedRestClient = new ChecklistReprovedRestClient();
    }

    public MutableLiveData<List<ChecklistReproved>> getChecklistReprovedListMutableLiveData() {
        if (checklistReprovedListMutableLiveData == null) {
            checklistReprovedListMutableLiveData = new MutableLiveData<>();
        }

        return checklistReprovedListMutableLiveData;
    }

    /**
     * The request runs on the io scheduler and results are handled on the main thread. The
     * returned subscription is not kept, so it is not disposed when the ViewModel is cleared.
     */
    public void getChecklistsReproved() {
        checklistReprovedRestClient.getChecklistsReproved().subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null response leaves the list unchanged, and no error is posted for it.
                    if (response != null) {
                        getChecklistReprovedListMutableLiveData().postValue(response.getChecklistReprovedList());
                    }
                }, throwable -> {
                    getThrowableMutableLiveData().postValue(throwable);
                });
    }

    /**
     * Created on demand so that the UI can share one search-text value.
     */
    public MutableLiveData<String> getSearchTextMutableLiveData() {
        if (searchTextMutableLiveData == null) {
            searchTextMutableLiveData = new MutableLiveData<>();
        }

        return searchTextMutableLiveData;
    }

    public MutableLiveData<Throwable> getThrowableMutableLiveData() {
        if (throwableMutableLiveData == null) {
            throwableMutableLiveData = new MutableLiveData<>();
        }

        return throwableMutableLiveData;
    }
}
