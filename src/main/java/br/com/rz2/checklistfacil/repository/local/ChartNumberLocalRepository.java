package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartNumber;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for number charts. It uses the application context, and the DAO is resolved once in
 * the constructor.
 */
public class ChartNumberLocalRepository extends LocalRepository {

    private e_2<ChartNumber, Integer> dao;

    public ChartNumberLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartNumber.class);
    }

    public void createOrUpdate(ChartNumber chartNumber) throws SQLException {
        getDao().M0(chartNumber);
    }

    /**
     * Looks the row up by its integer primary key, the same Integer id type the DAO is declared
     * with.
     */
    public ChartNumber getById(int chartNumberId) throws SQLException {
        return getDao().z0(chartNumberId);
    }

    public e_2<ChartNumber, Integer> getDao() {
        return dao;
    }

    /**
     * Removes every stored number chart from the table.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChartNumber.class);
    }
}
