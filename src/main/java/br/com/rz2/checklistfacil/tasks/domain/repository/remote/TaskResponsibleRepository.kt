/*
 * Contract for fetching responsible users as a flow that emits whole lists of
 * TaskResponsibleEntity.
 */
package br.com.rz2.checklistfacil.tasks.domain.repository.remote

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import kotlinx.coroutines.flow.Flow

interface TaskResponsibleRepository {
    suspend fun getResponsibleUsers(): Flow<List<TaskResponsibleEntity>>
}
