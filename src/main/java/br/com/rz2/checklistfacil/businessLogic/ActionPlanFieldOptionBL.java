/*
 * Business-logic wrapper for action plan field options that stores its repository in the inherited
 * localRepository field. Its read and createOrUpdate calls delegate straight to that repository
 * through a cast getter.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ActionPlanFieldOption;
import br.com.rz2.checklistfacil.repository.local.ActionPlanFieldOptionLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ActionPlanFieldOptionBL extends BusinessLogic {
    public ActionPlanFieldOptionBL(ActionPlanFieldOptionLocalRepository actionPlanFieldOptionLocalRepository) {
        this.localRepository = actionPlanFieldOptionLocalRepository;
    }

    public ActionPlanFieldOptionLocalRepository getLocalRepository() {
        return (ActionPlanFieldOptionLocalRepository) localRepository;
    }

    /**
     * The field id is passed as given; the lookup and any SQLException are the repository's.
     */
    public List<ActionPlanFieldOption> getActionPlanFieldOptionsFromLocalRepositoryByItem (int idActionPlanField) throws SQLException {
        return this.getLocalRepository().getActionPlanFieldOptions(idActionPlanField);
    }

    public void createOrUpdate(ActionPlanFieldOption actionPlanFieldOption) throws SQLException {
        this.getLocalRepository().createOrUpdate(actionPlanFieldOption);
    }
}
