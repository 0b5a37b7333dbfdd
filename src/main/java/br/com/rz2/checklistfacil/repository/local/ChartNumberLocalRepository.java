/*
 * Reads and writes ChartNumber rows through an ORMLite DAO that the constructor looks up once from
 * the base repository's database, opened with the application context.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartNumber;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ChartNumberLocalRepository extends LocalRepository {

    private Dao<ChartNumber, Integer> dao;

    public ChartNumberLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartNumber.class);
    }

    /**
     * Inserts when the id is new and updates when it exists.
     */
    public void createOrUpdate(ChartNumber chartNumber) throws SQLException {
        getDao().createOrUpdate(chartNumber);
    }

    /**
     * Null when nothing matches the id.
     */
    public ChartNumber getById(int chartNumberId) throws SQLException {
        return getDao().queryForId(chartNumberId);
    }

    public Dao<ChartNumber, Integer> getDao() {
        return dao;
    }

    /**
     * Clears the table's rows only.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartNumber.class);
    }
}
