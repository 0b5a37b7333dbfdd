/*
 * Stores Responsible rows locally and reads them back filtered by their type column. One DAO,
 * built in the constructor, serves ORMLite builder queries and raw SQL whose rows are mapped back
 * to entities by the DAO's raw row mapper. Bulk insert and delete by id skip the DAO and run SQL
 * on the table's read-write connection. getAllResponsibles assembles its WHERE clause from two
 * access flags before running the query.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Responsible;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ResponsibleLocalRepository extends LocalRepository {

    /**
     * Set once by either constructor and used by every query and by the raw-connection writes.
     */
    private Dao<Responsible, Integer> responsibleDao;

    public ResponsibleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        this.responsibleDao = getDatabase().getDao(Responsible.class);
    }

    public ResponsibleLocalRepository(Context context) throws SQLException {
        super(context);

        this.responsibleDao = getDatabase().getDao(Responsible.class);
    }

    public void create(Responsible responsible) throws SQLException {
        getDao().create(responsible);
    }

    public void deleteResponsibles(List<Integer> responsibleIds) throws SQLException {
        // Returning early on null or empty avoids an invalid "IN ()" clause.
        if (responsibleIds == null || responsibleIds.isEmpty()) {
            return;
        }

        // For example, [2, 9] becomes "2,9", giving "DELETE FROM responsible WHERE id IN (2,9)".
        String conditionIds = responsibleIds.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        String sql =
            "DELETE FROM responsible " +
            "WHERE id IN (" + conditionIds + ")";

        responsibleDao
            .getConnectionSource()
            .getReadWriteConnection(responsibleDao.getTableName())
            .executeStatement(sql, -1);
    }

    /**
     * Only the two flagged types can match, and with both flags false the list is empty. With both
     * true the condition reads "0 OR type = 'department' OR type = 'permission'".
     */
    public List<Responsible> getAllResponsibles(boolean hasDepartmentsAccess, boolean hasHrAccess) throws SQLException {
        // "0" is a false base condition so the optional type filters can be appended with OR
        String typeCondition = "0";

        if(hasDepartmentsAccess) {
            typeCondition += " OR type = 'department'";
        }

        if(hasHrAccess) {
            typeCondition += " OR type = 'permission'";
        }

        // ":where:" is swapped for the built condition by String.replace before the query runs.
        // The CASE puts permission rows before department rows, and each group is sorted by name.
        String sql =
            "    SELECT\n" +
            "        *\n" +
            "    FROM\n" +
            "        responsible\n" +
            "    WHERE\n" +
            "        :where:\n" +
            "    ORDER BY\n" +
            "         CASE type\n" +
            "            WHEN 'permission' THEN 0\n" +
            "            WHEN 'department' THEN 1\n" +
            "         END,\n" +
            "         name ASC\n";

        return getDao()
            .queryRaw(sql.replace(":where:", typeCondition), getDao().getRawRowMapper())
            .getResults();
    }

    public Dao<Responsible, Integer> getDao() {
        return responsibleDao;
    }

    /**
     * The inner joins keep only department responsibles linked through checklistdepartment to a
     * checklist that exists. GROUP BY r.id keeps one row when a responsible is linked to several
     * checklists.
     */
    public List<Responsible> getDepartmentsResponsibles() throws SQLException {
        String sql =
            "SELECT r.* FROM responsible as r " +
            " INNER JOIN checklistdepartment as cd ON r.id = cd.responsible_id " +
            " INNER JOIN checklist as c ON cd.checklist_id = c.id " +
            " WHERE r.type = \"department\" GROUP BY r.id " +
            " ORDER BY r.name ASC";

        // Writes the SQL text to the Android log at info level under the RESPONSIBLE tag.
        Log.i("RESPONSIBLE", sql);

        return getDao()
            .queryRaw(sql, getDao().getRawRowMapper())
            .getResults();
    }

    public Responsible getResponsibleById(int responsibleId) throws SQLException {
        // queryForId returns null when no row has the id.
        return getDao().queryForId(responsibleId);
    }

    public List<Responsible> getUsersResponsibles() throws SQLException {
        // Returns responsibles of type user, sorted by name.
        String sql =
            "SELECT r.* FROM responsible as r " +
            " WHERE r.type = \"user\" GROUP BY r.id " +
            " ORDER BY r.name ASC";

        return getDao()
            .queryRaw(sql, getDao().getRawRowMapper())
            .getResults();
    }

    public void persistResponsibles(List<Responsible> responsibles) throws SQLException {
        if (responsibles == null || responsibles.isEmpty()) {
            return;
        }

        RawBulkInsert rawBulkInsert = new RawBulkInsert(responsibleDao.getConnectionSource().getReadWriteConnection(responsibleDao.getTableName()));

        // INSERT OR REPLACE overwrites an existing id, so sending the list again updates rows
        // instead of failing.
        String sql =
            "INSERT OR REPLACE INTO responsible (id, name, type, has_access_responsible) VALUES ";

        rawBulkInsert.handle(
            sql,
            responsibles,
            responsible -> String.format(
                Locale.US,
                "(%d, '%s', '%s', %d)",
                ((Responsible) responsible).getId(),
                rawBulkInsert.escapeString(((Responsible) responsible).getName()),
                rawBulkInsert.escapeString(((Responsible) responsible).getType()),
                ((Responsible) responsible).has_access_responsible() ? 1 : 0
            )
        );
    }

    public void truncateTable() throws SQLException {
        // Deletes every row but keeps the table.
        TableUtils.clearTable(
            getDatabase().getConnectionSource(),
            Responsible.class
        );
    }
}
