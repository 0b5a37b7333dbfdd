/*
 * Read-only holder for one message entry, not stored by ORMLite. It has getters only, so its id,
 * requester, HTML text, createdAt text and attachments are set only by reflection or left at their
 * defaults.
 */
package br.com.rz2.checklistfacil.entity;

import java.util.List;

/**
 * One entry in the thread of a message.
 */
public class MessageAction {

    private int id;

    private String requester;

    private String htmlDescription;

    private String createdAt;

    private List<Attachments> attachments;

    public int getId() {
        return id;
    }

    public String getRequester() {
        return requester;
    }

    public String getHtmlDescription() {
        return htmlDescription;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Attachments> getAttachments() {
        return attachments;
    }
}
