package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to recording the URL of an uploaded database dump.
 */
public class SyncFileUrlResponse {
    private boolean success;
    private int code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
