/*
 * Retrofit definition of one GET returning TaskResponsibleData wrapped in Response, so callers
 * check the status code themselves.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.api

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.TaskResponsibleData
import retrofit2.Response
import retrofit2.http.GET

interface TaskResponsibleApi {
    @GET("/api/mobile/v2/tasks/responsibles")
    suspend fun getResponsibles(): Response<TaskResponsibleData>
}
