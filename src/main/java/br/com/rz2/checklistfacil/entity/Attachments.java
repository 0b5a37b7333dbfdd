/*
 * A plain holder with getters and setters but no ORMLite annotations, so it is never written to a
 * table. All four values are strings, and createdAt keeps the text it was given rather than a
 * parsed date.
 */
package br.com.rz2.checklistfacil.entity;

/**
 * A file attached to a notification or message; localPath is where the app keeps its copy.
 */
public class Attachments {

    private String fileName;

    private String path;

    private String createdAt;

    private String localPath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
