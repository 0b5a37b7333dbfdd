/*
 * Saves ChartGaugeZone rows and clears their table through an ORMLite DAO fetched once by the
 * constructor; any other reads must use getDao() directly.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartGaugeZone;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartGaugeZoneLocalRepository extends LocalRepository {

    private Dao<ChartGaugeZone, Integer> dao;

    public ChartGaugeZoneLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartGaugeZone.class);
    }

    /**
     * Inserts a new zone or updates the row sharing its id.
     */
    public void createOrUpdate(ChartGaugeZone point) throws SQLException {
        getDao().createOrUpdate(point);
    }

    public Dao<ChartGaugeZone, Integer> getDao() {
        return dao;
    }

    /**
     * Deletes all zones but not the table.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartGaugeZone.class);
    }
}
