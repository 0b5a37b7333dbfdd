/*
 * Stores and reads DependencyItem rows in the local database through an ORMLite Dao that the
 * constructor fetches once. Single rows go through the Dao. Batches are written and removed with
 * raw SQL on a read-write connection for the entity's table. The bulk insert fills dependency_id
 * with the dependencyId value, and dependency_id is the column the bulk delete matches on.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.DependencyItem;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class DependencyItemLocalRepository extends LocalRepository {

    private Dao<DependencyItem, Integer> dao;

    /**
     * Uses the application-wide context, while the other constructor takes one from the caller;
     * either way the Dao is looked up once and reused by every method.
     */
    public DependencyItemLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(DependencyItem.class);
    }
    public DependencyItemLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(DependencyItem.class);
    }

    public Dao<DependencyItem, Integer> getDao() {
        return dao;
    }

    public void create(DependencyItem dependency) throws SQLException {
        getDao().create(dependency);
    }

    /**
     * Deletes every row but keeps the table and its schema.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), DependencyItem.class);
    }

    public List<DependencyItem> findAllByDependencyId(int dependencyId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("dependencyId", dependencyId)
                .query();
    }

    public void persistDependencyItems(List<DependencyItem> dependencyItems) throws SQLException {
        // An empty list would leave the VALUES clause with no tuples, so nothing is sent.
        if (dependencyItems == null || dependencyItems.isEmpty()) return;

        new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName()))
                .handle(
                        "INSERT OR IGNORE INTO dependencyitem (dependencyId, itemId, dependency_id) VALUES ",
                        dependencyItems,
                        row -> {
                            DependencyItem dependencyItem = (DependencyItem) row;
                            // Each item becomes one tuple. Locale.US keeps the digits ASCII
                            // whatever the device locale, so dependencyId 7 with itemId 12 gives
                            // (7, 12, 7). INSERT OR IGNORE makes SQLite skip a row that breaks a
                            // constraint instead of failing the whole statement.
                            return String.format(Locale.US, "(%d, %d, %d)", dependencyItem.getDependencyId(), dependencyItem.getItemId(), dependencyItem.getDependencyId());
                        }
                );
    }

    public void deleteByDependencyIds(List<Integer> dependencyIds) throws SQLException {
        // Returning early keeps the statement from ending in the invalid clause IN ().
        if (dependencyIds == null || dependencyIds.isEmpty()) return;

        // The ids are integers and are joined without quoting, so [3, 5] gives DELETE FROM
        // dependencyitem WHERE dependency_id IN (3,5).
        final String rawQuery = "DELETE FROM dependencyitem WHERE dependency_id IN ("
                + dependencyIds.stream().map(String::valueOf).collect(Collectors.joining(","))
                + ")";

        dao.getConnectionSource().getReadWriteConnection(dao.getTableName()).executeStatement(rawQuery, -1);
    }

    /**
     * Matches on the itemId column, the column the bulk insert fills from getItemId().
     */
    public List<DependencyItem> getAllByItem(int item) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("itemId", item)
                .query();
    }
}
