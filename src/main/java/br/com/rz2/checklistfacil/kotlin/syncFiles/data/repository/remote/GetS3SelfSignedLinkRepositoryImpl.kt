/*
 * Gets self-signed S3 links from the remote source and uploads local files to them. Before an
 * upload, it checks the local database for whether that file is already synced. If it is, the
 * method throws instead of uploading. Otherwise it returns the remote upload's Flow<Boolean>.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.repository.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local.SyncFileLocalDataSource
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.SyncFileRemoteDataSource
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse

class GetS3SelfSignedLinkRepositoryImpl(
    private val dataSource: SyncFileRemoteDataSource,
    private val localDataSource: SyncFileLocalDataSource
) : GetS3SelfSignedLinkRepository {

    override suspend fun getS3SelfSignedLinks(bulkExtensions: BulkExtensions):
			Flow<List<SyncFileSelfSignedResponse>> = dataSource.getS3SelfSignedLinks(bulkExtensions)

	/**
	 * For example, an extension with fileResponseId 7 and signResponseId 3 only checks item file
	 * 7. An extension with no id set is always uploaded.
	 */
	override suspend fun uploadFileToS3(url: String, extension: BulkExtensions.Extension): Flow<Boolean> {
		// Only the first id that is set decides which kind of file is checked
		val isAlreadyUploaded = if (extension.fileResponseId != null) {
			// first() suspends until the local flow emits once, then stops collecting it.
			localDataSource.isItemFileResponseAlreadySyncedToS3(extension.fileResponseId.toInt()).first()
		} else if (extension.signResponseId != null) {
			localDataSource.isSignatureFileAlreadySyncedToS3(extension.signResponseId.toInt()).first()
		} else if (extension.actionFileId != null) {
			localDataSource.isActionFileAlreadySyncedToS3(extension.actionFileId.toInt()).first()
		} else {
			false
		}

		// Comparing with true means any result other than true leads to the upload, including
		// false when no id is set.
		return if (isAlreadyUploaded == true) {
			// The throw happens inside the suspend call, before any Flow is returned, so callers
			// must catch it to skip the file.
			throw Exception("All files (item attachments, signatures or action attachments) already sent! Skipping upload")
		} else dataSource.uploadToS3(url, extension.localFilePath)
	}

}
