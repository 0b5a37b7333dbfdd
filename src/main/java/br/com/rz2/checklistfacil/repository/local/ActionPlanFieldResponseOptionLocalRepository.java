/*
 * Reads and removes the option choices recorded for answers to action plan fields. Reads filter by
 * the field response foreign key, optionally narrowed to one field and to checked rows. The hard
 * delete uses raw SQL to go from options through field responses to action plan responses.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanFieldResponseOption;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class ActionPlanFieldResponseOptionLocalRepository extends LocalRepository {

    private Dao<ActionPlanFieldResponseOption, Integer> dao;

    public ActionPlanFieldResponseOptionLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = this.getDatabase().getDao(ActionPlanFieldResponseOption.class);
    }

    public ActionPlanFieldResponseOptionLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = this.getDatabase().getDao(ActionPlanFieldResponseOption.class);
    }

    public Dao<ActionPlanFieldResponseOption, Integer> getDao() {
        return dao;
    }

    /**
     * Returns every option row of the field response, checked or not; an id with no rows gives an
     * empty list.
     */
    public List<ActionPlanFieldResponseOption> findAllByActionPlanFieldResponseId(int actionPlanFieldResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("actionPlanFieldResponse_id", actionPlanFieldResponseId)
                .query();
    }

    /**
     * Filters on the plain actionPlanFieldId column together with the actionPlanFieldResponse_id
     * foreign key and checked = true; all three must hold.
     */
    public List<ActionPlanFieldResponseOption> findAllCheckedByActionPlanFieldResponseId(int actionPlanFieldId, int actionPlanFieldResponseId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("actionPlanFieldId", actionPlanFieldId)
                .and()
                .eq("actionPlanFieldResponse_id", actionPlanFieldResponseId)
                .and()
                .eq("checked", true)
                .query();
    }

    /**
     * Hard-deletes the options linked through field response and action plan response to the
     * checklist response. It matches on localId. Returns the value from executeRaw.
     */
    public int deleteHardActionPlanFieldResponseOptionsByChecklistResponseId(int checklistResponseId) throws SQLException {
        // The two joins sit in a subquery because SQLite's DELETE cannot join directly. Since they
        // are inner joins, an option with no matching field response or action plan response is
        // never selected.
        String sql = "DELETE FROM actionPlanFieldResponseOption " +
                " WHERE actionPlanFieldResponseOption.localId IN ( " +
                " SELECT o.localId FROM actionPlanFieldResponseOption o " +
                " INNER JOIN actionPlanFieldResponse r ON (r.id = o.actionPlanFieldResponse_id) " +
                " INNER JOIN actionPlanResponse a ON (a.id = r.actionPlanResponse_id) " +
                " WHERE a.checklistResponseId = " + checklistResponseId +
                ")";
        return getDao().executeRaw(sql);
    }

}
