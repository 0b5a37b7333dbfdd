/*
 * Declares local storage for signature responses: updating one after sync, and Flows of those
 * ready for bulk send or for sync.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses

import app.checklist.item.SignResponse
import kotlinx.coroutines.flow.Flow

interface LocalSignResponseDataSource {
    fun updateSyncedSignResponse(signResponse: SignResponse): Long
    fun getReadyToSendBulk(): Flow<SignResponse>
    fun getReadyToSync(): Flow<SignResponse>
}
