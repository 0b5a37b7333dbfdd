/*
 * Declares the Retrofit endpoints used for sync. Each method is a suspending POST that sends its
 * argument as the JSON request body. Each returns the raw Response rather than the body, so
 * callers can check the status code before reading anything.
 */
package br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api

import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanDeleteRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanDeleteResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanSyncRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanSyncResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncPayloadRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SyncPayloadAPI {

    /**
     * The data source never reads this Boolean body. It only treats a 204 status as a completed
     * sync.
     */
    @POST("v1/sync")
    suspend fun sync(
        @Body payload: SyncPayloadRequest
    ) : Response<Boolean>

    @POST("v1/sync/status")
    suspend fun status(
        @Body evaluations: PayloadStatusRequest
    ) : Response<PayloadStatusResponse>

    @POST("v1/sync/action-plans")
    suspend fun createActionPlan(
        @Body request: ActionPlanSyncRequest
    ) : Response<ActionPlanSyncResponse>

    @POST("v1/sync/action-plans/delete")
    suspend fun deleteActionPlan(
        @Body request: ActionPlanDeleteRequest
    ) : Response<ActionPlanDeleteResponse>

}
