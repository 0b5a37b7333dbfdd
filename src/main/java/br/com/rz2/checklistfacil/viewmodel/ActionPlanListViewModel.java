/*
 * Loads action plan responses from the local repository for a unit, checklist and saved flag, and
 * publishes them through a lazily created LiveData. The getter must run before loadActionPlans,
 * because the load writes straight to the field that only the getter creates.
 */
package br.com.rz2.checklistfacil.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ActionPlanListViewModel extends ViewModel {

    private MutableLiveData<List<ActionPlanResponse>> actionPlanResponsesLiveData;

    /**
     * Creates the LiveData on first call and returns that same instance afterwards, so all
     * observers share one stream.
     */
    public MutableLiveData<List<ActionPlanResponse>> getActionPlanResponsesMutableData() {
        if (actionPlanResponsesLiveData == null)
            actionPlanResponsesLiveData = new MutableLiveData<>();

        return actionPlanResponsesLiveData;
    }

    public void loadActionPlans(int unitId, int checklistId, int saved) {
        try {
            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository());
            List<ActionPlanResponse> actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepository(checklistId, unitId, saved);
            // postValue lets this run off the main thread. On SQLException nothing is posted and
            // observers keep their previous list.
            actionPlanResponsesLiveData.postValue(actionPlanResponses);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


}
