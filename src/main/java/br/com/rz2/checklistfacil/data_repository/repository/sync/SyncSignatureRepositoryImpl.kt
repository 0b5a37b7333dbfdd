/*
 * Syncs signature files and signature metadata through the remote signature data source. Single
 * uploads are forwarded as they are. Bulk sync builds a payload from a SignResponse, waits for the
 * first server reply, and emits a copy of the SignResponse marked as synced and carrying the
 * signature id the server returned.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import app.sync.SignatureSyncService
import app.checklist.item.SignResponse
import app.sync.model.SyncFileResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource

import java.io.File

class SyncSignatureRepositoryImpl(internal val remoteSyncSignatureDataSource: RemoteSyncSignatureDataSource) :
    SignatureSyncService {
    override fun syncSignature(file: File): Flow<SyncFileResponse> {
        return remoteSyncSignatureDataSource.syncSignature(file)
    }

    override fun syncSignatureBulk(signResponse: SignResponse, evaluationId: Int): Flow<SignResponse> {
        return flow {
            // The payload gets an item signature when itemId is positive and an evaluation
            // signature when itemId is zero or negative. It gets neither list when itemId is null.
            // For example, itemId 12 fills itemSignatures and itemId 0 fills evaluationSignatures.
            val body = BulkMediasPayloadApiModel().apply {
                val id = signResponse.itemId

                if (id != null) {
                    if (id > 0) {
                        this.itemSignatures =
                            listOf(
                                ItemSignatureMediaApiModel(
                                    file = signResponse.storedName,
                                    responsible = signResponse.name,
                                    office = signResponse.job,
                                    itemId = signResponse.itemId,
                                    extra = signResponse.fieldExtra
                                )
                            )
                    } else {
                        this.evaluationSignatures =
                            listOf(
                                EvaluationSignatureMediaApiModel(
                                    file = signResponse.storedName,
                                    responsible = signResponse.name,
                                    office = signResponse.job,
                                    extra = signResponse.fieldExtra
                                )
                            )
                    }
                }
            }
            // first() suspends until the remote flow emits once, then stops collecting. It throws
            // NoSuchElementException if the flow completes without emitting.
            val result = remoteSyncSignatureDataSource.syncSignatureBulk(evaluationId, body).first()
            // Prefer the id of the synced item signature, else the evaluation signature's.
            var evalId: Int = 0
            // The ?. chain only short-circuits on null lists; get(0) on an empty payload or
            // signature list throws IndexOutOfBoundsException instead of yielding null.
            val itemSignatureId = result.payload?.get(0)?.itemSignatures?.get(0)?.id
            if (itemSignatureId != null) {
                evalId = itemSignatureId
            } else {
                val evaluationSignatureId = result.payload?.get(0)?.evaluationSignatures?.get(0)?.id
                if (evaluationSignatureId != null) {
                    evalId = evaluationSignatureId
                }
            }
            // If neither id is present, signId becomes 0 yet the response is still
            // marked as synced.
            emit(
                signResponse.copy(
                    signId = evalId,
                    hasSync = true
                )
            )
        }
    }
}
