package br.com.rz2.checklistfacil.session.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity and Gson model of one access window of the session (the "access" list): whether
 * access is blocked, the start and end times and the weekday they apply to.
 */
@Entity(tableName = "session_access_block")
public class SessionAccessBlock {

    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next id, while a non-zero id is
     * stored as given.
     */
    @PrimaryKey(autoGenerate = true) private long id;
    private long sessionId;
    private boolean blocked;
    private String start;
    private String end;
    /**
     * Boxed Integer, so a row can carry no weekday at all (null) instead of a number.
     */
    private Integer weekday;

    public SessionAccessBlock() {
    }

    /**
     * Copies each argument as is; passing id 0 leaves the id for Room to assign on insert.
     */
    public SessionAccessBlock(long id, long sessionId, boolean blocked, String start, String end, Integer weekday) {
        this.id = id;
        this.sessionId = sessionId;
        this.blocked = blocked;
        this.start = start;
        this.end = end;
        this.weekday = weekday;
    }

    public long getId() {
        return id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public Integer getWeekday() {
        return weekday;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setWeekday(Integer weekday) {
        this.weekday = weekday;
    }
}
