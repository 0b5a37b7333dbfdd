package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemField;

import java.sql.SQLException;
import java.util.List;

import qg.e_2;

/**
 * Local store for extra fields attached to checklist items.
 */
public class ItemFieldLocalRepository extends LocalRepository {

    private e_2<ItemField, Integer> dao;

    public ItemFieldLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());
        dao = getDatabase().getDao(ItemField.class);
    }

    @Override
    public e_2<ItemField, Integer> getDao() {
        return dao;
    }

    public void createOrUpdate(ItemField itemField) throws SQLException {
        getDao().M0(itemField);
    }

    /**
     * The column here is item_id, not itemId as in the other item tables.
     */
    public List<ItemField> getItemFieldsByItemId(int itemId) throws SQLException {
        return getDao().t0()
                .k()
                .j("item_id", itemId)
                .A();
    }

    /**
     * Counts rows instead of loading them, so callers can check whether a field type exists on the
     * item.
     */
    public long countItemFieldsByItemIdAndType(int itemId, int type) throws SQLException {
        return getDao().t0()
                .k()
                .j("item_id", itemId)
                .c()
                .j("type", type)
                .i();
    }
}
