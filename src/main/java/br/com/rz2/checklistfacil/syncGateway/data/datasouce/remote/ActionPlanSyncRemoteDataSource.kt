/*
 * Sends action plan create and delete requests to the sync gateway API and exposes each result as
 * a cold Flow that emits one response. Each collection makes a new call. HTTP failures become
 * SyncGatewayException variants, while errors thrown by the API call itself reach the collector
 * unchanged.
 */
package br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.network.ai.RetrofitProvider

import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanDeleteRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanDeleteResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanSyncRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.ActionPlanSyncResponse
import br.com.rz2.checklistfacil.syncGateway.domain.exception.SyncGatewayException
import br.com.rz2.checklistfacil.utils.TenantUrlResolver

class ActionPlanSyncRemoteDataSource(
    private val api: SyncPayloadAPI
) {

    fun create(request: ActionPlanSyncRequest): Flow<ActionPlanSyncResponse> =
        flow {
            val response = api.createActionPlan(request)
            if (!response.isSuccessful) {
                // Status mapping: 401 gives UserUnauthenticated, 422 gives PayloadException, and
                // any other non-2xx code, e.g. 500, gives ServerException carrying the error body
                // text or a fixed fallback message when there is no body.
                val exception = when (response.code()) {
                    401 -> SyncGatewayException.UserUnauthenticated
                    422 -> SyncGatewayException.PayloadException
                    else -> SyncGatewayException.ServerException(response.errorBody()?.string() ?: "Erro desconhecido")
                }
                throw exception
            }
            // A successful response with no body, such as a 204, still emits a value, here a
            // response built with null.
            emit(response.body() ?: ActionPlanSyncResponse(null))
        }

    fun delete(request: ActionPlanDeleteRequest): Flow<ActionPlanDeleteResponse> =
        flow {
            val response = api.deleteActionPlan(request)
            if (!response.isSuccessful) {
                val exception = when (response.code()) {
                    401 -> SyncGatewayException.UserUnauthenticated
                    422 -> SyncGatewayException.PayloadException
                    else -> SyncGatewayException.ServerException(response.errorBody()?.string() ?: "Erro desconhecido")
                }
                throw exception
            }
            // Same mapping as create; an empty successful body is reported as
            // ActionPlanDeleteResponse(true).
            emit(response.body() ?: ActionPlanDeleteResponse(true))
        }

    companion object {
        /**
         * Builds the API client from TenantUrlResolver.getGatewayUrl() as it stands at call time, so a
         * later URL change needs a new instance.
         */
        fun create(): ActionPlanSyncRemoteDataSource {
            val api = RetrofitProvider().createService(
                TenantUrlResolver.getGatewayUrl(),
                SyncPayloadAPI::class.java
            )
            return ActionPlanSyncRemoteDataSource(api)
        }
    }
}
