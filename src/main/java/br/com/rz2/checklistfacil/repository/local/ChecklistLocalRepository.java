package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.text.TextUtils;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.network.SessionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import qg.e_2;
import qg.l_2;

import wg.j_2;

/**
 * Checklist queries. Most listings exclude checklists that are only for scheduling, only for
 * workflow, or for standalone action plans.
 */
public class ChecklistLocalRepository extends LocalRepository {

    private final e_2<Checklist, Integer> dao;

    public ChecklistLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(Checklist.class);
    }

    /**
     * The return value is a count, not a flag. It covers all checklists linked to a responsible
     * whose type is "department", and a value above 0 means at least one exists.
     */
    public long hasDepartments() throws SQLException {
        String query = "SELECT count(*) FROM checklist " +
                " INNER JOIN checklistdepartment as cd ON cd.checklist_id = checklist.id " +
                " INNER JOIN responsible as r ON r.id = cd.responsible_id " +
                " WHERE r.type = \"department\"";


        return dao.I1(query);
    }

    /**
     * This version counts the link rows of one checklist, whatever the responsible type.
     */
    public long hasDepartments(long checklistId) throws SQLException {
        String query = "SELECT COUNT(*) FROM  checklistdepartment" +
                " WHERE checklist_id = ? ";

        return dao.I1(query, String.valueOf(checklistId));
    }

    public ChecklistLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(Checklist.class);
    }

    /**
     * Areas are the top-level categories, the ones with parent = 0.
     */
    public long countAreasByChecklistId(int checklistId) throws SQLException {
        String query = "SELECT count(*) as numOfAreas FROM category " +
                "WHERE parent = 0 and checklistId = " + checklistId;


        return dao.I1(query);
    }

    public long countChecklists() throws SQLException {
        String query = "SELECT COUNT(*) FROM checklist ";

        return dao.I1(query);
    }

    /**
     * Returns the first match, or null when no checklist has this id.
     */
    public Checklist getById(int checklistId) throws SQLException {
        List<Checklist> checklistList = this.dao.t0().k().j("id", checklistId).A();

        if (checklistList.size() > 0) {
            return checklistList.get(0);
        }

        return null;
    }

    /**
     * The checklist query is joined to unitchecklist rows restricted to the given unit, so only
     * checklists assigned to that unit come back.
     */
    public List<Checklist> getByUnitIdAndName(int unitId, boolean isScheduledFilter, int typeFilter, String name) throws SQLException {

        j_2<?, ?> unitChecklistQueryBuilder = new UnitChecklistLocalRepository().getDao().t0();
        unitChecklistQueryBuilder.k().j("unit_id", unitId);

        j_2<Checklist, Integer> query = dao.t0();

        // With the scheduled filter on, only the given type is kept. Otherwise types 4 and 5 are
        // left out.
        if (isScheduledFilter) {
            query.G("name", true).k().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().j("type", typeFilter);
            if (!TextUtils.isEmpty(name)) {
                query.k().r("name", "%" + name + "%").c().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().j("type", typeFilter);
            }
        } else {
            query.G("name", true).k().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().t("type", 4).c().t("type", 5);
            if (!TextUtils.isEmpty(name)) {
                query.k().r("name", "%" + name + "%").c().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().t("type", 4).c().t("type", 5);
            }
        }

        // A non-empty name adds the name LIKE %name% filter with the same flags applied again.
        return query.C(unitChecklistQueryBuilder).K();
    }

    public Checklist getChecklist(int checklistId) throws SQLException {
        j_2<Checklist, Integer> builder = this.dao.t0();
        return builder.k().j("id", checklistId).B();
    }

    public Checklist getChecklistForLoosePa() throws SQLException {
        j_2<Checklist, Integer> builder = this.dao.t0();
        return builder.k().j("looseActionPlan", true).B();
    }

    public List<Integer> getChecklistIds() throws SQLException {
        // Reads the first column of each row as an int, which is the id.
        l_2<Integer> mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);

        String query = "SELECT id FROM checklist";

        return this.dao.X0(query, mapper).H0();
    }

    public List<Checklist> getChecklists() throws SQLException {
        j_2<Checklist, Integer> query = this.dao.t0();
        return query.G("name", true)
                .k()
                .j("onlyScheduling", Boolean.FALSE)
                .c()
                .j("onlyWorkflow", Boolean.FALSE)
                .c()
                .j("looseActionPlan", Boolean.FALSE)
                .c()
                .t("type", 5)
                .c()
                .t("type", 4)
                .A();
    }

    /**
     * The unitchecklist join and its unit filter are added only when the session has a unit type,
     * so unitId is ignored otherwise. GROUP BY removes the duplicates the joins produce.
     */
    public List<Checklist> getChecklistsByDepartmentId(int departmentId, int unitId) throws SQLException {
        String queryString = "SELECT checklist.* FROM checklist " +
                " INNER JOIN checklistdepartment as cd ON cd.checklist_id = checklist.id " +
                " INNER JOIN responsible as r ON r.id = cd.responsible_id ";


        if (SessionManager.hasUnitType()) {
            queryString += " INNER JOIN unitchecklist uc ON uc.checklist_id = checklist.id  ";
        }

        queryString += " WHERE r.id = " + departmentId;

        if (SessionManager.hasUnitType()) {
            queryString +=  " AND uc.unit_id = " + unitId;
        }

        queryString += " AND onlyScheduling = 0 " +
                " AND onlyWorkflow = 0 " +
                " GROUP BY checklist.id " +
                " ORDER BY checklist.name ASC";

        return this.dao.X0(queryString, dao.g0()).H0();
    }

    public List<Checklist> getChecklistsByName(boolean isScheduledFilter, int typeFilter, String name) throws SQLException {
        if (isScheduledFilter) {
            return dao.t0().G("name", true).k().r("name", "%" + name + "%").c().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().j("type", typeFilter).A();
        } else {
            return dao.t0().G("name", true).k().r("name", "%" + name + "%").c().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().t("type", 4).c().t("type", 5).A();
        }
    }

    /**
     * Returns 0 on failure instead of throwing, so callers cannot tell an empty table from an
     * error.
     */
    public int getChecklistsCount() {
        try {
            return (int) dao.B0();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The ids are joined with commas, so [3, 7] becomes "IN (3, 7)". An empty list gives "IN ()".
     * GROUP BY c.name returns one checklist for each distinct name.
     */
    public List<Checklist> getChecklistsForUnits(List<Integer> unitIds) throws SQLException {
        String queryString = "SELECT c.* FROM checklist AS c INNER JOIN checklistresponse AS cr ON cr.checklistId = c.id " +
                "WHERE c.looseActionPlan = 0 AND cr.schedule = 1 AND cr.unityId IN (";

        for (int i = 0; i < unitIds.size(); i++) {
            if (i == 0) {
                queryString += unitIds.get(i).toString();
            } else {
                queryString += ", " + unitIds.get(i).toString();
            }
        }

        queryString += ") GROUP BY c.name ORDER BY c.name ASC";

        return this.dao.X0(queryString, dao.g0()).H0();
    }

    /**
     * A checklist is scheduled if any of its responses has schedule = 1. Checklists that share a
     * name collapse into one row.
     */
    public List<Checklist> getChecklistsScheduled() throws SQLException {
        String query = "SELECT c.* FROM checklist AS c INNER JOIN checklistresponse AS cr ON cr.checklistId = c.id " +
                "WHERE c.looseActionPlan = 0 AND cr.schedule = 1 GROUP BY c.name ORDER BY c.name ASC";

        return this.dao.X0(query, dao.g0()).H0();
    }

    /**
     * This is the same filter as the scheduled branch of getChecklistsByName, without the name
     * match.
     */
    public List<Checklist> getChecklistsTypeSienge(int type) throws SQLException {
        return dao.t0().G("name", true).k().j("onlyScheduling", Boolean.FALSE).c().j("onlyWorkflow", Boolean.FALSE).c().j("looseActionPlan", Boolean.FALSE).c().j("type", type).A();
    }

    public e_2<Checklist, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), Checklist.class);
    }

    public void update(Checklist checklist) throws SQLException {
        getDao().C(checklist);
    }

    /**
     * A null path is formatted by %s as the text null inside the quotes, so the column gets the
     * string 'null' rather than SQL NULL.
     */
    public void updateSatisfactionSurveyImagePath(int checklistId, String imagePath) throws SQLException {

        // Single quotes are doubled so the path stays inside the SQL string literal
        String updateQuery = String.format(Locale.getDefault(),
                "UPDATE checklist SET satisfactionSurveyImagePath = '%s' WHERE id = %d;",
                imagePath == null ? null : imagePath.replace("'", "''"), checklistId);

        getDao().a2(updateQuery);
    }
}
