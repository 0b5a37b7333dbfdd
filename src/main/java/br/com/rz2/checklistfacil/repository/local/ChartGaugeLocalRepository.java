/*
 * Handles ChartGauge persistence with an ORMLite DAO that the constructor creates from the base
 * repository's database, which is built on the application context.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartGauge;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartGaugeLocalRepository extends LocalRepository {

    private Dao<ChartGauge, Integer> dao;

    public ChartGaugeLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartGauge.class);
    }

    /**
     * Keeps one row per id: an existing row is updated.
     */
    public void createOrUpdate(ChartGauge chartGauge) throws SQLException {
        getDao().createOrUpdate(chartGauge);
    }

    /**
     * queryForId gives null when the id is absent.
     */
    public ChartGauge getById(int chartGaugeId) throws SQLException {
        return getDao().queryForId(chartGaugeId);
    }

    public Dao<ChartGauge, Integer> getDao() {
        return dao;
    }

    /**
     * Clears all ChartGauge rows; the schema is kept.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartGauge.class);
    }
}
