/*
 * Passes each Sienge service response call straight through to a local repository, keyed by item
 * response id and integration type. The constructor stores the repository in the inherited
 * localRepository field, and getLocalRepository casts it back, so every call depends on that field
 * holding a SiengeServiceResponseLocalRepository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class SiengeServiceResponseBL extends BusinessLogic {

    public SiengeServiceResponseBL(SiengeServiceResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public void createOrUpdate(SiengeServiceResponse siengeServiceResponse) throws SQLException {
        getLocalRepository().createOrUpdate(siengeServiceResponse);
    }

    public List<SiengeServiceResponse> getAllCheckedByItemResponseId(int itemResponseId) throws SQLException {
        return getLocalRepository().getAllCheckedByItemResponseId(itemResponseId);
    }

    public SiengeServiceResponse getByItemResponseIdAndType(int itemResponseId, int integrationType) throws SQLException {
        return getLocalRepository().getByItemResponseIdAndType(itemResponseId, integrationType);
    }

    public SiengeServiceResponseLocalRepository getLocalRepository() {
        // The cast works because the constructor stores a SiengeServiceResponseLocalRepository in
        // this field.
        return (SiengeServiceResponseLocalRepository) localRepository;
    }

    /**
     * Passes all three ids on unchanged; which rows change is decided by the repository's
     * updateCleanResponses.
     */
    public void updateCleanResponses(int itemResponseId, int integrationType, int siengeId) throws SQLException {
        getLocalRepository().updateCleanResponses(itemResponseId, integrationType, siengeId);
    }
}
