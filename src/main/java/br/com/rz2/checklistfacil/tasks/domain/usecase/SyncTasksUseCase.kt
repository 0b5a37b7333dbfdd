/*
 * Turns the locally stored tasks of one checklist response into sync requests, then sends them one
 * by one on an IO coroutine. Each task the server accepts is saved locally with its remote id, a
 * synced flag and a timestamp. execute returns before any network call finishes, and results come
 * back only through the callback.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskAttachment
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskRequest
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository
import dateformat.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Date

class SyncTasksUseCase(
    private val repository: TaskLocalRepository,
    private val remoteRepository: TaskSyncRepository
) {
    data class Params(
        val evaluationId: Long,
        val checklistResponseId: Long,
    )

    fun execute(
        params: Params,
        callBack: TaskSyncCallBack
    ) {
        /**
         * The local read runs on the caller's thread, before the coroutine is launched.
         */
        val tasksForSyncWithFiles = repository.getTasksForSyncWithFiles(
            checklistResponseId = params.checklistResponseId
        )
        val responsesList = mutableListOf<SyncTaskRequest>()
        for (taskWithFiles in tasksForSyncWithFiles) {
            // A null deadline stays null, a task with no responsible email gets the unassigned
            // text, and an attachment with no stored name gets an empty string.
            responsesList.add(
                SyncTaskRequest(
                    taskLocalId = taskWithFiles.task.id,
                    evaluationId = params.evaluationId,
                    categoryId = taskWithFiles.task.categoryId,
                    itemId = taskWithFiles.task.itemId,
                    description = taskWithFiles.task.description,
                    deadline = taskWithFiles.task.deadline?.let { DateFormatter.format(date = it) },
                    responsible = taskWithFiles.responsible?.email ?: unassigned,
                    title = taskWithFiles.task.title,
                    attachments = taskWithFiles.files.map { taskFile ->
                        SyncTaskAttachment(
                            fileName = taskFile.storedName ?: "",
                            originalName = taskFile.fileName
                        )
                    }
                )
            )
        }

        /**
         * No reference to this scope or its job is kept, so the caller cannot cancel the sync.
         */
        CoroutineScope(Dispatchers.IO).launch {
            var failed = false
            // A failed request does not stop the loop, so onFail can fire once for each failed
            // task.
            responsesList.forEach { response ->
                var result = remoteRepository.syncTask(response)
                if (result.isSuccess) {
                    val remoteId = result.getOrThrow()
                    val taskWithFiles =
                        tasksForSyncWithFiles.find { it.task.id == response.taskLocalId }
                    taskWithFiles?.let {
                        // Run the update flow to completion, ignoring its values
                        repository.update(
                            taskEntity = it.task.copy(
                                taskResponseId = remoteId,
                                syncStatus = true,
                                syncedDate = Date().time
                            )
                        ).collect()
                    }
                }
                result.exceptionOrNull()?.let {
                    failed = true
                    callBack.onFail(it)
                }
            }

            /**
             * Runs after every task has been synced, and only when none of them failed.
             */
            if (!failed) callBack.onSuccess()
        }
    }

    /**
     * Sent as the responsible value for tasks that have no responsible email.
     */
    private val unassigned = "Não atribuido"
}
