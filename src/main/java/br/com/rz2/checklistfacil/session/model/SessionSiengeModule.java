package br.com.rz2.checklistfacil.session.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of one Sienge module switch (name is the module's class name, e.g. "PurchaseOrders"),
 * tied to its session_sienge row.
 */
@Entity(tableName = "session_sienge_module")
public class SessionSiengeModule {

    @PrimaryKey(autoGenerate = true) private long id;
    private long sessionSiengeId;
    private String name;
    private boolean enabled;

    public long getId() {
        return id;
    }

    public long getSessionSiengeId() {
        return sessionSiengeId;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionSiengeId(long sessionSiengeId) {
        this.sessionSiengeId = sessionSiengeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
