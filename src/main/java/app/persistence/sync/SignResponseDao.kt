/*
 * Declares sign response calls: streams ready for single or bulk sending, plus an update.
 */
package app.persistence.sync

import app.checklist.item.SignResponse
import kotlinx.coroutines.flow.Flow

interface SignResponseDao {
    fun getReadyToSync(): Flow<SignResponse?>
    fun getReadyToSendBulk(): Flow<SignResponse?>
    fun update(signResponse: SignResponse): Long
}
