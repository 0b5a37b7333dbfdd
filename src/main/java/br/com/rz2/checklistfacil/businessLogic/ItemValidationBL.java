/*
 * Keeps the local table of per-item validation rules in step with a list of items, writing each
 * item's attached ItemValidation with the item's id as its key. truncateAndRepopulate rebuilds the
 * table from scratch. repopulateItemValidationIfNotExsistis inserts or updates in place and leaves
 * rows for items not in the list. Both run their writes inside one repository transaction that is
 * ended in a finally block.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemValidationBL extends BusinessLogic {

    public ItemValidationBL(ItemValidationLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ItemValidationLocalRepository getLocalReposiotory() {
        return (ItemValidationLocalRepository) this.localRepository;
    }

    public ItemValidation getItemValidationFromLocalRepositoryByItemId(int idItemId) throws SQLException {
        return getLocalReposiotory().getByItemId(idItemId);
    }

    public boolean isItemValidationEmpty() throws SQLException {
        return getLocalReposiotory().isEmpty();
    }

    /**
     * Empties the table before the transaction starts, then inserts the validation of each item
     * that has one. Items without a validation get no row but are still returned, so the result
     * holds every input item in input order.
     */
    private List<Item> truncateAndRepopulate(List<Item> items) throws SQLException {
        getLocalReposiotory().truncateTable();

        List<Item> newItems = new ArrayList<>();
        Log.e("UpdateITEMVALIDATION", "Start updated itemvalidation");
        getLocalReposiotory().beginTransaction();
        try {
            for (Item item : items) {
                if (item.getItemValidation() != null) {
                    ItemValidation itemValidation = item.getItemValidation();
                    // The item's id is copied onto the validation so the stored row is keyed by
                    // its item.
                    itemValidation.setItemId(item.getId());
                    getLocalReposiotory().create(itemValidation);
                    newItems.add(item);
                } else {
                    ItemValidation itemValidation = new ItemValidation();
                    itemValidation.setItemId(item.getId());
                    newItems.add(item);
                }
            }
            Log.e("UpdateITEMVALIDATION", "End updated itemvalidation");
            getLocalReposiotory().setTransactionSuccessful();
        } finally {
            getLocalReposiotory().endTransaction();
        }
        return newItems;
    }

    public void repopulateItemValidationIfNotExsistis(List<Item> items) throws SQLException {
        List<Item> newItems = new ArrayList<>();
        Log.e("UpdateITEMVALIDATION", "Start updated itemvalidation");
        getLocalReposiotory().beginTransaction();
        try {
            // Items with no attached validation are skipped, and any existing rows for them are
            // left untouched.
            for (Item item : items) {
                if (item.getItemValidation() != null) {
                    ItemValidation itemValidation = item.getItemValidation();
                    itemValidation.setItemId(item.getId());
                    getLocalReposiotory().createOrUpdate(itemValidation);
                }
            }
            Log.e("UpdateITEMVALIDATION", "End updated itemvalidation");
            getLocalReposiotory().setTransactionSuccessful();
        } finally {
            getLocalReposiotory().endTransaction();
        }
    }

}
