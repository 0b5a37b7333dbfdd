package enums

/**
 * Kinds of recovery event stored locally; value is the text kept in the event's eventType column.
 */
enum class EventType(val value: String) {
    RECOVERY_FILES("recovery_files")
}
