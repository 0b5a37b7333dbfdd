/*
 * Holds one login's record: its session row, the email, the login and logout dates, whether it is
 * logged in, and the app and OS versions of the last login and of the last data update. Room
 * creates it through the implicit no-argument constructor and fills it through the setters,
 * reading it back through the getters. Each field therefore needs a matching getter and setter for
 * Room to map it.
 */
package br.com.rz2.checklistfacil.session.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * Room entity for the active_session table: one row per login, tied to its session row, with the
 * login/logout dates and the app and OS versions of the last login and data update.
 */
@Entity(tableName = "active_session")
public class ActiveSession {

    /**
     * With autoGenerate, an id of 0 at insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true) private long id;
    private long sessionId;
    private String email;
    private Date loginDate;
    private Date logoutDate;
    /**
     * Read through isLogged() and written through setLogged(logged), which drops the is prefix.
     */
    private boolean isLogged;
    private Date lastDataUpdate;
    /**
     * The last-update pair and the last-login pair are separate fields, so setting one pair leaves
     * the other as it was.
     */
    private String lastUpdateAppVersion;
    private String lastUpdateOsVersion;
    private String lastLoginAppVersion;
    private String lastLoginOsVersion;

    public long getId() {
        return id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getEmail() {
        return email;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    public Date getLogoutDate() {
        return logoutDate;
    }

    public boolean isLogged() {
        return isLogged;
    }

    public Date getLastDataUpdate() {
        return lastDataUpdate;
    }

    public String getLastUpdateAppVersion() {
        return lastUpdateAppVersion;
    }

    public String getLastUpdateOsVersion() {
        return lastUpdateOsVersion;
    }

    public String getLastLoginAppVersion() {
        return lastLoginAppVersion;
    }

    public String getLastLoginOsVersion() {
        return lastLoginOsVersion;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public void setLogoutDate(Date logoutDate) {
        this.logoutDate = logoutDate;
    }

    public void setLogged(boolean logged) {
        isLogged = logged;
    }

    public void setLastDataUpdate(Date lastDataUpdate) {
        this.lastDataUpdate = lastDataUpdate;
    }

    public void setLastUpdateAppVersion(String lastUpdateAppVersion) {
        this.lastUpdateAppVersion = lastUpdateAppVersion;
    }

    public void setLastUpdateOsVersion(String lastUpdateOsVersion) {
        this.lastUpdateOsVersion = lastUpdateOsVersion;
    }

    public void setLastLoginAppVersion(String lastLoginAppVersion) {
        this.lastLoginAppVersion = lastLoginAppVersion;
    }

    public void setLastLoginOsVersion(String lastLoginOsVersion) {
        this.lastLoginOsVersion = lastLoginOsVersion;
    }
}
