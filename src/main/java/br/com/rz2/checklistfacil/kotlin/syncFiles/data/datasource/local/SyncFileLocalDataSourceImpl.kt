/*
 * Reads which local item response files, signatures and action files still await S3 upload,
 * answers whether one record is already uploaded, and writes upload results back. Each read wraps
 * a single local lookup in a cold flow, so the lookup runs only when a collector subscribes, runs
 * again for each new collector, and emits exactly one value. The update methods are plain suspend
 * calls with no flow.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.local

import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own; every method delegates to one of the three injected stores.
 */
class SyncFileLocalDataSourceImpl(private val itemResponseFileBL: ItemResponseFileBL,
                                  private val signResponseLocalRepository: SignResponseLocalRepository,
                                  private val actionFileLocalRepository: ActionFileLocalRepository
): SyncFileLocalDataSource {
    /**
     * Nothing is queried when this function returns; the pending-media query runs inside the flow
     * block on collection, and its whole list is emitted as one value.
     */
    override suspend fun getFilesToSyncS3(): Flow<List<ItemResponseFile>> {
        return flow {
            val formListResultFiles = itemResponseFileBL.getMediasToSyncForS3()
            emit(formListResultFiles)
        }
    }

    override suspend fun getSignatureFilesToSyncS3(): Flow<List<SignResponse>> {
        return flow {
            val formListResultSignatures = signResponseLocalRepository.getSignFilesToSyncS3()
            emit(formListResultSignatures)
        }
    }

    override suspend fun getActionFilesToSyncS3(): Flow<List<ActionFile>> {
        return flow {
            val actionFileList = actionFileLocalRepository.getActionFilesToSyncS3()
            emit(actionFileList)
        }
    }

    override suspend fun isItemFileResponseAlreadySyncedToS3(itemResponseFileId: Int): Flow<Boolean> {
        return flow {
            val itemSynced = itemResponseFileBL.isItemFileResponseAlreadySyncedToS3(itemResponseFileId)
            emit(itemSynced)
        }
    }

    /**
     * Fetches the full signature record by id and emits only its isSyncS3 flag.
     */
    override suspend fun isSignatureFileAlreadySyncedToS3(signResponseId: Int): Flow<Boolean> {
        return flow {
            val signSynced = signResponseLocalRepository.getSignResponseById(signResponseId).isSyncS3
            emit(signSynced)
        }
    }

    override suspend fun isActionFileAlreadySyncedToS3(actionFileId: Int): Flow<Boolean> {
        return flow {
            // The action file lookup takes a Long id, so the Int id is widened here, while
            // updateActionFile passes the Int unchanged.
            val actionSynced = actionFileLocalRepository.getActionFileById(actionFileId.toLong()).isSyncS3
            emit(actionSynced)
        }
    }

    override suspend fun updateSyncedFile(itemResponseFileId: Int,
                                          storedName: String,
                                          s3Url: String,
                                          isSynced: Boolean) {
            itemResponseFileBL.updateItemResponseFileSyncedToS3(
                itemResponseFileId,
                storedName,
                s3Url,
                isSynced
            )
    }

    override suspend fun updateSignatureFile(signatureResponseId: Int,
                                             storedName: String,
                                             s3Url: String,
                                             isSynced: Boolean) {
        // This repository takes the synced flag before the URL, unlike the item file update above,
        // so the arguments are reordered on purpose.
        signResponseLocalRepository.updateSyncedSignature(
            signatureResponseId,
            storedName,
            isSynced,
            s3Url
        )
    }

    override suspend fun updateActionFile(actionFileId: Int,
                                          storedName: String,
                                          isSynced: Boolean) {
        // Only the stored name and flag are saved for action files; no S3 URL is recorded.
        actionFileLocalRepository.updateSyncedActionFile(
            actionFileId,
            storedName,
            isSynced
        )
    }

}
