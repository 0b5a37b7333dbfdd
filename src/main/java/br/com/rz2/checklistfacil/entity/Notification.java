/*
 * Holds one listed notification in memory, not as a table row. id, subject, resume and createdAt
 * text have getters only, and read is a Date that setRead can change.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

/**
 * A notification as listed in the notification area.
 */
public class Notification {

    private int id;

    private String subject;

    private String resume;

    private String createdAt;

    private Date read;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getResume() {
        return resume;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Date getRead() {
        return read;
    }

    public void setRead(Date read) {
        this.read = read;
    }
}
