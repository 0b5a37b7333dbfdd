/*
 * Stores unit-to-checklist links through the UnitChecklistLocalRepository kept by the constructor.
 * UnitBL uses its repository for lookups and truncation and calls create for inserts.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.UnitChecklist;
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository;

import java.sql.SQLException;

public class UnitChecklistBL extends BusinessLogic {

    public UnitChecklistBL(UnitChecklistLocalRepository unitChecklistLocalRepository) {
        this.localRepository = unitChecklistLocalRepository;
    }

    public void create(UnitChecklist unitChecklist) throws SQLException {
        getLocalRepository().create(unitChecklist);
    }

    public UnitChecklistLocalRepository getLocalRepository() {
        return (UnitChecklistLocalRepository) localRepository;
    }
}
