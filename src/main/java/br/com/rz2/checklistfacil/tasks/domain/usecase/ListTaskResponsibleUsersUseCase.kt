/*
 * Wraps the remote responsible-user flow as a FlowUseCase that takes no input, and maps each
 * emitted entity list to domain TaskResponsible objects.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import br.com.rz2.checklistfacil.tasks.domain.model.TaskResponsible
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import location3.FlowUseCase

class ListTaskResponsibleUsersUseCase(private val repository: TaskResponsibleRepository) :
    FlowUseCase<Unit, List<TaskResponsible>>() {

    override suspend fun execute(input: Unit): Flow<List<TaskResponsible>> {
        // The mapping runs once per emission and only when the returned flow is collected, so each
        // emitted list becomes one mapped list.
        return repository.getResponsibleUsers().map { taskResponsibleEntity -> mapToDomain(taskResponsibleEntity) }
    }

    /**
     * Keeps id, name and email in the same order; an empty list maps to an empty list.
     */
    private fun mapToDomain(taskResponsibleEntity: List<TaskResponsibleEntity>): List<TaskResponsible> =
        taskResponsibleEntity.map {
            TaskResponsible(
                id = it.id,
                name = it.name,
                email = it.email
            )
        }
}
