package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

public class SiengeServiceResponseLocalRepository extends LocalRepository {

    private e_2<SiengeServiceResponse, Integer> dao;

    public SiengeServiceResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.dao = getDatabase().getDao(SiengeServiceResponse.class);
    }

    /**
     * The recursive CTE b produces the counts 1 to 7, and the join with b yields 7 rows for each
     * item response. NOT EXISTS makes repeated calls add nothing to responses that already have
     * rows.
     */
    public void createAllSiengeServiceResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // Inserts one response per service type (1 to 7) for every scale-32 item response that has none yet
        String sql = " INSERT INTO siengeServiceResponse (itemResponseId, itemResponse_id, itemId, checked, type) " +
                " WITH b(cont) AS (" +
                "     SELECT 1" +
                "     UNION ALL" +
                "     SELECT cont+ 1" +
                "     FROM b" +
                "     WHERE cont < 7 " +
                " ) " +
                "SELECT r.id, r.id, i.id, 0, b.cont" +
                " FROM item AS i " +
                " INNER JOIN itemResponse AS r ON r.itemId = i.id " +
                " LEFT JOIN b " +
                " WHERE NOT EXISTS (SELECT id FROM siengeServiceResponse WHERE itemResponseId = r.id)" +
                " AND i.scale = 32" +
                " AND r.checklistResponseId = " + checklistResponseId;

        getDao().a2(sql);
    }

    public void createOrUpdate(SiengeServiceResponse siengeServiceResponse) throws SQLException {
        getDao().M0(siengeServiceResponse);
    }

    /**
     * Checked responses are returned ordered by type ascending.
     */
    public List<SiengeServiceResponse> getAllCheckedByItemResponseId(int itemResponseId) throws SQLException {
        return getDao()
                .t0()
                    .G("type", true)
                    .k()
                        .j("itemResponseId", itemResponseId)
                    .c()
                        .j("checked", true)
                    .A();
    }

    public SiengeServiceResponse getByItemResponseIdAndType(int itemResponseId, int type) throws SQLException {
        return getDao()
                .t0()
                    .k()
                        .j("itemResponseId", itemResponseId)
                    .c()
                        .j("type", type)
                    .B();
    }

    public e_2<SiengeServiceResponse, Integer> getDao() {
        return dao;
    }

    /**
     * The WHERE clause compares itemId with checklistResponseId and compares type with itemId;
     * callers must pass arguments in that order for the right rows to be cleared.
     */
    public void updateCleanResponses(int checklistResponseId, int itemResponseId, int itemId) throws SQLException {
        String sql = " UPDATE siengeServiceResponse " +
                " SET checked = 0, serviceId = null, siengeService_id = null " +
                " WHERE itemId = " + checklistResponseId + " AND itemResponseId = " + itemResponseId +
                " AND type > " + itemId;
        getDao().a2(sql);
    }
}
