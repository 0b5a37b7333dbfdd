/*
 * Passes index-scale responses to and from ChecklistIndexScaleResponseLocalRepository. It can save
 * a response, delete every response tied to one checklist response, and look responses up by item
 * response. A lookup returns either all of them that have a result or the one matching a given
 * index scale.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ChecklistIndexScaleResponseBL extends BusinessLogic {

    public ChecklistIndexScaleResponseBL(ChecklistIndexScaleResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public void createOrUpdate(ChecklistIndexScaleResponse checklistIndexScaleResponse) throws SQLException {
        // Uses createOrUpdate, so saving a response that is already stored goes through the same
        // call as saving a new one.
        getLocalRepository().createOrUpdate(checklistIndexScaleResponse);
    }

    public int deleteHardChecklistIndexScaleResponsesByChecklistResponseId(int checklistResponseId) throws SQLException{
        // Returns the repository's int result unchanged.
        return getLocalRepository().deleteHardChecklistIndexScaleResponsesByChecklistResponseId(checklistResponseId);
    }

    public List<ChecklistIndexScaleResponse> findAllChecklistIndexScaleResponsesWithResultByItemResponseId(int itemResponseId) throws SQLException{
        return getLocalRepository().findAllByItemResponseIdWithResult(itemResponseId);
    }

    /**
     * Matches on both ids together and returns the repository's single result.
     */
    public ChecklistIndexScaleResponse getChecklistIndexScaleResponseByItemResponseIdChecklistIndexScaleId(int itemResponseId, int checklistIndexScaleId) throws SQLException{
        return getLocalRepository().getChecklistIndexScaleResponseByItemResponseIdAndChecklistIndexScaleId(itemResponseId, checklistIndexScaleId);
    }

    public ChecklistIndexScaleResponseLocalRepository getLocalRepository() {
        return (ChecklistIndexScaleResponseLocalRepository) localRepository;
    }

}
