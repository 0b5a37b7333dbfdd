package br.com.rz2.checklistfacil.entity;

/**
 * A message of the notification area, as the message screen reads it.
 */
public class Message {

    private String subject;

    public String getSubject() {
        return subject;
    }
}
