package br.com.rz2.checklistfacil.businessLogic;

import Ag.e_2;

import br.com.rz2.checklistfacil.entity.UnitRegion;
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository;

import java.sql.SQLException;

/**
 * Wraps the local unit-region table.
 */
public class UnitRegionBL extends BusinessLogic {

    public UnitRegionBL(UnitRegionLocalRepository unitRegionLocalRepository) {
        this.localRepository = unitRegionLocalRepository;
    }

    public UnitRegionLocalRepository getLocalRepository() {
        return (UnitRegionLocalRepository) localRepository;
    }

    /**
     * Clears the table through the database connection directly instead of a repository truncate
     * method.
     */
    public void truncateTable() throws SQLException {
        e_2.c(getLocalRepository().getDatabase().getConnectionSource(), UnitRegion.class);
    }
}
