package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboBar;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for combo-chart bars. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartComboBarLocalRepository extends LocalRepository {

    private Dao<ChartComboBar, Integer> dao;

    public ChartComboBarLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartComboBar.class);
    }

    public void createOrUpdate(ChartComboBar bar) throws SQLException {
        getDao().createOrUpdate(bar);
    }

    public Dao<ChartComboBar, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored row of this table. Point rows live in their own table, which has its own truncate method.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartComboBar.class);
    }
}
