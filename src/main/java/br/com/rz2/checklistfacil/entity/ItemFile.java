package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A file attached to a checklist item: the shared file columns plus the download path and the item.
 */
@DatabaseTable
public class ItemFile extends AbstractFile {

    @DatabaseField
    private String path;

    @DatabaseField
    private int itemId;

    public int getItemId() {
        return itemId;
    }

    public String getPath() {
        return path;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
