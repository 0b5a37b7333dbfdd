/*
 * Maps one row of the ORMLite "actionfile" table: a file tied to an action, with id, name, local
 * path, label, type and creation date set through inherited setters and the action link, upload,
 * deletion, presence and size data held here. The flags use Boolean wrappers, so they can be null
 * when set that way or when loaded from a NULL column.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "actionfile")
public class ActionFile extends AbstractFile implements EntityInterface{

    @DatabaseField
    private Long actionId;

    @DatabaseField
    private Boolean syncS3;

    @DatabaseField
    private String storedName;

    @DatabaseField
    private Boolean deleted;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date deletedDate;

    @DatabaseField
    private Boolean missingFile;

    @DatabaseField
    private Boolean attached;

    @DatabaseField
    private long fileSize;

    /**
     * Starts every flag at false and fileSize at 0, so an object built this way and then saved
     * stores explicit values rather than NULL.
     */
    public ActionFile() {
        syncS3 = false;
        deleted = false;
        missingFile = false;
        attached = false;
        fileSize = 0L;

    }

    /**
     * actionId arrives as a primitive long and is boxed, so it is never null after this
     * constructor; fileSize is not a parameter and starts at 0, so set it with setFileSize when
     * the size is known.
     */
    public ActionFile(int id, long actionId, String name, String localFile, String label, String storedName, Boolean syncS3,
                      Boolean deleted, int type, Date deletedDate, Boolean missingFile, Date createdDate, boolean attached) {
        setId(id);
        this.actionId = actionId;
        setName(name);
        setLocalFile(localFile);
        setLabel(label);
        this.storedName = storedName;
        this.syncS3 = syncS3;
        this.deleted = deleted;
        setType(type);
        this.deletedDate = deletedDate;
        this.missingFile = missingFile;
        setCreatedDate(createdDate);
        this.attached = attached;
        this.fileSize = 0;
    }

    public Long getActionId() {
        return actionId;
    }

    public Boolean getAttached() {
        return attached;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public long getFileSize() {
        return fileSize;
    }

    public Boolean getMissingFile() {
        return missingFile;
    }

    public String getStoredName() {
        return storedName;
    }

    /**
     * Returns the wrapper, so using it directly in a condition throws a NullPointerException if
     * deleted holds null.
     */
    public Boolean isDeleted() {
        return deleted;
    }

    public Boolean isSyncS3() {
        return syncS3;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setAttached(Boolean attached) {
        this.attached = attached;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedDate(Date deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setMissingFile(Boolean missingFile) {
        this.missingFile = missingFile;
    }

    public void setStoredName(String storedName) {
        this.storedName = storedName;
    }

    public void setSyncS3(Boolean syncS3) {
        this.syncS3 = syncS3;
    }

}
