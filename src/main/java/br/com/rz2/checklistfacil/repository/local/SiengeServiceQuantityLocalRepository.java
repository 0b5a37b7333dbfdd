package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;

import java.sql.SQLException;

import qg.e_2;

public class SiengeServiceQuantityLocalRepository extends LocalRepository {

    private e_2<SiengeServiceQuantity, Integer> dao;

    public SiengeServiceQuantityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeServiceQuantity.class);
    }

    public void create(SiengeServiceQuantity siengeServiceQuantity) throws SQLException {
        getDao().create(siengeServiceQuantity);
    }

    public SiengeServiceQuantity getBySiengeServiceId(int siengeServiceId) throws SQLException {
        return getDao()
                .t0()
                .k()
                .j("siengeServiceId", siengeServiceId)
                .B();
    }

    public e_2<SiengeServiceQuantity, Integer> getDao() {
        return dao;
    }

    /**
     * A single row is returned; the joins connect quantity to service to service response to item
     * response to item, and GROUP BY ssq.id collapses duplicates. With no match the result is
     * null.
     */
    public SiengeServiceQuantity getSiengeServiceQuantityAvailableMeasureByChecklistResponseId(int checklistResponseId) throws SQLException {
        String sql =  " SELECT ssq.* FROM siengeservicequantity AS ssq " +
                " INNER JOIN siengeservice AS s ON s.serviceId = ssq.siengeServiceId " +
                " INNER JOIN siengeserviceresponse AS sr ON sr.serviceId = s.serviceId " +
                " INNER JOIN itemresponse AS r ON r.id = sr.itemResponseId " +
                " INNER JOIN item AS i ON i.id = r.itemId " +
                " WHERE r.checklistResponseId = " + checklistResponseId +
                " AND i.siengeIntegration = 1 " +
                " AND i.scale = 32 " +
                " AND s.type = 7 " +
                " GROUP BY ssq.id ";

        return (SiengeServiceQuantity) getDao().X0(sql, getDao().g0()).S();
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), SiengeServiceQuantity.class);
    }
}
