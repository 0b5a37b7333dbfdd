package br.com.rz2.checklistfacil.session.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * Room entity of the session's Sienge integration switch; its modules are stored in
 * session_sienge_module and attached through setSiengeModules after loading.
 */
@Entity(tableName = "session_sienge")
public class SessionSienge {

    @PrimaryKey(autoGenerate = true) private long id;
    private long sessionId;
    private boolean enabled;
    /**
     * Held only in memory: after a query it is null until setSiengeModules is called, so readers
     * must handle null.
     */
    @Ignore private List<SessionSiengeModule> siengeModules;

    public long getId() {
        return id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<SessionSiengeModule> getSiengeModules() {
        return siengeModules;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSiengeModules(List<SessionSiengeModule> siengeModules) {
        this.siengeModules = siengeModules;
    }
}
