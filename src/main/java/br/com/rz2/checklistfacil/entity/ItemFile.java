package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class ItemFile {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String name;

    @DatabaseField
    private String localFile;

    @DatabaseField
    private String label;

    @DatabaseField
    private int type;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date createdDate;

    @DatabaseField
    private String path;

    @DatabaseField
    private int itemId;

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLabel() {
        return label;
    }

    public String getLocalFile() {
        return localFile;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setLocalFile(String localFile) {
        this.localFile = localFile;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
