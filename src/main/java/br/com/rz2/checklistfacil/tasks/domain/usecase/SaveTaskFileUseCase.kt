/*
 * Converts a domain TaskFile to its entity with toEntity and hands it to the repository, returning
 * the repository's Long flow unchanged.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.model.toEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import kotlinx.coroutines.flow.Flow
import location3.FlowUseCase

class SaveTaskFileUseCase(private val repository: TaskFileRepository) : FlowUseCase<TaskFile, Long>() {
    override suspend fun execute(input: TaskFile): Flow<Long> {
        return repository.saveFile(input.toEntity())
    }
}
