/*
 * Retrofit interface that posts an action sync request and returns a Call, which the caller must
 * execute or enqueue.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.SyncActionsRequest
import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.SyncActionsResponse

interface ActionApi {
    @POST("/api/mobile/v2/sync/actions")
    fun syncActions(@Body actionsRequest: SyncActionsRequest): Call<SyncActionsResponse>
}
