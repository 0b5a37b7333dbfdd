/*
 * Callback contract reporting textual progress and a final success flag.
 */
package br.com.rz2.checklistfacil.syncnotification.utils;

public interface NotificationCallback {
    void onTaskComplete(boolean success);
    void onProgress(String progress);
}
