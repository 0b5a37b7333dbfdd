/*
 * Contract for a use case whose invocation yields a Flow of BulkExtensions batches.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

import kotlinx.coroutines.flow.Flow

interface GetFilesToSyncForS3UseCase {

    suspend operator fun invoke(): Flow<BulkExtensions>
}
