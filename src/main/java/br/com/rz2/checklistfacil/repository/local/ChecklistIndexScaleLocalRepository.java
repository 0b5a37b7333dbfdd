package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

import wg.j_2;

/**
 * Index-scale definitions for each checklist. Here the foreign key column is named checklistId,
 * not checklist_id.
 */
public class ChecklistIndexScaleLocalRepository extends LocalRepository {

    private e_2<ChecklistIndexScale, Integer> dao;

    public ChecklistIndexScaleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(ChecklistIndexScale.class);
    }

    public ChecklistIndexScaleLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(ChecklistIndexScale.class);
    }


    public long countChecklistIndexScalesByChecklistId(int checklistId) throws SQLException {
        j_2<ChecklistIndexScale, Integer> builder = this.dao.t0();
        return builder.k().j("checklistId", checklistId).i();
    }

    /**
     * Counts only the scales for this checklist whose defaultValue is not empty, as opposed to all
     * scales for the checklist.
     */
    public long countChecklistIndexScalesWithDefaultValueByChecklistId(int checklistId) throws SQLException {
        j_2<ChecklistIndexScale, Integer> builder = this.dao.t0();
        return builder.k().j("checklistId", checklistId).c().o("defaultValue").i();
    }

    public void create(ChecklistIndexScale scale) throws SQLException {
        getDao().M0(scale);
    }

    /**
     * Returns an empty list, not null, when the checklist has no scales.
     */
    public List<ChecklistIndexScale> getAllByChecklistId(int checklistId) throws SQLException {
        j_2<ChecklistIndexScale, Integer> builder = this.dao.t0();
        return builder.k().j("checklistId", checklistId).A();
    }

    public e_2<ChecklistIndexScale, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ChecklistIndexScale.class);
    }
}
