/*
 * Loads the started checklists, optionally filtered by title, and the number of responses waiting
 * to sync, all from local storage. Each load runs on the io scheduler and publishes its result on
 * the main thread through lazily created LiveData holders. Failures are only printed, so observers
 * then receive an empty list or a count of 0 rather than an error.
 */
package br.com.rz2.checklistfacil.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ListChecklistViewModel extends ViewModel
{
    // Variables
    private MutableLiveData<List<Checklist>> checklistsMutableLiveData;
    private MutableLiveData<String> searchTextMutableLiveData;
    private MutableLiveData<Integer> countPendingChecklistsMutableLiveData;
    private MutableLiveData<Boolean> noChecklistsCompletedToSync;

    // Methods
    public void loadChecklists() {

        Observable.fromCallable(() -> {
            List<Checklist> checklists = new ArrayList<>();
            try {
                checklists = new ChecklistResponseBL(
                        new ChecklistResponseLocalRepository(),
                        new ChecklistBL(new ChecklistLocalRepository()),
                        new UnitBL(new UnitLocalRepository()))
                        .getChecklistsStartedFromLocalRepository();
            } catch (Exception e){
                e.printStackTrace();
            }

            return checklists;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checklists -> getChecklistsMutableLiveData().setValue(checklists));
    }

    /**
     * Works like loadChecklists() but narrows the result with the repository's search for the
     * given title.
     */
    public void loadChecklists(String title) {
        Observable.fromCallable(() -> {
            List<Checklist> checklists = new ArrayList<>();
            try {
                checklists = new ChecklistResponseBL(
                        new ChecklistResponseLocalRepository(),
                        new ChecklistBL(new ChecklistLocalRepository()),
                        new UnitBL(new UnitLocalRepository()))
                        .searchChecklistsStartedFromLocalRepository(title);
            } catch (Exception e){
                e.printStackTrace();
            }

            return checklists;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe
                        (checklists -> getChecklistsMutableLiveData().setValue(checklists));
    }

    /**
     * Posts the number of checklist responses waiting to sync, or 0 if counting throws.
     */
    public void countPendingChecklists() {

        Observable.fromCallable(() -> {
            int count = 0;

            try {
                count = new ChecklistResponseBL(new ChecklistResponseLocalRepository())
                        .countPendingChecklistsToSync();
            } catch (Exception e){
                e.printStackTrace();
            }

            return count;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> getCountPendingChecklistsMutableLiveData().setValue(count));
    }

    /**
     * Created on first access so every caller shares one holder, which both load methods post
     * through.
     */
    public MutableLiveData<List<Checklist>> getChecklistsMutableLiveData() {
        if (checklistsMutableLiveData == null) {
            checklistsMutableLiveData = new MutableLiveData<>();
        }
        return checklistsMutableLiveData;
    }

    public MutableLiveData<Integer> getCountPendingChecklistsMutableLiveData() {
        if (countPendingChecklistsMutableLiveData == null) {
            countPendingChecklistsMutableLiveData = new MutableLiveData<>();
        }
        return countPendingChecklistsMutableLiveData;
    }

    public MutableLiveData<Boolean> getNoChecklistsCompletedToSync() {
        if (noChecklistsCompletedToSync == null) {
            noChecklistsCompletedToSync = new MutableLiveData<>();
        }
        return noChecklistsCompletedToSync;
    }

    /**
     * Holds the screen's current search text. loadChecklists(String) does not read it; the title
     * is passed in instead.
     */
    public MutableLiveData<String> getSearchTextMutableLiveData() {
        if (searchTextMutableLiveData == null) {
            searchTextMutableLiveData = new MutableLiveData<>();
        }
        return searchTextMutableLiveData;
    }
}
