/*
 * Holds a recovery item whose id, data and status can be reassigned.
 */
package app.cache.recovery

data class RecoveryObject (
    var id: Long,

    val recoveryEventId: Long?,

    var data: String?,

    var recoveryEventObjectStatus: String?
)
