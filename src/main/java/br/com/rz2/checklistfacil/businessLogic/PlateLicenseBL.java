/*
 * Stores and queries license plate records tied to a checklist response and an item response, and
 * marks each record as valid or not.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.repository.local.PlateLicenseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class PlateLicenseBL extends BusinessLogic {

    public PlateLicenseBL(PlateLicenseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public PlateLicenseLocalRepository getLocalRepository() {
        return (PlateLicenseLocalRepository) this.localRepository;
    }

    /**
     * Deletes any stored plate for the same checklist response and item response before saving, so
     * the new record replaces earlier ones for that pair.
     */
    public void createPlateLicense(PlateLicense plateLicense) throws SQLException {
        getLocalRepository().deleteByChecklistResponseItemId(plateLicense
                .getChecklistResponseId(), plateLicense.getItemResponseId());
        getLocalRepository().createOrUpdate(plateLicense);
    }

    /**
     * Stores valid as 1 or 0 through updatePlateById.
     */
    public void updatePlateLicenseById(int id, boolean valid) throws SQLException {
        getLocalRepository().updatePlateById(id, valid ? 1 : 0);
    }

    public List<PlateLicense> getAllByChecklistResponseIdFromLocalRespository(int checklistResponseId) throws SQLException {
        return getLocalRepository().getAllByChecklistResponseId(checklistResponseId);
    }

    public PlateLicense getByChecklistResponseItemIdFromLocalRespository(int checklistResponseId, int itemResponseId) throws SQLException {
        return getLocalRepository().getByChecklistResponseItemId(checklistResponseId, itemResponseId);
    }

    /**
     * The argument, named itemResponseId, is passed as the record id to getById.
     */
    public PlateLicense getPlateLicenseByIdFromLocalRepository(int itemResponseId) throws SQLException {
        return getLocalRepository().getById(itemResponseId);
    }

}
