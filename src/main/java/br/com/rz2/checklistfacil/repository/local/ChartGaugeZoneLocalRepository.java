package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChartGaugeZone;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for gauge zones. It is bound to the application context, so no Context argument is
 * needed.
 */
public class ChartGaugeZoneLocalRepository extends LocalRepository {

    private e_2<ChartGaugeZone, Integer> dao;

    public ChartGaugeZoneLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChartGaugeZone.class);
    }

    public void createOrUpdate(ChartGaugeZone point) throws SQLException {
        getDao().M0(point);
    }

    public e_2<ChartGaugeZone, Integer> getDao() {
        return dao;
    }

    /**
     * Clears the zone table only. The gauge table is cleared separately.
     */
    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChartGaugeZone.class);
    }
}
