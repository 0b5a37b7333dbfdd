/*
 * Read-only holder for an opened notification, not stored by ORMLite. It holds an id, a subject, a
 * description, createdAt as text and a collection of Attachments, with getters only and no setters
 * or constructor.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.Collection;

/**
 * A notification opened in full, with its attachments.
 */
public class NotificationDetail {

    private int id;

    private String subject;

    private String description;

    private String createdAt;

    private Collection<Attachments> attachments;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Collection<Attachments> getAttachments() {
        return attachments;
    }
}
