/*
 * Declares the remote contract for syncing files: obtaining S3 self-signed links for a batch of
 * extensions and uploading a local file path to a URL.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import kotlinx.coroutines.flow.Flow

interface SyncFileRemoteDataSource {
    suspend fun getS3SelfSignedLinks(bulkExtensions: BulkExtensions): Flow<List<SyncFileSelfSignedResponse>>
    suspend fun uploadToS3(url: String, path: String): Flow<Boolean>
}
