/*
 * Sends one task sync request, returning a Long or the failure inside a Result.
 */
package br.com.rz2.checklistfacil.tasks.domain.repository.remote

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskRequest

interface TaskSyncRepository {
    suspend fun syncTask(request: SyncTaskRequest): Result<Long>
}
