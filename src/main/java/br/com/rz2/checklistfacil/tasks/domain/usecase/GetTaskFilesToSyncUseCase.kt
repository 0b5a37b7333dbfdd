/*
 * Passes the repository's files-to-sync list straight through as entities, without mapping them to
 * domain objects or filtering them.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository

class GetTaskFilesToSyncUseCase(private val repository: TaskFileRepository) {
    fun execute(): List<TaskFileEntity> {
        return repository.getAllFilesToSync()
    }
}
