/*
 * Wraps an ItemFieldLocalRepository so callers can save and read the fields that belong to an
 * item. The constructor stores the repository in the inherited localRepository field, and the
 * private getter casts it back, so every method reaches storage through that one object.
 * persistItemField links each field to its parent item before saving it.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemField;
import br.com.rz2.checklistfacil.repository.local.ItemFieldLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ItemFieldBL  extends BusinessLogic{

    public ItemFieldBL( ItemFieldLocalRepository itemFieldLocalRepository) {
        this.localRepository = itemFieldLocalRepository;
    }

    private ItemFieldLocalRepository getLocalRepository(){
        return (ItemFieldLocalRepository)this.localRepository;
    }

    public void createOrUpdateItemField(ItemField itemField) throws SQLException {
        getLocalRepository().createOrUpdate(itemField);
    }

    public List<ItemField> getItemFieldsByItemId(int idItem)throws SQLException{
        return getLocalRepository().getItemFieldsByItemId(idItem);
    }

    public boolean hasItemFieldsByItemIdAndType(int idItem, int type) throws Exception {
        // Returns true once the repository counts one or more fields of the given type for the
        // item, and false for a count of zero.
        return this.getLocalRepository().countItemFieldsByItemIdAndType(idItem, type) > 0;
    }

    /**
     * Saves one field at a time in list order, setting the back-reference first so each stored
     * field points at this item. An exception from one save stops the loop, and the fields before
     * it have already been passed to createOrUpdate.
     */
    public void persistItemField(Item item) throws SQLException {
        for (ItemField itemField : item.getItemFields()) {
            itemField.setItem(item);
            createOrUpdateItemField(itemField);
        }
    }
}
