package br.com.rz2.checklistfacil.entity;

import java.util.List;

/**
 * A message of the notification area with its thread, as the message screen reads it.
 */
public class Message {

    private String subject;

    private List<MessageAction> actions;

    public String getSubject() {
        return subject;
    }

    /**
     * The entries of the thread, the first one being the message itself.
     */
    public List<MessageAction> getActions() {
        return actions;
    }
}
