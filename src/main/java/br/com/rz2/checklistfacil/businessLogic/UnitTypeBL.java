/*
 * Keeps the local unit-type table in step with a list of units. refreshUnitTypes empties the table
 * and inserts each distinct non-null unit type found on the units, all inside one repository
 * transaction. The two getters read a single type by id, or every type, through the same
 * repository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.entity.UnitType;
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class UnitTypeBL extends BusinessLogic {

    public UnitTypeBL(UnitTypeLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public UnitTypeLocalRepository getLocalRepository() {
        // The repository is held in the inherited field; the constructor only ever stores a
        // UnitTypeLocalRepository there, so this cast succeeds for objects built through it.
        return (UnitTypeLocalRepository) localRepository;
    }

    /**
     * Every element must be a Unit, or the cast throws ClassCastException. If any step throws, the
     * finally block ends the transaction without setTransactionSuccessful having run.
     */
    private void truncateAndRepopulateUnitsType(List<EntityInterface> units) throws SQLException {
        UnitTypeLocalRepository localRepository = getLocalRepository();
        localRepository.beginTransaction();
        try {
            getLocalRepository().truncateTable();
            for (EntityInterface entity : units) {
                Unit unit = (Unit) entity;
                UnitType unitType = unit.getUnitType();
                // The lookup skips types already inserted earlier in this same pass, so units that
                // share a type create it only once. For example, units with type ids 3, 3 and 5
                // insert two rows.
                if (unitType != null && getLocalRepository().getUnitTypeById(unitType.getId()) == null) {
                    getLocalRepository().getDao().create(unitType);
                }
            }
            localRepository.setTransactionSuccessful();
        } finally {
            localRepository.endTransaction();
        }
    }

    public UnitType getUnitTypeFromLocalRepository(int unitTypeId) throws SQLException {
        return getLocalRepository().getUnitTypeById(unitTypeId);
    }

    public List<UnitType> getUnitTypesFromLocalRepository() throws SQLException {
        return getLocalRepository().getUnitsType();
    }

    public void refreshUnitTypes(List<EntityInterface> units) throws SQLException {
        truncateAndRepopulateUnitsType(units);
    }

}
