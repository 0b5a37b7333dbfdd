/*
 * Receives update progress text, then completion notices for the download and database-save
 * stages.
 */
package br.com.rz2.checklistfacil.update.utils;

public interface UpdateCallback {

    void onProgress(String status);

    void onDownloadComplete(boolean execInSequence);

    void onSaveDatabase(boolean execInSequence);
}
