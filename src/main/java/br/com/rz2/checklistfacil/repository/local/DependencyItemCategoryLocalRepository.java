/*
 * Keeps dependencyitemcategory rows, each linking an item to a category with an option, in the
 * local database. Single rows go through the ORMLite DAO, while persistDependencies and
 * deleteDependencies skip it and send raw SQL over a read-write connection taken from the DAO's
 * connection source, for large lists. Both bulk methods do nothing for a null or empty list.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.DependencyItemCategory;
import br.com.rz2.checklistfacil.utils.RawBulkInsert;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.DatabaseConnection;

import com.j256.ormlite.table.TableUtils;

public class DependencyItemCategoryLocalRepository extends LocalRepository {
    private Dao<DependencyItemCategory, Integer> dao;

    public DependencyItemCategoryLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(DependencyItemCategory.class);
    }

    public void create(DependencyItemCategory depItemCat) throws SQLException {
        // createOrUpdate inserts the row or updates the existing one with the same id, so repeated
        // calls do not fail on duplicates.
        getDao().createOrUpdate(depItemCat);
    }


    /**
     * Persist dependencies in bulk, improving performance when the param {@code dependencies} list is large.
     * @param dependencies the dependencies to be stored on the table.
     * @throws SQLException
     */
    public void persistDependencies(List<DependencyItemCategory> dependencies) throws SQLException{
        if(dependencies != null && !dependencies.isEmpty()) {

            // OR REPLACE makes a tuple whose key already exists overwrite that row instead of
            // aborting the statement.
            String sqlTemplate = "INSERT OR REPLACE INTO dependencyitemcategory (id, itemId, categoryId, option) VALUES ";


            new RawBulkInsert(dao.getConnectionSource().getReadWriteConnection(dao.getTableName())).handle(
                    sqlTemplate,
                    dependencies,
                    (object) -> {
                        DependencyItemCategory dependency = (DependencyItemCategory) object;
                        // Locale.US keeps %d as plain ASCII digits whatever the device locale; for
                        // id 7, itemId 12, categoryId 3 and option 1 the tuple is (7, 12, 3, 1).
                        return String.format(Locale.US, "(%d, %d, %d, %d)",
                                dependency.getId(),
                                dependency.getItemId(),
                                dependency.getCategoryId(),
                                dependency.getOption());
                    }
            );
        }

    }

    /**
     * Delete dependencies in bulk, improving performance when the param {@code dependencyIds} list is large.
     * @param dependencyIds
     * @throws SQLException
     */
    public void deleteDependencies(List<Integer> dependencyIds) throws SQLException {
        // Skipping empty lists also avoids sending an invalid IN () clause.
        if(dependencyIds != null && !dependencyIds.isEmpty()) {

            DatabaseConnection connection = dao.getConnectionSource().getReadWriteConnection(dao.getTableName());

            // For ids [4, 9] this yields 4,9, giving DELETE FROM dependencyitemcategory WHERE id
            // IN (4,9).
            String toBeDeletedIds = (dependencyIds.stream()
                    .map(String::valueOf)
                    .collect(Collectors.joining(",")));

            connection.executeStatement("DELETE FROM dependencyitemcategory WHERE id IN ("+ toBeDeletedIds + ")", -1);
        }
    }


    public Dao<DependencyItemCategory, Integer> getDao() {return dao;}

    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), DependencyItemCategory.class);
    }

}
