/*
 * Wraps TaskFileDao for task files: saving and soft-deleting return a cold Flow that runs its one
 * DAO call when collected and emits once, while the other methods call the DAO directly and turn
 * affected-row counts into Booleans.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskFileDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskFileLocalDataSourceImpl(
    private val dao: TaskFileDao
) : TaskFileLocalDataSource {

    /**
     * Nothing is written until the Flow is collected; the emitted value is the inserted row id,
     * and an existing row with the same key is replaced.
     */
    override suspend fun saveFile(taskFileEntity: TaskFileEntity): Flow<Long> = flow {
        emit(
            dao.create(taskFileEntity = taskFileEntity)
        )
    }

    /**
     * This only marks the row deleted; an unknown id updates 0 rows and emits false.
     */
    override suspend fun deleteFile(taskFileId: Long, deletedDate: Long): Flow<Boolean> = flow {
        emit(
            dao.delete(taskFileId = taskFileId, deletedDate = deletedDate) > 0
        )
    }

    override fun updateFile(taskFileEntity: TaskFileEntity): Boolean {
        return dao.update(taskFileEntity = taskFileEntity) > 0
    }

    override fun listTaskFilesByTaskId(taskFileId: Long): List<TaskFileEntity> {
        return dao.getFilesByTaskId(taskFileId = taskFileId)
    }

    /**
     * Deleted files that are still unsynced are returned too, so deletions can sync.
     */
    override fun listTaskFilesForSync(): List<TaskFileEntity> {
        return dao.getAllForSync()
    }

    override fun updateSyncedFileFromS3Worker(
        taskFileId: Long,
        storedName: String,
        syncS3: Boolean
    ): Boolean {
        return dao.updateSyncedFileFromS3Worker(
            taskFileId = taskFileId,
            storedName = storedName,
            syncS3 = syncS3
        ) > 0
    }

}
