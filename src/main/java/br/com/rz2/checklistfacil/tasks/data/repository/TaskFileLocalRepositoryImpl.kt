/*
 * Implements TaskFileRepository by passing every call straight to TaskFileLocalDataSource, so all
 * storage behaviour lives there. Saving and deleting are suspend functions that hand back the data
 * source's Flow. Listing and updating are ordinary calls that return their result directly.
 */
package br.com.rz2.checklistfacil.tasks.data.repository

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskFileLocalDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import kotlinx.coroutines.flow.Flow

class TaskFileLocalRepositoryImpl(
    private val dataSource: TaskFileLocalDataSource
) : TaskFileRepository {

    override suspend fun saveFile(taskFile: TaskFileEntity): Flow<Long> =
        dataSource.saveFile(taskFile)

    /**
     * The deletion date is passed through unchanged with the file id. What is done with it is up
     * to the data source.
     */
    override suspend fun deleteFile(taskFileId: Long, deleteDate: Long): Flow<Boolean> =
        dataSource.deleteFile(taskFileId, deleteDate)

    override fun getAllFilesByTaskId(taskId: Long): List<TaskFileEntity> =
        dataSource.listTaskFilesByTaskId(taskId)

    override fun getAllFilesToSync(): List<TaskFileEntity> =
        dataSource.listTaskFilesForSync()

    /**
     * This overload sets only the stored name and the S3 sync flag for one file id, using the data
     * source's S3-worker update. The overload below writes a whole entity.
     */
    override fun updateFile(
        taskFileId: Long,
        storedName: String,
        syncS3: Boolean
    ): Boolean =
        dataSource.updateSyncedFileFromS3Worker(taskFileId, storedName, syncS3)

    override fun updateFile(taskFile: TaskFileEntity): Boolean =
        dataSource.updateFile(taskFile)
}
