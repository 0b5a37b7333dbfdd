package br.com.rz2.checklistfacil.syncnetwork.responses;

/**
 * Answer to a license plate sync.
 */
public class PlateSyncResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
