package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboLine;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

/**
 * Local store for combo-chart lines. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartComboLineLocalRepository extends LocalRepository {

    private Dao<ChartComboLine, Integer> dao;

    public ChartComboLineLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartComboLine.class);
    }

    public void createOrUpdate(ChartComboLine line) throws SQLException {
        getDao().createOrUpdate(line);
    }

    public Dao<ChartComboLine, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored row of this table. Point rows live in their own table, which has its own truncate method.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ChartComboLine.class);
    }
}
