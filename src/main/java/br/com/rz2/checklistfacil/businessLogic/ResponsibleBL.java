/*
 * Gives read and write access to locally stored responsibles, which can be users, departments or
 * both. The repository is held in the inherited localRepository field and cast back by
 * getLocalRepository. truncateAndRepopulate clears the table and then creates each responsible one
 * at a time, without a transaction.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import java.sql.SQLException;
import java.util.List;

public class ResponsibleBL extends BusinessLogic {

    /**
     * Passes true for both flags, asking the repository for users and departments together.
     */
    public List<Responsible> getResponsiblesFromLocalRespository() throws SQLException {
        return getLocalRepository().getAllResponsibles(true, true);
    }

    public List<Responsible> getResponsiblesFromLocalRespository(boolean isQueryUser, boolean isQueryDepartment) throws SQLException {
        return getLocalRepository().getAllResponsibles(isQueryUser, isQueryDepartment);
    }

    public ResponsibleBL(ResponsibleLocalRepository responsibleLocalRepository) {
        this.localRepository = responsibleLocalRepository;
    }

    public void createResponsible(Responsible responsible) throws SQLException {
        getLocalRepository().create(responsible);
    }

    public List<Responsible> getDepartmentsFromLocalRepository() throws SQLException {
        return getLocalRepository().getDepartmentsResponsibles();
    }

    /**
     * The cast holds because the only constructor stores a ResponsibleLocalRepository in the
     * field.
     */
    public ResponsibleLocalRepository getLocalRepository() {
        return (ResponsibleLocalRepository) localRepository;
    }

    public Responsible getResponsibleFromLocalRepositoryById(int responsibleId) throws SQLException {
        return getLocalRepository().getResponsibleById(responsibleId);
    }

    public List<Responsible> getUsersFromLocalRepository() throws SQLException {
        return getLocalRepository().getUsersResponsibles();
    }

    /**
     * Each row is created in its own call with no transaction, so a failure partway leaves the
     * table truncated and holding only the responsibles written before the failure. The error is
     * printed and false is returned.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> entities, UpdateCallback updateCallback) {
        boolean result = false;
        try {
            getLocalRepository().truncateTable();

            entities.size();
            for (EntityInterface entity : entities) {
                createResponsible((Responsible) entity);
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
