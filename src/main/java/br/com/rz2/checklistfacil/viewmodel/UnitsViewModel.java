/*
 * Loads units from the local repository through UnitBL and either publishes them in one LiveData
 * list or returns their ids directly. retrieveUnits and retriveUnitById query on the IO scheduler
 * and both post into the same LiveData, so observers see whichever call finishes last.
 * retriveUnitsId instead runs synchronously on the caller's thread. Failures never reach callers
 * as errors, because each path falls back to an empty list.
 */
package br.com.rz2.checklistfacil.viewmodel;



import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;
import br.com.rz2.checklistfacil.utils.QueryUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UnitsViewModel extends ViewModel {

    private MutableLiveData<List<Unit>> mMutableUnitsList;


    public UnitsViewModel() {
        super();
    }

    public MutableLiveData<List<Unit>> getMutableData() {
        if (mMutableUnitsList == null) {
            mMutableUnitsList = new MutableLiveData<>();
        }
        return mMutableUnitsList;
    }


    public void retrieveUnits(String queryText, int companyId, int userId, int sortId, int sortDirection, int statusAmbiente, long startDate, long endDate, boolean activeUserRequest, boolean fetchUnsyched, int limit) {
        // The query is filtered before the lambda so that the background callable captures an
        // effectively final value.
        String finalQueryText = QueryUtil.queryFilter(queryText);
        // Ensures the field exists even if getMutableData was never called, because the subscriber
        // below posts to the field directly.
        if (mMutableUnitsList == null) {
            mMutableUnitsList = new MutableLiveData<>();
        }

        Single.fromCallable(() -> {
            List<Unit> returnList = new ArrayList<>();
            try {
                UnitBL bl = new UnitBL(new UnitLocalRepository());
                returnList = bl.getUnitsFromLocalRepository(finalQueryText, companyId, userId, sortId, sortDirection, statusAmbiente, startDate, endDate, activeUserRequest, fetchUnsyched, limit);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    return new ArrayList<>();
                })
                .subscribe(unitList -> {
                    mMutableUnitsList.postValue(unitList);
                });

    }

    public void retriveUnitById(int id) {
        if (mMutableUnitsList == null) {
            mMutableUnitsList = new MutableLiveData<>();
        }

        Single.fromCallable(() -> {
            List<Unit> returnList = new ArrayList<>();
            try {
                UnitBL bl = new UnitBL(new UnitLocalRepository());
                // When the lookup returns, the list holds exactly one entry; if getUnitById
                // returns null that entry is null, and if it throws the list stays empty.
                returnList.add(bl.getUnitById(id));

            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnList;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    throwable.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    return new ArrayList<>();
                })
                .subscribe(unitList -> {
                    mMutableUnitsList.postValue(unitList);
                });

    }

    /**
     * Runs on the calling thread and returns ids in the order UnitBL returns the units; if an
     * exception occurs, the result is an empty list.
     */
    public List<Integer> retriveUnitsId(String queryText, int companyId, int userId, int sortId, int sortDirection, int statusAmbiente) {
        String finalQueryText = QueryUtil.queryFilter(queryText);
        List<Integer> unidades = new ArrayList<>();
        List<Unit> units = new ArrayList<>();
        try {
            UnitBL bl = new UnitBL(new UnitLocalRepository());
            units = bl.getUnitsForWorkflowFromLocalRepository(finalQueryText, companyId, userId, sortId, sortDirection, statusAmbiente);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Unit unit : units
        ) {
            unidades.add(unit.getId());
        }
        return unidades;
    }
}
