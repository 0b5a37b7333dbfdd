/*
 * Holds item file records in the local database through an ORMLite Dao fetched once at
 * construction. It offers plain create and update, lookup by item or by id, and a wipe of the
 * whole table.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemFile;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

public class ItemFileLocalRepository extends LocalRepository {

    private Dao<ItemFile, Integer> dao;

    public ItemFileLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(ItemFile.class);
    }

    /**
     * Lets a caller supply the Context instead of using the application one.
     */
    public ItemFileLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(ItemFile.class);
    }

    public Dao<ItemFile, Integer> getDao() {
        return dao;
    }

    public void create(ItemFile itemFile) throws SQLException {
        getDao().create(itemFile);
    }

    /**
     * Rows are matched by the entity's id, so an object whose id has no row changes nothing.
     */
    public void update(ItemFile itemFile) throws SQLException {
        getDao().update(itemFile);
    }

    /**
     * Empties the table while keeping its schema.
     */
    public void truncateTable() throws SQLException {
        TableUtils.clearTable(getDatabase().getConnectionSource(), ItemFile.class);
    }

    /**
     * Filters on the itemId column and returns an empty list when the item has no files.
     */
    public List<ItemFile> getFilesByItem(int idItem) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("itemId", idItem)
                .query();
    }

    /**
     * Looks up by primary key and returns null when no row has that id.
     */
    public ItemFile getFileById(int idFile) throws SQLException {
        return getDao().queryForId(idFile);
    }

}
