package br.com.rz2.checklistfacil.syncnetwork.responses;

import java.util.List;

/**
 * Answer of the file upload endpoint (/v2/upload): whether it succeeded and, for each file sent,
 * the name it was stored under.
 */
public class SyncFilesResponse {
    private boolean success;
    private String status;
    private List<StoredFile> data;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The stored name of the file sent as originalName (compared after its last slash), or an
     * empty string when the answer lists no such file.
     */
    public String getStoredNameByOriginalName(String originalName) {
        if (originalName == null || data == null) {
            return "";
        }
        String name = originalName.substring(originalName.lastIndexOf('/') + 1);
        for (StoredFile file : data) {
            if (name.equals(file.originalName)) {
                return file.storedName != null ? file.storedName : "";
            }
        }
        return "";
    }

    /**
     * One uploaded file: the name it was sent with and the name it was stored under.
     */
    public static class StoredFile {
        private String originalName;
        private String storedName;
    }
}
