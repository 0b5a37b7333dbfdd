package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to recording the URL of an uploaded database dump.
 */
public class SyncFileUrlResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
