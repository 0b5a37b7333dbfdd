package br.com.rz2.checklistfacil.data_repository.data_source.remote.sync

import flow.Flow2
import app.sync.model.SyncFileResponse
import br.com.rz2.checklistfacil.data_repository.repository.sync.BulkMediasPayloadApiModel
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncBulkMediasApiResponse
import java.io.File

interface RemoteSyncSignatureDataSource {
    fun syncSignatureBulk(
        evaluationId: Int,
        bulkMediasPayload: BulkMediasPayloadApiModel
    ): Flow2<SyncBulkMediasApiResponse?>
    fun syncSignature(file: File): Flow2<SyncFileResponse?>
}
