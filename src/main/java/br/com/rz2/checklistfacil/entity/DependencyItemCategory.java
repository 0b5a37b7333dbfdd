/*
 * Stores a link from an item and one of its option values to a category, by plain int ids, under
 * an id the caller supplies. It exposes only getters, so its fields are filled when ORMLite reads
 * the row.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DependencyItemCategory implements EntityInterface {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int categoryId;

    @DatabaseField
    private int option;

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOption() {
        return option;
    }
}
