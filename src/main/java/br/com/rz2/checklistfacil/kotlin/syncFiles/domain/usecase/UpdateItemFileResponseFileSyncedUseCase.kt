/*
 * Contract for saving an item file's upload result, including its synced flag.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

interface UpdateItemFileResponseFileSyncedUseCase {
    suspend operator fun invoke(itemResponseFileId: Int, storedName: String, s3Url: String, isSynced: Boolean)
}
