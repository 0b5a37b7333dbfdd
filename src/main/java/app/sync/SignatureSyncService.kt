/*
 * Syncs one signature file as a Flow of SyncFileResponse, or a SignResponse in bulk for one
 * evaluation id, emitting SignResponse.
 */
package app.sync

import app.checklist.item.SignResponse
import app.sync.model.SyncFileResponse
import java.io.File
import kotlinx.coroutines.flow.Flow as Flow2

interface SignatureSyncService {
    fun syncSignature(file: File): Flow2<SyncFileResponse>
    fun syncSignatureBulk(signResponse: SignResponse, evaluationId: Int): Flow2<SignResponse>
}
