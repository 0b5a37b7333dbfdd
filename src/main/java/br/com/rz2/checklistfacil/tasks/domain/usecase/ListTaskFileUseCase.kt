/*
 * Reads task file entities from the repository, either for one task or from the files-to-sync
 * list, and converts each one to a domain TaskFile through one shared mapper.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository

class ListTaskFileUseCase(private val repository: TaskFileRepository) {

    fun execute(taskId: Long): List<TaskFile> {
        val files = repository.getAllFilesByTaskId(taskId)
        return files.map { file ->
            mapToDomain(file)
        }
    }

    fun getTaskFilesToSyncForS3(): List<TaskFile> {
        val taskFilesEntity = repository.getAllFilesToSync()
        return taskFilesEntity.map { file ->
            mapToDomain(file)
        }
    }

    /**
     * Copies these seven fields and renames type to fileType; no other entity value reaches
     * TaskFile.
     */
    private fun mapToDomain(file: TaskFileEntity) = TaskFile(
        id = file.id,
        taskId = file.taskId,
        createdDate = file.createdDate,
        fileName = file.fileName,
        path = file.path,
        label = file.label,
        fileType = file.type
    )
}
