/*
 * Records a long last-update value for each integer category in an ORMLite table. The category
 * itself is the primary key, so there is at most one row per category.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

// Seta que a classe representa uma tabel
@DatabaseTable
public class ProductCategory {
    @DatabaseField(
            id = true
    )
    private int category;
    @DatabaseField()
    private long lastUpdate;

    public int getCategory() {
        return category;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
