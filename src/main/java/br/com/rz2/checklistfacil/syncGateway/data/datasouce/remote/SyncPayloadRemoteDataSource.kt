package br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.syncGateway.data.datasouce.remote.api.SyncPayloadAPI
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusRequest
import br.com.rz2.checklistfacil.syncGateway.data.model.PayloadStatusResponse
import br.com.rz2.checklistfacil.syncGateway.data.model.SyncPayloadRequest
import br.com.rz2.checklistfacil.syncGateway.domain.exception.SyncGatewayException

class SyncPayloadRemoteDataSource(
    private val api: SyncPayloadAPI
) {

    /**
     * Asks the server for the status of the given payload and emits the response body.
     * Failed responses are mapped to [SyncGatewayException]; an empty body throws
     * [SyncGatewayException.EmptyBodyException].
     */
    fun status(
        payloadStatusRequest: PayloadStatusRequest
    ) : Flow<PayloadStatusResponse> {
        // The request runs only when the flow is collected, and again on every new collection.
        return flow {
            val response = api.status(payloadStatusRequest)

            if (!response.isSuccessful) {
                // 401 and 422 get dedicated exceptions; any other failing code keeps the error
                // body text, or a fixed fallback when there is none.
                throw when(response.code()) {
                    401 -> SyncGatewayException.UserUnauthenticated
                    422 -> SyncGatewayException.PayloadException
                    else -> SyncGatewayException.ServerException(response.errorBody()?.string() ?: "Erro desconhecido")
                }
            }

            // A successful response with no body is treated as an error, so collectors never
            // receive null.
            val evaluationsStatus = response.body() ?: throw  SyncGatewayException.EmptyBodyException
            emit(evaluationsStatus)
        }
    }

    /**
     * Sends the payload to the server. Emits true when the server answers 204 (No Content),
     * false for any other successful code. Failed responses are mapped to [SyncGatewayException].
     */
    fun sync(
        payload: SyncPayloadRequest
    ) : Flow<Boolean> {
        return flow {
            val response = api.sync(payload)

            if (!response.isSuccessful) {
                throw when(response.code()) {
                    401 -> SyncGatewayException.UserUnauthenticated
                    422 -> SyncGatewayException.PayloadException
                    else -> SyncGatewayException.ServerException(response.errorBody()?.string() ?: "Erro desconhecido")
                }
            }
            // Only 204 counts as true; a 200 or other 2xx emits false, so the decoded body is
            // never read.
            emit(response.code() == 204)
        }
    }

}
