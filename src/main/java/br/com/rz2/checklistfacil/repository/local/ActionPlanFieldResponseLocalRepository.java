/*
 * Reads and removes answers given to action plan fields. Lookups filter on the foreign key columns
 * actionPlanResponse_id and actionPlanField_id. One lookup joins the response and field tables,
 * using query builders taken from newly created sibling repositories. Deletion by checklist
 * response uses raw SQL with a subquery.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.QueryBuilder;

public class ActionPlanFieldResponseLocalRepository extends LocalRepository {

    private Dao<ActionPlanFieldResponse, Integer> dao;

    public ActionPlanFieldResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlanFieldResponse.class);
    }

    public Dao<ActionPlanFieldResponse, Integer> getDao() {
        return dao;
    }

    public ActionPlanFieldResponse getActionPlanFieldResponseParent(int actionPlanResponseId, String idFieldAdditional) throws SQLException {
        // Each joined builder carries its own where clause, and ORMLite links the builders through
        // the foreign fields between the entities. The row must therefore belong to the given
        // response and to a field whose id equals idFieldAdditional. queryForFirst returns null
        // when nothing matches.
        QueryBuilder query = getDao().queryBuilder();
        // New repositories are created on each call only to borrow their daos' query builders.
        QueryBuilder actionPlanResponseQuery = new ActionPlanResponseLocalRepository().getDao().queryBuilder();
        actionPlanResponseQuery.where().eq("id", actionPlanResponseId);
        QueryBuilder actionPlanFieldQuery = new ActionPlanFieldLocalRepository().getDao().queryBuilder();
        actionPlanFieldQuery.where().eq("id", idFieldAdditional);
        query = query.join(actionPlanResponseQuery)
                .join(actionPlanFieldQuery);
        return (ActionPlanFieldResponse) query.queryForFirst();
    }

    public List<ActionPlanFieldResponse> getActionPlanFieldResponsesByActionPlanResponseId(int actionPlanResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("actionPlanResponse_id", actionPlanResponseId)
                .query();
    }

    /**
     * The field id comes first and the response id second in the arguments; both must match, and
     * only the first matching row is returned.
     */
    public ActionPlanFieldResponse getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(int actionPlanFieldId, int actionPlanResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("actionPlanResponse_id", actionPlanResponseId)
                .and()
                .eq("actionPlanField_id", actionPlanFieldId)
                .queryForFirst();
    }

    /**
     * Hard-deletes every field response whose action plan response belongs to the checklist
     * response. The subquery picks the ids through the join, so only matching rows go. Returns the
     * value from executeRaw.
     */
    public int deleteHardActionPlanFieldResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        // The join sits in a subquery because SQLite's DELETE has no JOIN clause.
        String sql = "DELETE FROM actionPlanFieldResponse " +
                " WHERE actionPlanFieldResponse.id IN ( " +
                " SELECT r.id FROM actionPlanFieldResponse r " +
                " INNER JOIN actionPlanResponse a ON (a.id = r.actionPlanResponse_id) " +
                " WHERE a.checklistResponseId = " + checklistResponseId +
                ")";
        return getDao().executeRaw(sql);
    }

    /**
     * Runs any statement through this dao and returns ORMLite's count of affected rows.
     */
    public int executeRaw(String sql) throws SQLException {
        return getDao().executeRaw(sql);
    }

}
