package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import sg.d_2;
import sg.e_2;

/**
 * Log row of one sync for a checklist response; syncFrom holds the source as free text.
 */
@Ag.a_2
public class SyncEvent implements EntityInterface {

    @e_2(canBeNull = false, generatedId = true)
    private int id;

    @e_2
    private int checklistResponseId;

    @e_2
    private String syncFrom;

    /**
     * Kept as epoch milliseconds; it is not set automatically, so callers must fill it before
     * saving.
     */
    @e_2(dataType = d_2.DATE_LONG)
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
