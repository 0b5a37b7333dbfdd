/*
 * Business-logic wrapper for action plan fields that keeps its repository in the inherited
 * localRepository field and forwards each query to it. getLocalRepository casts that field back to
 * ActionPlanFieldLocalRepository, so the constructor's assignment is what keeps the cast valid.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ActionPlanField;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ActionPlanFieldBL extends BusinessLogic {
    public ActionPlanFieldBL(ActionPlanFieldLocalRepository actionPlanFieldLocalRepository) {
        this.localRepository = actionPlanFieldLocalRepository;
    }

    public ActionPlanFieldLocalRepository getLocalRepository() {
        return (ActionPlanFieldLocalRepository) localRepository;
    }

    /**
     * The argument is forwarded unchanged as the action plan id.
     */
    public List<ActionPlanField> getActionPlanFieldsByActionPlanId(int idChecklist) throws SQLException{
        return this.getLocalRepository().getActionPlanFieldsByActionPlanId(idChecklist);
    }

    public List<ActionPlanField> getActionPlanFieldsDependents(int idActionPlan, String dependencyFieldParentId) throws SQLException{
        return this.getLocalRepository().getActionPlanFieldsDependents(idActionPlan, dependencyFieldParentId);
    }


    /**
     * Persists the field through the DAO's createOrUpdate rather than a plain create.
     */
    public void create(ActionPlanField actionPlanField) throws SQLException{
        this.getLocalRepository().getDao().createOrUpdate(actionPlanField);
    }
}
