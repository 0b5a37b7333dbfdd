/*
 * Fetches responsibles for a checklist and unit through ResponsibleApi and takes each payload's
 * data list. getResponsible pages through the suspend endpoint and emits the combined list once.
 * getResponsibleSync makes a single blocking request for page 1. Both log any exception under the
 * endpoint path and rethrow it.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.analytics2.ErrorLogger

class ActionsRemoteDataSourceImpl(
    private val service: ResponsibleApi,
    private val logErrorService: ErrorLogger
) : ActionsRemoteDataSource {

    override fun getResponsible(checklistId: Int, unitId: Int): Flow<List<ResponsibleResponse>> {
        // The flow is cold, so requests start only when it is collected, and again on each new
        // collection.
        return flow {
            try {
                val responses = mutableListOf<ResponsibleResponse>()
                var currentPage = 1

                // Fetch pages until an empty one comes back
                do {
                    val response = service.getResponsibles(checklistId, unitId, currentPage)
                    if (!response.isSuccessful) {
                        throw AppError.UnsuccessfulResponse(Throwable(response.errorBody()?.string()))
                    }
                    // A missing body counts as an empty page and ends the loop. For example, pages
                    // 1 and 2 with 20 items each and an empty page 3 give 40 items after three
                    // requests.
                    val pageItems = response.body()?.let { mapResponse(it) } ?: emptyList()

                    responses.addAll(pageItems)
                    currentPage++
                } while (pageItems.isNotEmpty())

                emit(responses)
            } catch (e: Exception) {
                logErrorService.logError("NetWork Error", e.localizedMessage, "/api/mobile/v2/actions/responsibles")
                throw e
            }
        }
    }

    override fun getResponsibleSync(checklistId: Int, unitId: Int): List<ResponsibleResponse> {
        try {
            // execute() runs the request synchronously on the calling thread.
            val response = service.getResponsiblesSync(checklistId, unitId).execute()
            if (response.isSuccessful) {
                // Unlike paging, a null body here is an error, not an empty list.
                return response.body()?.let { mapResponse(it) }
                    ?: throw AppError.EmptyResponse(Throwable("Empty responsible response body"))
            }

            throw AppError.UnsuccessfulResponse(Throwable(response.errorBody()?.string()))
        } catch (e: Exception) {
            logErrorService.logError(
                "NetWork Error",
                e.localizedMessage,
                "/api/mobile/v2/actions/responsibles"
            )
            throw e
        }
    }

    fun mapResponse(payload: ResponsibleResponsePayload): List<ResponsibleResponse> {
        return payload.data
    }
}
