/*
 * Holds UnitRegion rows in the local database through an ORMLite DAO fetched in the constructor.
 * Regions are added one by one with create and dropped all together with truncateTable, which
 * empties the table but keeps its schema.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitRegion;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class UnitRegionLocalRepository extends LocalRepository {

    private Dao<UnitRegion, Integer> dao;

    public UnitRegionLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UnitRegion.class);
    }

    public Dao<UnitRegion, Integer> getDao() {
        return dao;
    }

    public void create(UnitRegion unitRegion) throws SQLException {
        getDao().create(unitRegion);
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), UnitRegion.class);
    }
}
