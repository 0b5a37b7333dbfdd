package app.cache.recovery

/**
 * State of one object of a recovery event, stored as text in recoveryEventObjectStatus.
 */
enum class RecoveryEventObjectStatus(val value: String) {
    WAITING("WAITING"),
    UPLOADED("UPLOADED"),
    NOT_FOUND("NOT_FOUND")
}
