package recoveryevents

import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Uploads a file asked for by a recovery event; the flow gives back the recovery object id.
 */
interface FirebaseStorageRepository {
    fun pushRecoveryFile(
        recoveryObjectId: Long,
        evaluationId: String,
        fileName: String,
        file: File,
    ): Flow<Long>
}
