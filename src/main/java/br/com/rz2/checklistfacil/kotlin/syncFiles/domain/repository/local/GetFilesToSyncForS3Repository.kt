/*
 * Declares the local data access that the S3 file sync uses: three queries, each a Flow of lists
 * (item response files, action files, signatures), and three matching updates that record a stored
 * name and sync flag, plus an S3 URL for every type except action files.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local

import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.SignResponse

import kotlinx.coroutines.flow.Flow

interface GetFilesToSyncForS3Repository {
    suspend fun getFilesToSyncS3(): Flow<List<ItemResponseFile>>
    suspend fun getActionFileToSyncS3(): Flow<List<ActionFile>>
    suspend fun getSignFilesToSyncS3(): Flow<List<SignResponse>>
    suspend fun updateSyncedFile(itemResponseFileId: Int, storedName: String, s3Url: String, isSynced: Boolean)
    suspend fun updateSyncedActionFile(actionFileId: Int, storedName: String, isSynced: Boolean)
    suspend fun updateSyncedSignature(signatureResponseId: Int, storedName: String, s3Url: String, isSynced: Boolean)
}
