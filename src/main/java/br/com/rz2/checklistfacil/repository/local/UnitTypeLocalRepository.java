/*
 * Manages the local table of unit types through an ORMLite DAO. Besides single inserts, lookups by
 * id and a full listing, it writes whole batches with raw INSERT OR REPLACE statements. It also
 * removes batches with a single DELETE ... IN statement. Both batch statements go straight over a
 * read-write connection taken from the DAO's connection source rather than through the DAO's
 * entity methods.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UnitType;

import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;

public class UnitTypeLocalRepository extends LocalRepository {
    private Dao<UnitType, Integer> unitDao;

    public UnitTypeLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        unitDao = getDatabase().getDao(UnitType.class);
    }

    /**
     * Works like the no-argument constructor, but uses a context supplied by the caller instead of
     * the application context.
     */
    public UnitTypeLocalRepository(Context context) throws SQLException {
        super(context);
        unitDao = getDatabase().getDao(UnitType.class);
    }


    public Dao<UnitType, Integer> getDao() {
        return unitDao;
    }

    public void create(UnitType unitType) throws SQLException {
        getDao().create(unitType);
    }

    /**
     * Queries the id column and returns the first row, or null when the result list is empty.
     */
    public UnitType getUnitTypeById(int unitTypeId) throws SQLException {
        List<UnitType> units = getDao().queryBuilder().where().eq("id", unitTypeId).query();
        if (units.size() > 0) {
            return units.get(0);
        }
        return null;
    }

    public List<UnitType> getUnitsType() throws SQLException {
        return getDao().queryBuilder().query();
    }

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), UnitType.class);
    }

    /**
     * A null or empty list writes nothing. Every unit type in the list needs a non-null name,
     * since replace is called on it. A row whose id already exists is replaced, and a new id is
     * inserted.
     */
    public void persistUnitTypes(List<UnitType> unitTypes) throws SQLException {
        if (unitTypes != null && !unitTypes.isEmpty()) {
            DatabaseConnection statementExecutor = unitDao.getConnectionSource().getReadWriteConnection(unitDao.getTableName());
            for (UnitType unitType : unitTypes) {
                // Doubling single quotes keeps the name inside its SQL string literal: id 5 named
                // it's gives INSERT OR REPLACE INTO unittype (id, name) VALUES (5, 'it''s').
                String nameEscaped = unitType.getName().replace("'", "''");
                String createOrUpdateStatement = "INSERT OR REPLACE INTO unittype (id, name) VALUES (" + unitType.getId() +
                        ", '" + nameEscaped + "')";
                statementExecutor.executeStatement(createOrUpdateStatement, -1);
            }
        }
    }

    public void deleteUnitTypes(List<Integer> unitTypeIds) throws SQLException {
        if (unitTypeIds != null && !unitTypeIds.isEmpty()) {
            DatabaseConnection statementExecutor = unitDao.getConnectionSource().getReadWriteConnection(unitDao.getTableName());
            // Ids are joined with commas, so [3, 7, 9] becomes 3,7,9 and the statement becomes
            // DELETE FROM unittype WHERE id IN (3,7,9). A null or empty list sends nothing.
            String ids = unitTypeIds.stream().map(String::valueOf).collect(Collectors.joining(","));
            String deleteQuery = "DELETE FROM unittype WHERE id IN (" + ids + ")";
            statementExecutor.executeStatement(deleteQuery, -1);
        }
    }
}
