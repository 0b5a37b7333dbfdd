/*
 * Stores item field definitions locally through an ORMLite Dao fetched once at construction, and
 * lists or counts them by the item they belong to.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemField;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class ItemFieldLocalRepository extends LocalRepository {

    private Dao<ItemField, Integer> dao;

    public ItemFieldLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(ItemField.class);
    }

    public Dao<ItemField, Integer> getDao() {
        return dao;
    }

    public void createOrUpdate(ItemField itemField) throws SQLException {
        getDao().createOrUpdate(itemField);
    }

    /**
     * Filters on the item_id column, not on itemId.
     */
    public List<ItemField> getItemFieldsByItemId(int itemId) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("item_id", itemId)
                .query();
    }

    /**
     * Counts in SQL without loading the rows. Both conditions must hold, so a field of another
     * type on the same item is left out.
     */
    public long countItemFieldsByItemIdAndType(int itemId, int type) throws SQLException {
        return getDao().queryBuilder()
                .where()
                .eq("item_id", itemId)
                .and()
                .eq("type", type)
                .countOf();
    }
}
