/*
 * Describes one evaluation-level media entry inside BulkMediasPayload. With no name annotations,
 * its JSON keys are the field names themselves. Dates and the UTC offset are kept as preformatted
 * strings and are not parsed here.
 */
package br.com.rz2.checklistfacil.syncnetwork.payloadmodels;

public class EvaluationMedia {

    private String file;
    /**
     * Defaults to false until set.
     */
    private boolean camera;
    private String insertionDate;
    private String label;
    private String offsetUtc;

    public String getFile() {
        return file;
    }

    public String getInsertionDate() {
        return insertionDate;
    }

    public String getLabel() {
        return label;
    }

    public String getOffsetUtc() {
        return offsetUtc;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setInsertionDate(String insertionDate) {
        this.insertionDate = insertionDate;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOffsetUtc(String offsetUtc) {
        this.offsetUtc = offsetUtc;
    }
}
