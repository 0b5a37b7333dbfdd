/*
 * Persists one signature captured for a checklist response and item: signer name, job, an extra
 * field, the image path and stored name, and the file size. Boolean columns track the record's
 * sync, the file's sync, the S3 flag, a missing file and a soft delete, with deletedDate kept as
 * epoch milliseconds. The no-arg constructor starts a signature as unsynced, while the full
 * constructor rebuilds a row from every value given.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SignResponse implements EntityInterface {

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private int checklistResponseId;

    @DatabaseField
    private String name;

    @DatabaseField
    private String job;

    @DatabaseField
    private String fieldExtra;

    @DatabaseField
    private String signPath;

    @DatabaseField
    private int signId;

    @DatabaseField
    private int itemId;

    /**
     * hasSync and hasSyncFile below are separate columns, each set on its own.
     */
    @DatabaseField
    private boolean hasSync;

    @DatabaseField
    private boolean hasSyncFile;

    /**
     * Column named file_missing through DB.COLUMN_FILE_MISSING rather than after the field, so raw
     * queries on this flag must use that constant.
     */
    @DatabaseField(columnName = DB.COLUMN_FILE_MISSING)
    private boolean missingFile;

    /**
     * Plain int column kept apart from id; nothing here links or checks it.
     */
    @DatabaseField
    private int signResponseFileId;

    /**
     * Stored as long, so sizes above the int range fit.
     */
    @DatabaseField
    private long size;

    @DatabaseField
    private boolean deleted;

    @DatabaseField
    private boolean deletedSync;

    /**
     * DATE_LONG stores the date as a long of epoch milliseconds, and a null date is stored as
     * null.
     */
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date deletedDate;

    @DatabaseField
    private String storedName;

    @DatabaseField
    private boolean syncS3;

    /**
     * Arguments are not in field order: hasSync, hasSyncFile, syncS3 and missingFile are four
     * adjacent booleans, followed by deleted, deletedDate and deletedSync, so a swapped boolean
     * compiles and silently saves the wrong flag.
     */
    public SignResponse(int id, int checklistResponseId, String name, String job, String fieldExtra, String signPath, int signId, int itemId, boolean hasSync, boolean hasSyncFile, boolean syncS3, boolean missingFile, int signResponseFileId, long size, boolean deleted, Date deletedDate, boolean deletedSync, String storedName) {
        this.id = id;
        this.checklistResponseId = checklistResponseId;
        this.name = name;
        this.job = job;
        this.fieldExtra = fieldExtra;
        this.signPath = signPath;
        this.signId = signId;
        this.itemId = itemId;
        this.hasSync = hasSync;
        this.hasSyncFile = hasSyncFile;
        this.syncS3 = syncS3;
        this.missingFile = missingFile;
        this.signResponseFileId = signResponseFileId;
        this.size = size;
        this.deleted = deleted;
        this.deletedDate = deletedDate;
        this.deletedSync = deletedSync;
        this.storedName = storedName;
    }

    /**
     * ORMLite creates instances through this constructor when loading rows. It sets the three sync
     * flags to false, so a new signature counts as not synced.
     */
    public SignResponse() {
        this.hasSync = false;
        this.hasSyncFile = false;
        this.syncS3 = false;
    }

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public Date getDeletedDate() {
        return deletedDate;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getJob() {
        return job;
    }

    public String getName() {
        return name;
    }

    public int getSignId() {
        return signId;
    }

    public String getSignPath() {
        return signPath;
    }

    public int getSignResponseFileId() {
        return signResponseFileId;
    }

    public long getSize() {
        return size;
    }

    public String getStoredName() {
        return storedName;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isDeletedSync() {
        return deletedSync;
    }

    public boolean isHasSync() {
        return hasSync;
    }

    public boolean isHasSyncFile() {
        return hasSyncFile;
    }

    public boolean isMissingFile() {
        return missingFile;
    }

    public boolean isSyncS3() {
        return syncS3;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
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

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    public void setHasSync(boolean hasSync) {
        this.hasSync = hasSync;
    }

    public void setHasSyncFile(boolean hasSyncFile) {
        this.hasSyncFile = hasSyncFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setMissingFile(boolean missingFile) {
        this.missingFile = missingFile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public void setSignPath(String signPath) {
        this.signPath = signPath;
    }

    public void setSignResponseFileId(int signResponseFileId) {
        this.signResponseFileId = signResponseFileId;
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

    /**
     * Holds column name constants, so code that queries by column shares the names used in the
     * annotations.
     */
    public static class DB {
        public static final String COLUMN_FILE_MISSING = "file_missing";
    }
}
