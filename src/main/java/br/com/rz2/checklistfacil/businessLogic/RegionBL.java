/*
 * Reads regions from a local repository and rebuilds the region table from a list. The public
 * truncateAndRepopulateRegions empties the table, then creates each region inside a transaction
 * and returns false on any failure. The private overload performs the same steps but lets
 * SQLException propagate to its caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.repository.local.RegionLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import java.sql.SQLException;
import java.util.List;

public class RegionBL extends BusinessLogic {
    private RegionLocalRepository regionLocalRepository;

    private void truncateAndRepopulateRegions(List<EntityInterface> entities) throws SQLException {
        regionLocalRepository.truncateTable();

        regionLocalRepository.beginTransaction();

        try {
            for (EntityInterface entity : entities) {
                Region region = (Region) entity;
                regionLocalRepository.getDao().create(region);
            }
            regionLocalRepository.setTransactionSuccessful();
        } finally {
            regionLocalRepository.endTransaction();
        }
    }

    /**
     * Returns true only after all regions were created and the transaction was marked successful.
     * A failed cast or a database error is printed and yields false, and endTransaction still runs
     * in the finally block.
     */
    public boolean truncateAndRepopulateRegions(List<EntityInterface> entities, UpdateCallback updateCallback) {
        try {
            entities.size();

            regionLocalRepository.truncateTable();

            regionLocalRepository.beginTransaction();

            for (EntityInterface entity : entities) {
                Region region = (Region) entity;
                // Uses create rather than createOrUpdate, relying on the truncate just before to
                // leave no existing rows to clash with.
                regionLocalRepository.getDao().create(region);
            }
            regionLocalRepository.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            regionLocalRepository.endTransaction();
        }

        return true;
    }

    public RegionBL(RegionLocalRepository regionLocalRepository) {
        this.regionLocalRepository = regionLocalRepository;
    }

    public RegionLocalRepository getLocalRepository() {
        return regionLocalRepository;
    }

    public Region getRegionByLocalRepository(int regionId) throws SQLException {
        return getLocalRepository().getById(regionId);
    }

    public List<Region> getRegionsFromLocalRepository() throws SQLException {
        return regionLocalRepository.getRegions();
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
