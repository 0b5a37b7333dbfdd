/*
 * Stores and reads Region rows in the local ORMLite database through one DAO that the constructor
 * fetches. Reads go through ORMLite query builders. Bulk inserts and deletes by id instead build
 * raw SQL and run it on the table's read-write connection, so they bypass the DAO's per-object
 * handling.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Region;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class RegionLocalRepository extends LocalRepository {

    /**
     * Set once by either constructor and shared by the builder queries and the raw-connection
     * writes.
     */
    private Dao<Region, Integer> regionDao;

    public RegionLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        regionDao = getDatabase().getDao(Region.class);
    }

    public RegionLocalRepository(Context context) throws SQLException {
        super(context);

        regionDao = getDatabase().getDao(Region.class);
    }

    public void deleteRegions(List<Integer> regionIds) throws SQLException {
        // Returning early on null or empty avoids building "IN ()", which is not valid SQL.
        if (regionIds == null || regionIds.isEmpty()) {
            return;
        }

        // Ids are joined as plain numbers. For example, [3, 7] becomes "3,7" and the statement
        // reads "DELETE FROM region WHERE id IN (3,7)".
        String conditionIds = regionIds.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        String sql =
            "DELETE FROM region " +
            "WHERE id IN (" + conditionIds + ")";

        regionDao
            .getConnectionSource()
            .getReadWriteConnection(regionDao.getTableName())
            .executeStatement(sql, -1);
    }

    public Region getById(int regionId) throws SQLException {
        // queryForFirst returns null when no region has the id.
        return getDao()
            .queryBuilder()
                .where()
                    .eq("id", regionId)
            .queryForFirst();
    }

    public Dao<Region, Integer> getDao() {
        return regionDao;
    }

    public List<Region> getRegions() throws SQLException {
        return getDao()
            .queryBuilder()
                .query();
    }

    public void persistRegions(List<Region> regions) throws SQLException {
        if (regions == null || regions.isEmpty()) {
            return;
        }

        RawBulkInsert rawBulkInsert = new RawBulkInsert(regionDao.getConnectionSource().getReadWriteConnection(regionDao.getTableName()));

        // With INSERT OR REPLACE, SQLite overwrites a row whose id already exists, so sending a
        // known region again updates its name instead of failing.
        String sql =
            "INSERT OR REPLACE INTO region (id, name) VALUES ";

        rawBulkInsert.handle(
            sql,
            regions,
            region -> String.format(
                Locale.US,
                "(%d, '%s')",
                ((Region) region).getId(),
                rawBulkInsert.escapeString(((Region) region).getName())
            )
        );
    }

    public void truncateTable() throws SQLException {
        // Deletes every row but keeps the table and its schema.
        TableUtils.clearTable(
            getDatabase().getConnectionSource(),
            Region.class
        );
    }
}
