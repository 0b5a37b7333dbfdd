package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

import wg.j_2;

/**
 * Per-item answers to index scales. Every row refers to an itemresponse through itemResponseId.
 */
public class ChecklistIndexScaleResponseLocalRepository extends LocalRepository {

    private e_2<ChecklistIndexScaleResponse, Integer> dao;

    public ChecklistIndexScaleResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistIndexScaleResponse.class);
    }

    public void createOrUpdate(ChecklistIndexScaleResponse response) throws SQLException {
        getDao().M0(response);
    }


    /**
     * This table has no checklistResponseId column, so rows are found through the join to
     * itemresponse. The return value is the number of rows deleted, and 0 means nothing matched.
     */
    public int deleteHardChecklistIndexScaleResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getDao().a2("DELETE FROM checklistIndexScaleResponse " +
                " WHERE checklistIndexScaleResponse.id IN ( " +
                " SELECT r.id FROM checklistIndexScaleResponse r " +
                " INNER JOIN itemresponse i ON (i.id = r.itemResponseId) " +
                " WHERE i.checklistResponseId = " + checklistResponseId + ")");
    }

    /**
     * Keeps only the rows that carry a usable result, so both a NULL result and an empty string
     * are excluded.
     */
    public List<ChecklistIndexScaleResponse> findAllByItemResponseIdWithResult(int itemResponseId) throws SQLException {
        j_2<ChecklistIndexScaleResponse, Integer> builder = this.dao.t0();
        return builder.k()
                .j("itemResponseId", itemResponseId)
                .c()
                .o("result")
                .c()
                .t("result", "").A();
    }

    /**
     * Expects at most one row per pair of item response and scale. If there are more, only one is
     * returned. Null is returned when nothing matches.
     */
    public ChecklistIndexScaleResponse getChecklistIndexScaleResponseByItemResponseIdAndChecklistIndexScaleId(int itemResponseId, int checklistIndexScaleId) throws SQLException {
        j_2<ChecklistIndexScaleResponse, Integer> builder = this.dao.t0();
        return builder.k()
                .j("itemResponseId", itemResponseId)
                .c()
                .j("checklistIndexScaleId", checklistIndexScaleId).B();
    }

    public e_2<ChecklistIndexScaleResponse, Integer> getDao() {
        return dao;
    }
}
