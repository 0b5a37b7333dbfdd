/*
 * Adapts the local sync data source to the domain repository contract for files waiting to go to
 * S3. It covers item attachments, signatures and action attachments. Each method forwards its call
 * to SyncFileLocalDataSource unchanged, including the Flow it returns. The update methods write
 * back the stored name and sync flag after an upload.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.repository.local

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository

class GetFilesToSyncForS3RepositoryImpl(private val dataSource: SyncFileLocalDataSource) :
    GetFilesToSyncForS3Repository {

    override suspend fun getFilesToSyncS3(): Flow<List<ItemResponseFile>> =
        dataSource.getFilesToSyncS3()

    override suspend fun getSignFilesToSyncS3(): Flow<List<SignResponse>> =
        dataSource.getSignatureFilesToSyncS3()

    override suspend fun getActionFileToSyncS3(): Flow<List<ActionFile>> =
        dataSource.getActionFilesToSyncS3()

    /**
     * Writes the stored name, the S3 URL and the synced flag for one item response file, keyed by
     * its id.
     */
    override suspend fun updateSyncedFile(
		itemResponseFileId: Int,
		storedName: String,
		s3Url: String,
		isSynced: Boolean
	) {
		dataSource.updateSyncedFile(itemResponseFileId, storedName, s3Url, isSynced)
	}

    override suspend fun updateSyncedSignature(
        signatureResponseId: Int,
        storedName: String,
        s3Url: String,
        isSynced: Boolean
    ) {
        dataSource.updateSignatureFile(signatureResponseId, storedName, s3Url, isSynced)
    }

    /**
     * Unlike the item and signature updates, no S3 URL is passed here, so only the stored name and
     * the flag reach the data source.
     */
    override suspend fun updateSyncedActionFile(
        actionFileId: Int,
        storedName: String,
        isSynced: Boolean
    ) {
        dataSource.updateActionFile(actionFileId, storedName, isSynced)
    }

}
