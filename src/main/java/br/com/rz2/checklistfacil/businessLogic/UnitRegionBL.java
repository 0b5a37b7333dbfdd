/*
 * Clears the unit region table for UnitBL's bulk refresh. It uses the stored repository only to
 * reach its database connection source.
 */
package br.com.rz2.checklistfacil.businessLogic;

import com.j256.ormlite.table.TableUtils;

import br.com.rz2.checklistfacil.entity.UnitRegion;
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository;

import java.sql.SQLException;

public class UnitRegionBL extends BusinessLogic {

    public UnitRegionBL(UnitRegionLocalRepository unitRegionLocalRepository) {
        this.localRepository = unitRegionLocalRepository;
    }

    public UnitRegionLocalRepository getLocalRepository() {
        return (UnitRegionLocalRepository) localRepository;
    }

    public void truncateTable() throws SQLException {
        // ORMLite's clearTable deletes every row of the UnitRegion table and keeps the table
        // itself.
        TableUtils.clearTable(getLocalRepository().getDatabase().getConnectionSource(), UnitRegion.class);
    }
}
