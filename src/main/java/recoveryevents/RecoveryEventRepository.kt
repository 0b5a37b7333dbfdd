package recoveryevents

import app.cache.recovery.RecoveryEventObjectStatus
import app.cache.recovery.RecoveryFiles
import kotlinx.coroutines.flow.Flow

/**
 * Recovery events: the server asks for files the device still holds; they are stored locally,
 * processed, and each object is marked with its outcome.
 */
interface RecoveryEventRepository {
    fun checkEvents(): Flow<Boolean>
    fun checkRecoveryFiles(): Flow<List<RecoveryFiles>>
    fun save(list: List<RecoveryFiles>): Flow<Boolean>
    fun getRecoveryFilesListToProcess(): Flow<List<RecoveryFiles>>
    fun updateRecoveryObjectSuccess(
        recoveryObjectId: Long,
        recoveryEventObjectStatus: RecoveryEventObjectStatus
    ): Flow<Boolean>
}
