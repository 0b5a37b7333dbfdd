/*
 * Uploads signatures either one File at a time, yielding a SyncFileResponse, or as a bulk payload
 * for an evaluation id, yielding a SyncBulkMediasApiResponse; both results arrive through a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import kotlinx.coroutines.flow.Flow
import app.sync.model.SyncFileResponse
import br.com.rz2.checklistfacil.data_repository.repository.sync.BulkMediasPayloadApiModel
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncBulkMediasApiResponse
import java.io.File

interface RemoteSyncSignatureDataSource {
    fun syncSignatureBulk(
        evaluationId: Int,
        bulkMediasPayload: BulkMediasPayloadApiModel
    ): Flow<SyncBulkMediasApiResponse>
    fun syncSignature(file: File): Flow<SyncFileResponse>
}
