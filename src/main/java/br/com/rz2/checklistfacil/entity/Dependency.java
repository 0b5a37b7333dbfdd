/*
 * Stores a dependency of an item on one option value. The item is held twice: as the plain itemId
 * column and as the foreign item column, which ORMLite names item_id. The two are set by separate
 * setters, so code that builds a row must set both to keep them in step.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable
public class Dependency {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int itemId;

    @DatabaseField
    private int option;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Item item;

    /**
     * Ids of the items this dependency shows; read from the download and stored as DependencyItem
     * rows.
     */
    private List<Integer> items;

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOption() {
        return option;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public List<Integer> getItems() {
        return items;
    }

    public Item getItem() {
        return item;
    }
}
