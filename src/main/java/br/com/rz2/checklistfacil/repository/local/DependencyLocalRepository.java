/*
 * Stores and reads Dependency rows in the local database through an ORMLite Dao that the
 * constructor fetches once. Rows can be listed in full or by item. Batches are inserted and
 * deleted with raw SQL on a read-write connection for the entity's table. The bulk insert writes
 * the item id into both itemId and item_id, and the bulk delete filters on itemId.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Dependency;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class DependencyLocalRepository extends LocalRepository {

    private Dao<Dependency, Integer> dao;

    /**
     * Takes the application context; the Context overload below lets a caller supply its own.
     */
    public DependencyLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(Dependency.class);
    }

    public DependencyLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(Dependency.class);
    }

    public Dao<Dependency, Integer> getDao() {
        return dao;
    }

    public void create(Dependency dependency) throws SQLException {
        getDao().create(dependency);
    }

    public List<Dependency> findAll() throws SQLException {
        return getDao().queryForAll();
    }

    public List<Dependency> findAllByItemId(int itemId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("itemId", itemId)
                .query();
    }

    /**
     * Removes all rows and leaves the table in place.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), Dependency.class);
    }

    public void persistDependencies(List<Dependency> dependencies) throws SQLException {
        // An empty list would produce an INSERT with no value tuples, so the method returns before
        // building one.
        if (dependencies == null || dependencies.isEmpty()) return;

        new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()))
                .handle(
                        "INSERT OR IGNORE INTO dependency (itemId, option, item_id) VALUES ",
                        dependencies,
                        row -> {
                            Dependency dependency = (Dependency) row;
                            // Formats one tuple per dependency with Locale.US so the numbers stay
                            // ASCII digits; item 4 with option 2 becomes (4, 2, 4). With INSERT OR
                            // IGNORE, SQLite drops rows that violate a constraint instead of
                            // aborting the batch.
                            return String.format(Locale.US, "(%d, %d, %d)", dependency.getItemId(), dependency.getOption(), dependency.getItemId());
                        }
                );
    }

    public void deleteByItemIds(List<Integer> itemIds) throws SQLException {
        // Skipping an empty list avoids sending the invalid clause IN ().
        if (itemIds == null || itemIds.isEmpty()) return;

        // The integer ids are joined by commas without quoting; [8, 9] yields DELETE FROM
        // dependency WHERE itemId IN (8,9).
        final String rawQuery = "DELETE FROM dependency WHERE itemId IN ("
                + itemIds.stream().map(String::valueOf).collect(Collectors.joining(","))
                + ")";

        dao.getConnectionSource().getReadWriteConnection(dao.getTableName()).executeStatement(rawQuery, -1);
    }
}
