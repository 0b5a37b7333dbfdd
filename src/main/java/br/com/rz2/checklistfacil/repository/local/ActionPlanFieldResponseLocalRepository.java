package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponse;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

import wg.j_2;

/**
 * Local storage for the answers given to action plan fields.
 */
public class ActionPlanFieldResponseLocalRepository extends LocalRepository {

    private e_2<ActionPlanFieldResponse, Integer> dao;

    public ActionPlanFieldResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlanFieldResponse.class);
    }

    public e_2<ActionPlanFieldResponse, Integer> getDao() {
        return dao;
    }

    /**
     * Builds a query that joins to the action plan response with the given id, and to the action
     * plan field whose id equals idFieldAdditional. It returns a single match.
     */
    public ActionPlanFieldResponse getActionPlanFieldResponseParent(int actionPlanResponseId, String idFieldAdditional) throws SQLException {
        j_2 query = getDao().t0();
        // Each call creates new repositories for the joined tables.
        j_2 actionPlanResponseQuery = new ActionPlanResponseLocalRepository().getDao().t0();
        actionPlanResponseQuery.k().j("id", actionPlanResponseId);
        j_2 actionPlanFieldQuery = new ActionPlanFieldLocalRepository().getDao().t0();
        actionPlanFieldQuery.k().j("id", idFieldAdditional);
        query = query.C(actionPlanResponseQuery)
                .C(actionPlanFieldQuery);
        return (ActionPlanFieldResponse) query.L();
    }

    public List<ActionPlanFieldResponse> getActionPlanFieldResponsesByActionPlanResponseId(int actionPlanResponseId) throws SQLException {
        return getDao().t0()
                .k()
                .j("actionPlanResponse_id", actionPlanResponseId)
                .A();
    }

    /**
     * The parameter order is the field id first, then the response id, even though the name reads
     * the other way round.
     */
    public ActionPlanFieldResponse getActionPlanFieldResponseByActionPlanIdAndActionPlanFieldId(int actionPlanFieldId, int actionPlanResponseId) throws SQLException {
        return (ActionPlanFieldResponse) getDao().t0()
                .k()
                .j("actionPlanResponse_id", actionPlanResponseId)
                .c()
                .j("actionPlanField_id", actionPlanFieldId)
                .B();
    }

    /**
     * Hard-deletes every field response whose action plan response belongs to the checklist
     * response. The subquery picks the ids through the join, so only matching rows go. Returns the
     * value from a2.
     */
    public int deleteHardActionPlanFieldResponsesByChecklistResponseId(int checklistResponseId) throws SQLException {
        String sql = "DELETE FROM actionPlanFieldResponse " +
                " WHERE actionPlanFieldResponse.id IN ( " +
                " SELECT r.id FROM actionPlanFieldResponse r " +
                " INNER JOIN actionPlanResponse a ON (a.id = r.actionPlanResponse_id) " +
                " WHERE a.checklistResponseId = " + checklistResponseId +
                ")";
        return getDao().a2(sql);
    }

    public int executeRaw(String sql) throws SQLException {
        return getDao().a2(sql);
    }

}
