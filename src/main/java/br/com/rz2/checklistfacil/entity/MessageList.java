/*
 * Holds one listed message in memory, not as a table row. id, subject, requester and updatedAt
 * have getters only, while read is a Date that setRead can change.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Date;

/**
 * A message as listed in the notification area.
 */
public class MessageList {

    private int id;

    private String subject;

    private String requester;

    private String updatedAt;

    private Date read;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getRequester() {
        return requester;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Date getRead() {
        return read;
    }

    public void setRead(Date read) {
        this.read = read;
    }
}
