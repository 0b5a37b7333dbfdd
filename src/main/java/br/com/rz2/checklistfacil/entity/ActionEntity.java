/*
 * Maps one row of the ORMLite "actions" table onto a mutable object with a plain getter and setter
 * per column. ORMLite reads rows through the no-argument constructor and fills the fields, while
 * the long constructor lets other code build a populated entity in one step. Dates are kept as
 * long columns, and sync and deletion state are held as int codes alongside their timestamps.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "actions")
public class ActionEntity implements EntityInterface {

    /**
     * With generatedId, ORMLite fills this from the database when the row is created; an entity
     * built with the no-argument constructor holds 0 until then.
     */
    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private String uuid;

    @DatabaseField
    private String title;

    @DatabaseField
    private String description;

    @DatabaseField
    private int priority;

    @DatabaseField
    private int step;

    @DatabaseField
    private int itemId;

    @DatabaseField(canBeNull = true)
    private int checklistResponseId;

    @DatabaseField(canBeNull = true)
    private int areaId;

    /**
     * Integer rather than int so the column can hold SQL NULL, which reads back as null; callers
     * unboxing getResponsibleId must check for null first.
     */
    @DatabaseField(canBeNull = true)
    private Integer responsibleId;

    /**
     * DATE_LONG stores the Date as milliseconds since the epoch in a numeric column; syncedDate,
     * createdDate and deletedDate are stored the same way.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date dueDate;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date syncedDate;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date createdDate;

    /**
     * syncStatus and deleted are bare int codes; this class gives their values no meaning, so it
     * is set by whatever code writes them.
     */
    @DatabaseField
    private int syncStatus;

    @DatabaseField
    private int deleted;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date deletedDate;

    /**
     * ORMLite instantiates the entity through this constructor when mapping query results, so it
     * must stay public and take no arguments.
     */
    public ActionEntity() {
    }

    /**
     * Takes every column except uuid, so an entity built here has a null uuid until setUuid is
     * called.
     */
    public ActionEntity(int id, String title, String description, int priority, int step, int itemId, int checklistResponseId, int areaId, Integer responsibleId, Date dueDate, Date syncedDate, Date createdDate, int syncStatus, int deleted, Date deletedDate) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.priority = priority;
        this.step = step;
        this.itemId = itemId;
        this.checklistResponseId = checklistResponseId;
        this.areaId = areaId;
        this.responsibleId = responsibleId;
        this.dueDate = dueDate;
        this.syncedDate = syncedDate;
        this.createdDate = createdDate;
        this.syncStatus = syncStatus;
        this.deleted = deleted;
        this.deletedDate = deletedDate;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getDeleted() {
        return deleted;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public String getDescription() {
        return description;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public int getPriority() {
        return priority;
    }

    public Integer getResponsibleId() {
        return responsibleId;
    }

    public int getStep() {
        return step;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public Date getSyncedDate() {
        return syncedDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDeletedDate(Date deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResponsibleId(Integer responsibleId) {
        this.responsibleId = responsibleId;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setSyncedDate(Date syncedDate) {
        this.syncedDate = syncedDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
