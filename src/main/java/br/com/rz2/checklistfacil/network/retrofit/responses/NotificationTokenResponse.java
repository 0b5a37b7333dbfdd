package br.com.rz2.checklistfacil.network.retrofit.responses;

/**
 * Reply to the notification token post; only the server message is read.
 */
public class NotificationTokenResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
