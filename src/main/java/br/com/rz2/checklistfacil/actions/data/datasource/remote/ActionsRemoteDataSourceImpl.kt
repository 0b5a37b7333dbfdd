/*
 * Fetches responsibles through ResponsibleApi in two ways. The Flow version requests pages from 1
 * upward and adds each page's list to one accumulator. It emits that list once, after a page maps
 * to empty. The blocking version makes a single call, which sends the default page, and turns an
 * unsuccessful status or a missing body into a Failure. Both log any exception under a fixed tag
 * and endpoint, then rethrow it.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote

import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi
import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponse
import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponsePayload

import z7.LogErrorService

import U7.Failure

class ActionsRemoteDataSourceImpl(
    private val service: ResponsibleApi,
    private val logErrorService: LogErrorService
) : ActionsRemoteDataSource {

    companion object {
        private const val NETWORK_ERROR = "NetWork Error"
        private const val RESPONSIBLE_ENDPOINT = "/api/mobile/v2/actions/responsibles"
    }

    override fun getResponsible(
        checklistId: Int,
        unitId: Int
    ) = flow {
        val fullList: MutableList<ResponsibleResponse> = mutableListOf()

        try {
            var responsibleResponse = service.getResponsibles(
                checklistId,
                unitId,
                page = 1
            )

            // Requests page after page until an empty one comes back
            var page = 1
            // page is incremented before the next request, so the second call asks for page 2.
            // Example: pages 1 and 2 hold 3 and 2 items and page 3 is empty, which gives three
            // requests and five items emitted. A null body, as with an error status, counts as
            // empty and ends the loop without throwing.
            while (true) {
                page++
                val list = responsibleResponse.body()?.let { mapResponse(it) } ?: emptyList()
                fullList.addAll(list)

                if (list.isEmpty()) {
                    break
                }
                responsibleResponse = service.getResponsibles(
                    checklistId,
                    unitId,
                    page
                )
            }

            // Nothing is emitted if any request throws.
            emit(fullList)
        } catch (exception: Exception) {
            logErrorService.logError(
                NETWORK_ERROR,
                exception.localizedMessage,
                RESPONSIBLE_ENDPOINT
            )
            // Rethrowing after logging makes the collector receive the failure.
            throw exception
        }
    }

    override fun getResponsibleSync(
        checklistId: Int,
        unitId: Int
    ): List<ResponsibleResponse> {
        try {
            val response = service.getResponsiblesSync(
                checklistId,
                unitId
            ).execute()

            return if (response.isSuccessful) {
                response.body()?.let { payload ->
                    mapResponse(payload)
                } ?: throw Failure.EmptyBody(Throwable("Empty responsible response body"))
            } else {
                // This Failure is caught by the handler below, logged and rethrown.
                throw Failure.ServerError(Throwable(response.errorBody()?.string()))
            }

        } catch (exception: Exception) {
            logErrorService.logError(
                NETWORK_ERROR,
                exception.localizedMessage,
                RESPONSIBLE_ENDPOINT
            )
            throw exception
        }
    }

    /**
     * Returns the payload's data list unchanged.
     */
    fun mapResponse(payload: ResponsibleResponsePayload) = payload.data
}
