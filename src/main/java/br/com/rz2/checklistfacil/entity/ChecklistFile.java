/*
 * ORMLite row and Gson object for a file attached to a Checklist, adding a path and a real name to
 * the fields it inherits from AbstractFile.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class ChecklistFile extends AbstractFile implements EntityInterface {

    /**
     * Gson maps this field to the "file" key, not "path".
     */
    @SerializedName("file")
    @DatabaseField
    private String path;

    /**
     * Gson maps this to "real_name"; ORMLite stores it under its own column.
     */
    @SerializedName("real_name")
    @DatabaseField
    private String realName;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Checklist checklist;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads.
     */
    public ChecklistFile() {
        super();
    }

    public ChecklistFile(String path, Checklist checklist, String realName) {
        this.path = path;
        this.checklist = checklist;
        this.realName = realName;
    }

    /**
     * Sets the inherited id, name, local file, label, type and creation date through their
     * setters, then the three fields declared here.
     */
    public ChecklistFile(int id, String name, String localFile, String label, int type, Date createdDate, String path, Checklist checklist, String realName) {
        this.setId(id);
        this.setName(name);
        this.setLocalFile(localFile);
        this.setLabel(label);
        this.setType(type);
        this.setCreatedDate(createdDate);
        this.path = path;
        this.checklist = checklist;
        this.realName = realName;
    }

    public Checklist getChecklist() {
        return checklist;
    }

    public String getPath() {
        return path;
    }

    public String getRealName() {
        return realName;
    }

    public void setChecklist(Checklist checklist) {
        this.checklist = checklist;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
