/*
 * Declares the remote side of the sync: fetch self-signed links for a BulkExtensions batch, then
 * upload one extension to a URL, reporting success as a Flow.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse

import kotlinx.coroutines.flow.Flow

interface GetS3SelfSignedLinkRepository {
    suspend fun getS3SelfSignedLinks(bulkExtensions: BulkExtensions): Flow<List<SyncFileSelfSignedResponse>>

    suspend fun uploadFileToS3(url: String, extension: BulkExtensions.Extension): Flow<Boolean>
}
