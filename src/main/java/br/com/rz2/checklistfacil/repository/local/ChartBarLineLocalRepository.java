package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartBarLine;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for bar-chart lines. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartBarLineLocalRepository extends LocalRepository {

    private Dao<ChartBarLine, Integer> dao;

    public ChartBarLineLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartBarLine.class);
    }

    public void createOrUpdate(ChartBarLine line) throws SQLException {
        getDao().createOrUpdate(line);
    }

    public Dao<ChartBarLine, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored row of this table. Point rows live in their own table, which has its own truncate method.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartBarLine.class);
    }
}
