/*
 * Retrofit definition of the task sync endpoint: one POST with a SyncTaskRequest body, returned
 * wrapped in Response so callers read the status themselves.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.api

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskRequest
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.SyncTaskResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SyncTaskApi {
    @POST("/api/mobile/v2/sync/tasks")
    suspend fun syncTasks(@Body tasksRequest: SyncTaskRequest): Response<SyncTaskResponse>
}
