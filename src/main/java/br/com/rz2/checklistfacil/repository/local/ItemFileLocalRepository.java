package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemFile;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

/**
 * Local store for files attached to checklist items.
 */
public class ItemFileLocalRepository extends LocalRepository {

    private e_2<ItemFile, Integer> dao;

    public ItemFileLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(ItemFile.class);
    }

    public ItemFileLocalRepository(Context context) throws SQLException {
        super(context);
        dao = getDatabase().getDao(ItemFile.class);
    }

    @Override
    public e_2<ItemFile, Integer> getDao() {
        return dao;
    }

    public void create(ItemFile itemFile) throws SQLException {
        getDao().create(itemFile);
    }

    /**
     * Updates the row matching the entity's id; the entity must already be stored.
     */
    public void update(ItemFile itemFile) throws SQLException {
        getDao().C(itemFile);
    }

    public void truncateTable() throws SQLException {
        Ag.e_2.c(getDatabase().getConnectionSource(), ItemFile.class);
    }

    /**
     * Matches the itemId column; an item with no files gives an empty list.
     */
    public List<ItemFile> getFilesByItem(int idItem) throws SQLException {
        return getDao().t0()
                .k()
                .j("itemId", idItem)
                .A();
    }

    /**
     * Looks up by primary key; when no row has this id, no file comes back.
     */
    public ItemFile getFileById(int idFile) throws SQLException {
        return getDao().z0(idFile);
    }

}
