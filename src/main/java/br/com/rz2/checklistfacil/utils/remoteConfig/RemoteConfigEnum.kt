/*
 * Names remote feature flags, each pairing its remote key with a boolean default that is false
 * unless given.
 */
package br.com.rz2.checklistfacil.utils.remoteConfig

enum class RemoteConfigEnum(val flagName: String, val defaultValue: Boolean = false) {
    SKIP_SEND_DUMP_DATABASE(flagName = "skip_send_dump_database", defaultValue = false),
    AVOID_CHECKLIST_SYNC_BLOCK_QUEUE(
        flagName = "avoid_checklist_sync_block_queue",
        defaultValue = false
    );
}
