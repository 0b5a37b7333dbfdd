/*
 * Creates unit fields, removes them by unit, and clears the table, all through the
 * UnitFieldLocalRepository held in the inherited field. UnitBL's bulk refresh builds its own
 * instance and calls truncateTable inside its transaction.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.UnitField;
import br.com.rz2.checklistfacil.repository.local.UnitFieldLocalRepository;

import java.sql.SQLException;

public class UnitFieldBL extends BusinessLogic {

    public UnitFieldBL(UnitFieldLocalRepository unitFieldLocalRepository) {
        this.localRepository = unitFieldLocalRepository;
    }

    public void createUnitField(UnitField unitField) throws SQLException {
        getLocalRepository().create(unitField);
    }

    public UnitFieldLocalRepository getLocalRepository() {
        return (UnitFieldLocalRepository) localRepository;
    }
    public void removeByUnitId(int unitId) throws SQLException {
        getLocalRepository().removeByUnitId(unitId);
    }

    public void truncateTable() throws SQLException {
        getLocalRepository().truncateTable();
    }
}
