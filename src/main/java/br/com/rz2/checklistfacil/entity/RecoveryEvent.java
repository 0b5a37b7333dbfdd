/*
 * Persists one recovery event as an ORMLite row. The row holds a generated id, an event type
 * string, a boolean status, creation and update times, and a string named realtimeDatabaseId. The
 * class only holds and exposes these values.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class RecoveryEvent implements EntityInterface {
    @DatabaseField(
            canBeNull = false,
            generatedId = true
    )
    private int id;
    @DatabaseField()
    private String eventType;
    @DatabaseField()
    private boolean status;
    /**
     * DATE_LONG stores the Date as its millisecond count in a long column rather than as a date
     * string.
     */
    @DatabaseField(
            dataType = DataType.DATE_LONG
    )
    private Date createdAt;
    @DatabaseField(
            dataType = DataType.DATE_LONG
    )
    private Date updatedAt;
    @DatabaseField()
    private String realtimeDatabaseId;

    /**
     * ORMLite needs this constructor and builds each loaded row through it before filling the
     * fields.
     */
    public RecoveryEvent() {
    }

    /**
     * createdAt and updatedAt are stored exactly as passed, and nothing here stamps the current
     * time.
     */
    public RecoveryEvent(int id, String eventType, boolean status, Date createdAt, Date updatedAt, String realtimeDatabaseId) {
        this.id = id;
        this.eventType = eventType;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.realtimeDatabaseId = realtimeDatabaseId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getEventType() {
        return eventType;
    }

    public int getId() {
        return id;
    }

    public String getRealtimeDatabaseId() {
        return realtimeDatabaseId;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRealtimeDatabaseId(String realtimeDatabaseId) {
        this.realtimeDatabaseId = realtimeDatabaseId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
