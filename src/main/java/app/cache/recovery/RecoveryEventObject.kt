/*
 * Holds one recovery event item, whose status defaults to the WAITING value.
 */
package app.cache.recovery

data class RecoveryEventObject(
    val id: Long? = 0,

    val recoveryEventId: Long?= 0,

    val data: String? = null,

    val recoveryEventObjectStatus: String? = RecoveryEventObjectStatus.WAITING.value
)
