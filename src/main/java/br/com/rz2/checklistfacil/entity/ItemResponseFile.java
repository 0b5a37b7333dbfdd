/*
 * Records one file attached to an item response as an OrmLite row in table itemresponsefile. To
 * the fields it inherits from AbstractFile it adds the owning response, device location, size and
 * a set of lifecycle flags. The owner is held both as the int itemResponseId and as a foreign
 * ItemResponse that OrmLite loads on read. The setters change these two independently, so callers
 * must keep them consistent. The flags cover S3 upload, a missing local file, deletion and its
 * sync, workflow origin and deletion, AI origin, and recovery with its date.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "itemresponsefile")
public class ItemResponseFile extends AbstractFile implements EntityInterface {

    /**
     * Exposes the column name used for missingFile, so queries can refer to that column without
     * repeating the string.
     */
    public static class DB{
        public static final String COLUMN_FILE_MISSING = "file_missing";
    }
    /**
     * Four int codes, 0 to 3, named for generic, audio, picture and video files.
     */
    public static final int FILE = 0;
    public static final int FILE_AUDIO = 1;
    public static final int FILE_PICTURE = 2;
    public static final int FILE_VIDEO = 3;
    /**
     * Unlike the flags in ItemResponse, these carry no column defaultValue; false comes only from
     * the Java initializer or the primitive default.
     */
    @DatabaseField
    private boolean syncS3 = false;
    @DatabaseField
    private boolean fromAI = false;
    @DatabaseField
    private int itemResponseId;
    /**
     * foreignAutoRefresh makes OrmLite load the owning ItemResponse whenever this row is read. The
     * column stores only the owner's id, separately from itemResponseId.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private ItemResponse itemResponse;
    @DatabaseField
    private int itemResponseFileId;
    /**
     * Coordinates are kept as strings, in whatever format the caller supplies; no parsing happens
     * here.
     */
    @DatabaseField
    private String locationLatitude;
    @DatabaseField
    private String locationLongitude;
    @DatabaseField
    private long size;
    @DatabaseField(columnName = DB.COLUMN_FILE_MISSING)
    private boolean missingFile;
    @DatabaseField
    private boolean deleted;
    /**
     * Stored as epoch milliseconds in a long column, like the dates in ItemResponse.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date deletedDate;
    @DatabaseField
    private boolean deletedSync;
    @DatabaseField
    private String storedName;
    @DatabaseField
    private boolean isAttached;
    @DatabaseField
    private boolean isFromWorkflow;
    @DatabaseField
    private boolean isWorkflowDeleted;
    @DatabaseField
    private boolean recovery;
    /**
     * if needs recovery, this field indicates the recovery date
     */
    @DatabaseField
    private long recoveryDate;
    @DatabaseField
    private String s3Url;

    /**
     * No-argument constructor that OrmLite uses to create the object before filling its fields
     * from a row; every field keeps its initializer or default value.
     */
    public ItemResponseFile() {

    }

    /**
     * The Boolean arguments missingFile through isWorkflowDeleted are unboxed into primitive
     * fields, so a null in any of them throws NullPointerException. The inherited id, local file,
     * creation date, label, name and type are set through the AbstractFile setters instead of
     * directly.
     */
    public ItemResponseFile(int id, int itemResponseId, ItemResponse itemResponse, int itemResponseFileId,
                            String locationLatitude, String locationLongitude, long size,
                            Boolean missingFile, Boolean syncS3, Boolean deleted, Date deletedDate,
                            Boolean deletedSync, String storedName, Boolean isAttached, Boolean isFromWorkflow, Boolean isWorkflowDeleted, String localFile, Date createdDate, String label, String name, int type, boolean recovery, long recoveryDate, String s3Url, boolean fromAI) {
        setId(id);
        this.itemResponseId = itemResponseId;
        this.itemResponse = itemResponse;
        this.itemResponseFileId = itemResponseFileId;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.size = size;
        this.missingFile = missingFile;
        this.syncS3 = syncS3;
        this.deleted = deleted;
        this.deletedDate = deletedDate;
        this.deletedSync = deletedSync;
        this.storedName = storedName;
        this.isAttached = isAttached;
        this.isFromWorkflow = isFromWorkflow;
        this.isWorkflowDeleted = isWorkflowDeleted;
        setLocalFile(localFile);
        setCreatedDate(createdDate);
        setLabel(label);
        setName(name);
        setType(type);
        this.recovery = recovery;
        this.recoveryDate = recoveryDate;
        this.s3Url = s3Url;
        this.fromAI = fromAI;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public ItemResponse getItemResponse() {
        return itemResponse;
    }

    public int getItemResponseFileId() {
        return itemResponseFileId;
    }

    public int getItemResponseId() {
        return itemResponseId;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public long getRecoveryDate() {
        return recoveryDate;
    }

    public String getS3Url() {
        return s3Url;
    }

    public long getSize() {
        return size;
    }

    public String getStoredName() {
        return storedName;
    }

    public boolean isAttached() {
        return isAttached;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDeletedSync() {
        return deletedSync;
    }

    public boolean isFromAI() {
        return fromAI;
    }

    public boolean isFromWorkflow() {
        return isFromWorkflow;
    }

    public boolean isMissingFile() {
        return missingFile;
    }

    public boolean isRecovery() {
        return recovery;
    }

    public boolean isSyncS3() {
        return syncS3;
    }

    public boolean isWorkflowDeleted() {
        return isWorkflowDeleted;
    }

    public void setAttached(boolean attached) {
        isAttached = attached;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDeletedDate(Date deletedDate) {
        this.deletedDate = deletedDate;
    }

    public void setDeletedSync(boolean deletedSync) {
        this.deletedSync = deletedSync;
    }

    public void setFromAI(boolean fromAI) {
        this.fromAI = fromAI;
    }

    public void setFromWorkflow(boolean fromWorkflow) {
        isFromWorkflow = fromWorkflow;
    }

    /**
     * Does not change itemResponseId; when the owner changes, call setItemResponseId as well so
     * the two links stay in step.
     */
    public void setItemResponse(ItemResponse itemResponse) {
        this.itemResponse = itemResponse;
    }

    public void setItemResponseFileId(int itemResponseFileId) {
        this.itemResponseFileId = itemResponseFileId;
    }

    public void setItemResponseId(int itemResponseId) {
        this.itemResponseId = itemResponseId;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setMissingFile(boolean missingFile) {
        this.missingFile = missingFile;
    }

    public void setRecovery(boolean recovery) {
        this.recovery = recovery;
    }

    /**
     * Stored as given in a plain long column; this class applies no unit conversion and no check
     * that recovery is set.
     */
    public void setRecoveryDate(long recoveryDate) {
        this.recoveryDate = recoveryDate;
    }

    public void setS3Url(String s3Url) {
        this.s3Url = s3Url;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStoredName(String storedName) {
        this.storedName = storedName;
    }

    public void setSyncS3(boolean syncS3) {
        this.syncS3 = syncS3;
    }

    public void setWorkflowDeleted(boolean workflowDeleted) {
        isWorkflowDeleted = workflowDeleted;
    }
}
