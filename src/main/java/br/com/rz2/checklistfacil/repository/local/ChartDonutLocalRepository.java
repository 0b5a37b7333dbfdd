package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartDonut;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for donut charts. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartDonutLocalRepository extends LocalRepository {

    private e_2<ChartDonut, Integer> dao;

    public ChartDonutLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartDonut.class);
    }

    public void createOrUpdate(ChartDonut chartDonut) throws SQLException {
        getDao().M0(chartDonut);
    }

    /**
     * Looks the row up by its integer primary key, the same Integer id type the DAO is declared
     * with.
     */
    public ChartDonut getById(int chartDonutId) throws SQLException {
        return getDao().z0(chartDonutId);
    }

    public e_2<ChartDonut, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored donut chart. Piece rows live in their own table, which has its own
     * truncate method.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChartDonut.class);
    }
}
