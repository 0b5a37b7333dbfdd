/*
 * Holds one payload string together with a recovery event id and a status string, saved as an
 * ORMLite row. Three of the four constructors, the no-argument one included, start the status at
 * the value of RecoveryEventObjectStatus.WAITING. Only the four-argument constructor takes the
 * status from the caller.
 */
package br.com.rz2.checklistfacil.entity;

import app.cache.recovery.RecoveryEventObjectStatus;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RecoveryEventObject implements EntityInterface {
    @DatabaseField(
            canBeNull = false,
            generatedId = true
    )
    private int id;
    @DatabaseField()
    private int recoveryEventId;
    /**
     * Stored as a single string column, and this class neither parses nor checks its content.
     */
    @DatabaseField()
    private String dataObject;
    /**
     * Kept as the status's string value rather than an enum, so setRecoveryEventObjectStatus
     * accepts any string, null included.
     */
    @DatabaseField()
    private String recoveryEventObjectStatus;

    public RecoveryEventObject(int id, int recoveryEventId, String dataObject, String recoveryEventObjectStatus) {
        // Default status is computed but replaced by the given status below
        RecoveryEventObjectStatus.WAITING.getValue();
        this.id = id;
        this.recoveryEventId = recoveryEventId;
        this.dataObject = dataObject;
        this.recoveryEventObjectStatus = recoveryEventObjectStatus;
    }

    public RecoveryEventObject(int id, int recoveryEventId, String dataObject) {
        this.recoveryEventObjectStatus = RecoveryEventObjectStatus.WAITING.getValue();
        this.id = id;
        this.recoveryEventId = recoveryEventId;
        this.dataObject = dataObject;
    }

    /**
     * Leaves id at 0 so that ORMLite generates it when the row is created.
     */
    public RecoveryEventObject(int recoveryEventId, String dataObject) {
        this.recoveryEventObjectStatus = RecoveryEventObjectStatus.WAITING.getValue();
        this.recoveryEventId = recoveryEventId;
        this.dataObject = dataObject;
    }

    /**
     * ORMLite and Gson use this constructor, so a loaded object holds WAITING until the stored or
     * parsed status overwrites it.
     */
    public RecoveryEventObject() {
        this.recoveryEventObjectStatus = RecoveryEventObjectStatus.WAITING.getValue();
    }

    public String getDataObject() {
        return this.dataObject;
    }

    public int getId() {
        return this.id;
    }

    public int getRecoveryEventId() {
        return this.recoveryEventId;
    }

    public String getRecoveryEventObjectStatus() {
        return this.recoveryEventObjectStatus;
    }

    public void setDataObject(String dataObject) {
        this.dataObject = dataObject;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecoveryEventId(int recoveryEventId) {
        this.recoveryEventId = recoveryEventId;
    }

    public void setRecoveryEventObjectStatus(String recoveryEventObjectStatus) {
        this.recoveryEventObjectStatus = recoveryEventObjectStatus;
    }
}
