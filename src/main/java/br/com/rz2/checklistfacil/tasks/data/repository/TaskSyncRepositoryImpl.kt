/*
 * Sends one task sync request and turns the HTTP response into a Result. On success it carries the
 * id from the response body. Otherwise it carries a SyncTaskException chosen by status code. A
 * missing body on a successful response is also reported as a failure.
 */
package br.com.rz2.checklistfacil.tasks.data.repository

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.SyncTaskApi
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskRequest
import br.com.rz2.checklistfacil.tasks.domain.exception.SyncTaskException
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskSyncRepository

class TaskSyncRepositoryImpl(
    private val api: SyncTaskApi
) : TaskSyncRepository {

    override suspend fun syncTask(request: SyncTaskRequest): Result<Long> {
        val response = api.syncTasks(request)
        return if (response.isSuccessful) {
            val body = response.body()
            // A successful status with no body becomes EmptyResponse rather than a success without
            // an id.
            if (body != null) {
                Result.success(body.id)
            } else {
                Result.failure(SyncTaskException.EmptyResponse())
            }
        } else {
            val code = response.code()
            // For example, 404 gives ClientError and 503 gives ServerError, each with the response
            // message. A code outside both ranges, such as 302, gives UnknowError.
            val error = when {
                code in 400..499 -> SyncTaskException.ClientError(response.message())
                code in 500..599 -> SyncTaskException.ServerError(response.message())
                else -> SyncTaskException.UnknowError
            }
            Result.failure(error)
        }
    }
}
