/*
 * Logs one synchronization of a checklist response: the response id, a source string and the
 * creation time, under a generated id. createDate is stored as epoch milliseconds through
 * DATE_LONG, so events can be ordered by time by comparing plain numbers.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SyncEvent implements EntityInterface {

    @DatabaseField(canBeNull = false, generatedId = true)
    private int id;

    @DatabaseField
    private int checklistResponseId;

    /**
     * Free text, with no fixed set of values in this class.
     */
    @DatabaseField
    private String syncFrom;

    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date createDate;

    public int getChecklistResponseId() {
        return checklistResponseId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getSyncFrom() {
        return syncFrom;
    }

    public void setChecklistResponseId(int checklistResponseId) {
        this.checklistResponseId = checklistResponseId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSyncFrom(String syncFrom) {
        this.syncFrom = syncFrom;
    }

}
