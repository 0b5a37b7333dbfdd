/*
 * Keeps ChartDonut rows in the local database through an ORMLite DAO that the constructor resolves
 * once, and offers save, lookup by id and a table wipe.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartDonut;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartDonutLocalRepository extends LocalRepository {

    private Dao<ChartDonut, Integer> dao;

    public ChartDonutLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartDonut.class);
    }

    /**
     * Updates the row with the same id if one exists, else inserts a new one.
     */
    public void createOrUpdate(ChartDonut chartDonut) throws SQLException {
        getDao().createOrUpdate(chartDonut);
    }

    /**
     * Yields null for an unknown id.
     */
    public ChartDonut getById(int chartDonutId) throws SQLException {
        return getDao().queryForId(chartDonutId);
    }

    public Dao<ChartDonut, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartDonut.class);
    }
}
