/*
 * Supplies checklist lists to the UI through one LiveData, filled by background queries against
 * the local checklist repository. loadChecklists and loadChecklistsByDepartmentId each build an
 * RxJava Single on the io scheduler and post the result into mChecklists, so
 * getChecklistsMutableData must be called first to create that field. Callers then turn the lists
 * into ChecklistUiModel rows, which marks each checklist by the session's department and admin
 * flags and by whether the checklist has departments.
 */
package br.com.rz2.checklistfacil.viewmodel;



import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.adapter.ChecklistUiModel;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.QueryUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChecklistListViewModel extends ViewModel {

    private MutableLiveData<List<Checklist>> mChecklists;

    /**
     * An empty filter is passed on to the four-argument overload.
     */
    public void loadChecklists(int unitId, boolean withSiengeTypes, int checklistType) {
        loadChecklists(unitId, withSiengeTypes, checklistType, "");
    }

    public void loadChecklists(int unitId, boolean withSiengeTypes, int checklistType, String filter) {
        // Both load methods post into the same LiveData, so whichever query finishes last decides
        // what observers see.
        Single.fromCallable(() -> getChecklists(unitId, withSiengeTypes, checklistType, filter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checklists -> mChecklists.postValue(checklists));

    }

    /**
     * Any exception counts as "no departments", which feeds the isDepartment decision in
     * convertChecklistsToUiModel.
     */
    private boolean checklistHasDepartments(int checklistId) {
        try {
            return new ChecklistBL(new ChecklistLocalRepository()).hasDepartments(checklistId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The query is chosen by unit, filter and type. With unitId > 0 and a session unit type, the
     * search is scoped to the unit. Otherwise a non-empty filter searches by name. With no filter,
     * withSiengeTypes picks the Sienge-type query for checklistType, and without it all local
     * checklists are returned. For example, unitId 0, filter "" and withSiengeTypes false gives
     * all local checklists. On SQLException the empty list is returned.
     */
    private List<Checklist> getChecklists(int unitId, boolean withSiengeTypes, int checklistType, String filter) {
        List<Checklist> checklists = new ArrayList<>();
        try {
            String queryFilter = QueryUtil.queryFilter(filter);
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository());

            if (unitId > 0 && SessionManager.hasUnitType()) {
                checklists = checklistBL.getByUnitIdAndName(unitId, withSiengeTypes, checklistType, queryFilter);
            } else {
                if (!TextUtils.isEmpty(queryFilter)) {
                    checklists = checklistBL.getChecklistsByName(withSiengeTypes, checklistType, queryFilter);
                } else  {
                    if (withSiengeTypes) {
                        checklists = checklistBL.getChecklistsTypeSiengeFromLocalRepository(checklistType);
                    } else {
                        checklists = checklistBL.getChecklistsFromLocalRepository();
                    }
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return checklists;
    }

    /**
     * Any failure gives an empty list rather than an error.
     */
    private List<Checklist> getChecklistsByDepartmentId(int departmentId, int checklistType) {
        try {
            return new ChecklistBL(new ChecklistLocalRepository()).getChecklistsByDepartmentId(departmentId, checklistType);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Runs one hasDepartments query per checklist on the calling thread, so long lists cost one
     * repository lookup each.
     */
    public List<ChecklistUiModel> convertChecklistsToUiModel(List<Checklist> checklists) {
        boolean userHasDepartment = SessionRepository.getSession().isHasDepartment() && SessionRepository.getSession().isAdmin();
        List<ChecklistUiModel> checklistsUiModel = new ArrayList<>();

        for (Checklist checklist : checklists) {
            boolean hasDepartment = checklistHasDepartments(checklist.getId());

            boolean isDepartment;
            // Set only for an admin whose session has departments, on a checklist with no
            // departments. A failed lookup also counts as having none.
            if (userHasDepartment && !hasDepartment) {
                isDepartment = true;
            } else {
                isDepartment = false;
            }

            ChecklistUiModel checklistUiModel = new ChecklistUiModel(
                    Long.valueOf(checklist.getId()),
                    checklist.getName(),
                    isDepartment
            );
            checklistsUiModel.add(checklistUiModel);
        }

        return checklistsUiModel;
    }

    /**
     * Returns null when the lookup throws SQLException. The Long id is narrowed to int before the
     * query.
     */
    public Checklist getChecklistById(Long checklistUid) {
        Checklist checklist = null;

        try {
            ChecklistBL checklistBl = new ChecklistBL(new ChecklistLocalRepository());

            checklist = checklistBl.getChecklistFromLocalRepositoryById(checklistUid.intValue());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return checklist;
    }

    public MutableLiveData<List<Checklist>> getChecklistsMutableData() {
        if (mChecklists == null)
            mChecklists = new MutableLiveData<>();

        return mChecklists;
    }

    public void loadChecklistsByDepartmentId(int departmentId, int checklistType) {
        Single.fromCallable(() -> getChecklistsByDepartmentId(departmentId, checklistType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checklists -> mChecklists.postValue(checklists));
    }


}
