package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartBar;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for bar charts. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartBarLocalRepository extends LocalRepository {

    private Dao<ChartBar, Integer> dao;

    public ChartBarLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartBar.class);
    }

    public void createOrUpdate(ChartBar chartBar) throws SQLException {
        getDao().createOrUpdate(chartBar);
    }

    public ChartBar getById(int chartBarId) throws SQLException {
        return getDao().queryForId(chartBarId);
    }

    public Dao<ChartBar, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored row of this table. Line rows live in their own table, which has its own truncate method.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartBar.class);
    }
}
