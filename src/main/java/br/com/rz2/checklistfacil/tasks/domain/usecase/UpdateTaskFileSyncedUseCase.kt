/*
 * Writes a task file's stored name and sync flag through the file repository and returns its
 * Boolean result.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository

class UpdateTaskFileSyncedUseCase(private val repository: TaskFileRepository) {

    fun execute(taskFileEntity: TaskFileEntity, storedName: String): Boolean {
        // copy keeps every other entity field and always sets syncS3 to true.
        return repository.updateFile(taskFileEntity.copy(storedName = storedName, syncS3 = true))
    }

    /**
     * Updates by id with a flag the caller chooses, so the flag can also be written false.
     */
    fun updateTaskFileUploadFromS3(taskFileId: Long, storedName: String, syncS3: Boolean): Boolean {
        return repository.updateFile(taskFileId, storedName, syncS3)
    }

}
