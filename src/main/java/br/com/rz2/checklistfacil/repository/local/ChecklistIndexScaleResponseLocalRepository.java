/*
 * Holds responses to checklist index scales, each tied to an item response. Single responses are
 * saved, or found by item response and scale; deletion works on a whole checklist response by
 * reaching through the itemresponse table.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.QueryBuilder;

public class ChecklistIndexScaleResponseLocalRepository extends LocalRepository {

    private Dao<ChecklistIndexScaleResponse, Integer> dao;

    public ChecklistIndexScaleResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistIndexScaleResponse.class);
    }

    public void createOrUpdate(ChecklistIndexScaleResponse response) throws SQLException {
        getDao().createOrUpdate(response);
    }


    /**
     * The subquery collects the ids of responses whose item response belongs to the given
     * checklist response, and the outer DELETE removes them; the return value is the number of
     * deleted rows.
     */
    public int deleteHardChecklistIndexScaleResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getDao().executeRaw("DELETE FROM checklistIndexScaleResponse " +
                " WHERE checklistIndexScaleResponse.id IN ( " +
                " SELECT r.id FROM checklistIndexScaleResponse r " +
                " INNER JOIN itemresponse i ON (i.id = r.itemResponseId) " +
                " WHERE i.checklistResponseId = " + checklistResponseId + ")");
    }

    /**
     * Keeps only responses whose result is neither null nor the empty string.
     */
    public List<ChecklistIndexScaleResponse> findAllByItemResponseIdWithResult(int itemResponseId) throws SQLException {
        QueryBuilder<ChecklistIndexScaleResponse, Integer> builder = this.dao.queryBuilder();
        return builder.where()
                .eq("itemResponseId", itemResponseId)
                .and()
                .isNotNull("result")
                .and()
                .ne("result", "").query();
    }

    /**
     * Null when no response matches the pair; if several do, only the first one the database
     * returns is used.
     */
    public ChecklistIndexScaleResponse getChecklistIndexScaleResponseByItemResponseIdAndChecklistIndexScaleId(int itemResponseId, int checklistIndexScaleId) throws SQLException {
        QueryBuilder<ChecklistIndexScaleResponse, Integer> builder = this.dao.queryBuilder();
        return builder.where()
                .eq("itemResponseId", itemResponseId)
                .and()
                .eq("checklistIndexScaleId", checklistIndexScaleId).queryForFirst();
    }

    public Dao<ChecklistIndexScaleResponse, Integer> getDao() {
        return dao;
    }
}
