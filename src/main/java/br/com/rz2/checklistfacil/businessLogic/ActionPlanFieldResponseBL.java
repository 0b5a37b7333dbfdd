/*
 * Business-logic wrapper for responses to action plan fields that stores its repository in the
 * inherited localRepository field and forwards its lookups and hard deletes to it.
 * createActionPlanFieldResponse chooses between update and create on the DAO by the entity's id.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ActionPlanFieldResponseBL extends BusinessLogic {
    public ActionPlanFieldResponseBL(ActionPlanFieldResponseLocalRepository actionPlanFieldResponseLocalRepository) {
        this.localRepository = actionPlanFieldResponseLocalRepository;
    }

    public ActionPlanFieldResponseLocalRepository getLocalRepository() {
        return (ActionPlanFieldResponseLocalRepository) localRepository;
    }


    public List<ActionPlanFieldResponse> getActionPlanFieldResponsesByActionPlanResponseId(int idActionPlanResponse) throws SQLException {
        return this.getLocalRepository().getActionPlanFieldResponsesByActionPlanResponseId(idActionPlanResponse);
    }


    public ActionPlanFieldResponse getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(int idActionPlanResponse, int idActionPlanField) throws SQLException {
        return this.getLocalRepository().getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(idActionPlanResponse, idActionPlanField);
    }

    public ActionPlanFieldResponse getActionPlanFieldResponseParent(int idActionPlanResponse, String dependencyParentId) throws SQLException {
        return this.getLocalRepository().getActionPlanFieldResponseParent(idActionPlanResponse, dependencyParentId);
    }

    /**
     * Returns the count the repository reports for the hard delete by checklist response id.
     */
    public int deleteHardActionPlanFieldResponsesByChecklistResponseId(int idChecklistResponse) throws SQLException {
        return this.getLocalRepository().deleteHardActionPlanFieldResponsesByChecklistResponseId(idChecklistResponse);
    }

    /**
     * An id above zero is treated as an already stored row and updated. Zero or a negative id
     * creates a new row. For example, a new response with id 0 goes to create.
     */
    public void createActionPlanFieldResponse(ActionPlanFieldResponse actionPlanFieldResponse) throws SQLException{
        if (actionPlanFieldResponse.getId() > 0) {
            this.getLocalRepository().getDao().update(actionPlanFieldResponse);
        } else {
            this.getLocalRepository().getDao().create(actionPlanFieldResponse);
        }
    }
}
