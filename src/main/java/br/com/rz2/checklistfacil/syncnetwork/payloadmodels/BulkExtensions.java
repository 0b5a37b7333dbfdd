/*
 * Carries the list of file requests sent to the server. Extension, path, filename and origin go
 * into the body. Serializers that honor the transient modifier, such as Gson by default, leave out
 * the local path and record ids, so these only travel with the object in memory.
 */
package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

import java.util.List;

/**
 * Body of the self-signed-links request: one Extension per file to upload, in the order the links
 * come back. The local path and the ids of the records a link is for stay on the device
 * (transient).
 */
public class BulkExtensions {

    /**
     * Null until setExtensions is called. Links are matched to entries by position, so reordering
     * or filtering the list after sending would attach a link to the wrong file.
     */
    private List<Extension> extensions;

    public List<Extension> getExtensions() {
        return extensions;
    }

    public void setExtensions(List<Extension> extensions) {
        this.extensions = extensions;
    }

    /**
     * Where a file comes from; RUNRUNIT files (task files) ask for links on the v3 route.
     */
    public enum FileOrigin {
        /**
         * The only constant. An Extension whose origin is left null does not match it and so does
         * not take that route.
         */
        RUNRUNIT
    }

    public static class Extension {

        private String extension;
        private String path;
        private String filename;
        private FileOrigin origin;
        /**
         * Where the file lives on the device. It is kept out of the body so the upload step can
         * read it once the file's link arrives.
         */
        private transient String localFilePath;
        /**
         * These four ids are boxed, so an id that was never set stays null and cannot be mistaken
         * for a real id of 0.
         */
        private transient Integer fileResponseId;
        private transient Integer signResponseId;
        private transient Integer actionFileId;
        private transient Integer taskFileId;

        public Extension() {
        }

        /**
         * Sets only the extension; path, filename, origin and every transient field stay null
         * until their setters run.
         */
        public Extension(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public FileOrigin getOrigin() {
            return origin;
        }

        public void setOrigin(FileOrigin origin) {
            this.origin = origin;
        }

        public String getLocalFilePath() {
            return localFilePath;
        }

        public void setLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
        }

        public Integer getFileResponseId() {
            return fileResponseId;
        }

        public void setFileResponseId(Integer fileResponseId) {
            this.fileResponseId = fileResponseId;
        }

        public Integer getSignResponseId() {
            return signResponseId;
        }

        public void setSignResponseId(Integer signResponseId) {
            this.signResponseId = signResponseId;
        }

        public Integer getActionFileId() {
            return actionFileId;
        }

        public void setActionFileId(Integer actionFileId) {
            this.actionFileId = actionFileId;
        }

        public Integer getTaskFileId() {
            return taskFileId;
        }

        public void setTaskFileId(Integer taskFileId) {
            this.taskFileId = taskFileId;
        }
    }
}
