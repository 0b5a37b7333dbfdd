/*
 * Names the sync events; each object storage entry carries the same name string as its standard
 * counterpart.
 */
package br.com.rz2.checklistfacil.network.newrelic.logger.event

enum class SyncFileEvent(val eventName: String) {
    // Object Storage events
    EVENT_SYNC_FILE_S3_FAILURE("SyncFileEventFailure"),
    EVENT_SYNC_FILE_S3_SUCCESS("SyncFileEventSuccess"),

    // Standard API events
    EVENT_SYNC_FILE_FAILURE("SyncFileEventFailure"),
    EVENT_SYNC_FILE_SUCCESS("SyncFileEventSuccess");
}
