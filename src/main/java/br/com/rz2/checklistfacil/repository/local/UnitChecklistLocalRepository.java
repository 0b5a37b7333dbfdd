package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitChecklist;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

/**
 * Local store linking units to checklists through the unit_id and checklist_id columns.
 */
public class UnitChecklistLocalRepository extends LocalRepository {

    private e_2<UnitChecklist, Integer> dao;

    public UnitChecklistLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UnitChecklist.class);
    }

    public e_2<UnitChecklist, Integer> getDao() {
        return dao;
    }

    /**
     * Lists every checklist link for one unit; an empty list means the unit has none.
     */
    public List<UnitChecklist> getByUnitId(int unitId) throws SQLException {
        return getDao().t0().k().j("unit_id", unitId).A();
    }

    /**
     * Both columns must match, joined with AND; yields the first match or null.
     */
    public UnitChecklist getByUnitIdAndChecklistId(int unitId, int checklistId) throws SQLException {
        return getDao().t0().k()
                .j("unit_id", unitId).c()
                .j("checklist_id", checklistId).B();
    }

    public void create(UnitChecklist unitChecklist) throws SQLException {
        getDao().create(unitChecklist);
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), UnitChecklist.class);
    }
}
