package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for combo-chart line points. It is bound to the application context, so it can be
 * built without a caller-supplied Context.
 */
public class ChartComboLinePointLocalRepository extends LocalRepository {

    private e_2<ChartComboLinePoint, Integer> dao;

    public ChartComboLinePointLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        // The DAO is fetched once here and reused by every method, so a failure to get it surfaces
        // as a SQLException from the constructor.
        this.dao = getDatabase().getDao(ChartComboLinePoint.class);
    }

    public void createOrUpdate(ChartComboLinePoint point) throws SQLException {
        getDao().M0(point);
    }

    public e_2<ChartComboLinePoint, Integer> getDao() {
        return dao;
    }

    /**
     * Clears every row of the table for this entity.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChartComboLinePoint.class);
    }
}
