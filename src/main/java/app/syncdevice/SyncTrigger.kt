/*
 * Names what started a device sync, each constant holding a string value.
 */
package app.syncdevice

enum class SyncTrigger(private val value: String) {
    WORKER("worker"),
    SYNCHRONIZE_BL("SynchronizeBL");
}
