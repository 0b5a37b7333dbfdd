/*
 * Queries and updates Checklist rows, mixing ORMLite query builders with raw SQL that joins
 * checklistdepartment, responsible, unitchecklist, category and checklistresponse. Most listing
 * methods exclude checklists flagged onlyScheduling, onlyWorkflow or looseActionPlan, and all of
 * them sort by name. The builder-based listings either require a given type or exclude types 4 and
 * 5. Raw listings map rows back through the DAO's raw row mapper, while count methods read a
 * single value with queryRawValue.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.text.TextUtils;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.network.SessionManager;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;

public class ChecklistLocalRepository extends LocalRepository {

    /**
     * Set once per constructor; both constructors fetch the same Checklist DAO.
     */
    private final Dao<Checklist, Integer> dao;

    public ChecklistLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        this.dao = getDatabase().getDao(Checklist.class);
    }

    /**
     * Returns a count, not a boolean: the number of checklist-to-department links, across all
     * checklists, whose responsible row has type department. A checklist linked to two departments
     * counts twice.
     */
    public long hasDepartments() throws SQLException {
        String query = "SELECT count(*) FROM checklist " +
                " INNER JOIN checklistdepartment as cd ON cd.checklist_id = checklist.id " +
                " INNER JOIN responsible as r ON r.id = cd.responsible_id " +
                " WHERE r.type = \"department\"";


        return dao.queryRawValue(query);
    }

    /**
     * Counts checklistdepartment rows for one checklist regardless of responsible type, binding
     * the id as a query argument instead of joining responsible.
     */
    public long hasDepartments(long checklistId) throws SQLException {
        String query = "SELECT COUNT(*) FROM  checklistdepartment" +
                " WHERE checklist_id = ? ";

        return dao.queryRawValue(query, String.valueOf(checklistId));
    }

    public ChecklistLocalRepository(Context context) throws SQLException {
        super(context);
        this.dao = getDatabase().getDao(Checklist.class);
    }

    /**
     * Counts the checklist's top-level categories, those with parent = 0.
     */
    public long countAreasByChecklistId(int checklistId) throws SQLException {
        String query = "SELECT count(*) as numOfAreas FROM category " +
                "WHERE parent = 0 and checklistId = " + checklistId;


        return dao.queryRawValue(query);
    }

    public long countChecklists() throws SQLException {
        String query = "SELECT COUNT(*) FROM checklist ";

        return dao.queryRawValue(query);
    }

    /**
     * Returns the first match, or null when there is none; gives the same result as getChecklist
     * but loads the full match list first.
     */
    public Checklist getById(int checklistId) throws SQLException {
        List<Checklist> checklistList = this.dao.queryBuilder().where().eq("id", checklistId).query();

        if (checklistList.size() > 0) {
            return checklistList.get(0);
        }

        return null;
    }

    /**
     * Joins with the unitchecklist rows for the unit, so only checklists linked to unitId are
     * returned. With isScheduledFilter the type must equal typeFilter; otherwise types 4 and 5 are
     * excluded.
     */
    public List<Checklist> getByUnitIdAndName(int unitId, boolean isScheduledFilter, int typeFilter, String name) throws SQLException {

        QueryBuilder<?, ?> unitChecklistQueryBuilder = new UnitChecklistLocalRepository().getDao().queryBuilder();
        unitChecklistQueryBuilder.where().eq("unit_id", unitId);

        QueryBuilder<Checklist, Integer> query = dao.queryBuilder();

        if (isScheduledFilter) {
            query.orderBy("name", true).where().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().eq("type", typeFilter);
            // Calling where() again in ORMLite starts a new clause that replaces the one above,
            // which is why the name filter repeats every other condition; the orderBy stays.
            if (!TextUtils.isEmpty(name)) {
                query.where().like("name", "%" + name + "%").and().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().eq("type", typeFilter);
            }
        } else {
            query.orderBy("name", true).where().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().ne("type", 4).and().ne("type", 5);
            if (!TextUtils.isEmpty(name)) {
                query.where().like("name", "%" + name + "%").and().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().ne("type", 4).and().ne("type", 5);
            }
        }

        // join() links on the foreign key between Checklist and the unit-checklist entity and adds
        // the unit_id condition to the query.
        return query.join(unitChecklistQueryBuilder).query();
    }

    public Checklist getChecklist(int checklistId) throws SQLException {
        QueryBuilder<Checklist, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("id", checklistId).queryForFirst();
    }

    /**
     * Returns the first checklist flagged looseActionPlan, or null if there is none.
     */
    public Checklist getChecklistForLoosePa() throws SQLException {
        QueryBuilder<Checklist, Integer> builder = this.dao.queryBuilder();
        return builder.where().eq("looseActionPlan", true).queryForFirst();
    }

    /**
     * The mapper parses the single id column, so a table holding ids 3 and 9 yields [3, 9], in
     * whatever order the database returns them.
     */
    public List<Integer> getChecklistIds() throws SQLException {
        RawRowMapper<Integer> mapper = (columnNames, resultColumns) -> Integer.parseInt(resultColumns[0]);

        String query = "SELECT id FROM checklist";

        return this.dao.queryRaw(query, mapper).getResults();
    }

    public List<Checklist> getChecklists() throws SQLException {
        QueryBuilder<Checklist, Integer> query = this.dao.queryBuilder();
        return query.orderBy("name", true)
                .where()
                .eq("onlyScheduling", Boolean.FALSE)
                .and()
                .eq("onlyWorkflow", Boolean.FALSE)
                .and()
                .eq("looseActionPlan", Boolean.FALSE)
                .and()
                .ne("type", 5)
                .and()
                .ne("type", 4)
                .query();
    }

    /**
     * Both hasUnitType checks read the session; the unit_id filter refers to the uc alias that
     * only the first check adds. GROUP BY checklist.id collapses the duplicates the joins produce.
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

        return this.dao.queryRaw(queryString, dao.getRawRowMapper()).getResults();
    }

    /**
     * Works like getByUnitIdAndName without the unit join; a null name gives the pattern %null%.
     */
    public List<Checklist> getChecklistsByName(boolean isScheduledFilter, int typeFilter, String name) throws SQLException {
        if (isScheduledFilter) {
            return dao.queryBuilder().orderBy("name", true).where().like("name", "%" + name + "%").and().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().eq("type", typeFilter).query();
        } else {
            return dao.queryBuilder().orderBy("name", true).where().like("name", "%" + name + "%").and().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().ne("type", 4).and().ne("type", 5).query();
        }
    }

    /**
     * Returns 0 after printing the stack trace if counting fails, so 0 can also mean an error; the
     * long count is narrowed to int.
     */
    public int getChecklistsCount() {
        try {
            return (int) dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the IN list by hand: unitIds [3, 7] give IN (3, 7), and an empty list gives IN ().
     * Only scheduled responses count, and GROUP BY c.name keeps one row per checklist name.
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

        return this.dao.queryRaw(queryString, dao.getRawRowMapper()).getResults();
    }

    /**
     * Same as getChecklistsForUnits without the unit restriction; checklists sharing a name
     * collapse into one row.
     */
    public List<Checklist> getChecklistsScheduled() throws SQLException {
        String query = "SELECT c.* FROM checklist AS c INNER JOIN checklistresponse AS cr ON cr.checklistId = c.id " +
                "WHERE c.looseActionPlan = 0 AND cr.schedule = 1 GROUP BY c.name ORDER BY c.name ASC";

        return this.dao.queryRaw(query, dao.getRawRowMapper()).getResults();
    }

    /**
     * Requires type to equal the argument and excludes the three flagged kinds.
     */
    public List<Checklist> getChecklistsTypeSienge(int type) throws SQLException {
        return dao.queryBuilder().orderBy("name", true).where().eq("onlyScheduling", Boolean.FALSE).and().eq("onlyWorkflow", Boolean.FALSE).and().eq("looseActionPlan", Boolean.FALSE).and().eq("type", type).query();
    }

    public Dao<Checklist, Integer> getDao() {
        return dao;
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Checklist.class);
    }

    /**
     * Overwrites the stored row, matched by id, with the entity's current fields.
     */
    public void update(Checklist checklist) throws SQLException {
        getDao().update(checklist);
    }

    /**
     * Updates one column with a raw statement instead of loading the entity; Locale.US keeps %d in
     * ASCII digits. A path a'b.png is written as 'a''b.png', and a null path becomes the text null
     * in quotes.
     */
    public void updateSatisfactionSurveyImagePath(int checklistId, String imagePath) throws SQLException {

        // Single quotes are doubled so the path stays inside the SQL string literal
        String updateQuery = String.format(Locale.US,
                "UPDATE checklist SET satisfactionSurveyImagePath = '%s' WHERE id = %d;",
                imagePath == null ? null : imagePath.replace("'", "''"), checklistId);

        getDao().executeRaw(updateQuery);
    }
}
