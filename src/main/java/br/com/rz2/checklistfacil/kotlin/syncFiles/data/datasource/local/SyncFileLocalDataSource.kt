/*
 * Declares the local storage operations used to upload files to S3. It gives flows of pending
 * item, signature and action files, and updates that save each file's stored name and sync state.
 * Item and signature updates also save an S3 URL.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local

import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.SignResponse
import kotlinx.coroutines.flow.Flow

interface SyncFileLocalDataSource {
    suspend fun getFilesToSyncS3(): Flow<List<ItemResponseFile>>

    suspend fun getSignatureFilesToSyncS3(): Flow<List<SignResponse>>

    suspend fun getActionFilesToSyncS3(): Flow<List<ActionFile>>

    suspend fun updateSyncedFile(itemResponseFileId: Int, storedName: String, s3Url: String, isSynced: Boolean)

    suspend fun updateSignatureFile(signatureResponseId: Int, storedName: String, s3Url: String, isSynced: Boolean)

    suspend fun updateActionFile(actionFileId: Int, storedName: String, isSynced: Boolean)

    /**
     * The flow emits a nullable Boolean, so callers must handle null as a separate case from
     * false.
     */
    suspend fun isItemFileResponseAlreadySyncedToS3(itemResponseFileId: Int): Flow<Boolean?>

    suspend fun isSignatureFileAlreadySyncedToS3(signResponseId: Int): Flow<Boolean?>

    suspend fun isActionFileAlreadySyncedToS3(actionFileId: Int): Flow<Boolean?>
}
