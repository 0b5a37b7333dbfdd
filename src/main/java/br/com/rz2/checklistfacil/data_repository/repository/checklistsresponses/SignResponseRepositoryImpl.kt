/*
 * Gives SignResponseDao access to LocalSignResponseDataSource. Two ready-queries stream
 * candidates, one for bulk sending and one for sync. update is routed to updateSyncedSignResponse
 * rather than a plain update, so every update through this interface takes the synced path.
 */
package br.com.rz2.checklistfacil.data_repository.repository.checklistsresponses

import br.com.rz2.checklistfacil.data_repository.data_source.local.checklistresponses.LocalSignResponseDataSource
import app.checklist.item.SignResponse
import kotlinx.coroutines.flow.Flow
import app.persistence.sync.SignResponseDao

class SignResponseRepositoryImpl(
    private val localSignResponseDataSource: LocalSignResponseDataSource
) : SignResponseDao {

    override fun getReadyToSendBulk(): Flow<SignResponse?> {
        return localSignResponseDataSource.getReadyToSendBulk()
    }

    override fun getReadyToSync(): Flow<SignResponse?> {
        return localSignResponseDataSource.getReadyToSync()
    }

    override fun update(signResponse: SignResponse): Long {
        return localSignResponseDataSource.updateSyncedSignResponse(signResponse)
    }
}
