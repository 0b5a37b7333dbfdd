/*
 * Fetches one page of responsibles for a checklist and unit from ResponsibleApi and returns the
 * list in one of two ways: lazily as a Flow, or by a blocking call. Both ways share
 * mapSuccessOrFailure. An HTTP error, an empty body, or a body whose success flag is false each
 * ends in a thrown exception instead of a value.
 */
package br.com.rz2.checklistfacil.actions.data.repository.remote

import br.com.rz2.checklistfacil.actions.data.datasource.remote.ActionsRemoteDataSource
import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi
import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponse
import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponseData
import com.microsoft.clarity.qb.a
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ActionsRemoteDataSourceImpl(
    private val service: ResponsibleApi
) : ActionsRemoteDataSource {

    override fun getResponsible(
        checklistId: Int,
        unitId: Int,
        page: Int
    ): Flow<List<ResponsibleResponse>> = flow {
        val response = service.getResponsibles(checklistId, unitId, page)
        val list = when (response.isSuccessful) {
            true -> response.body()
                ?.let { data ->
                    mapSuccessOrFailure(data)
                } ?: throw a.f(Throwable("Empty responsible response body"))

            // The error body text becomes the Throwable message; with no error body the message is
            // null.
            false -> throw a.y(Throwable(response.errorBody()?.string()))
        }
        emit(list)
    }

    override fun getResponsibleSync(
        checklistId: Int,
        unitId: Int,
        page: Int,
    ): List<ResponsibleResponse> {

        // execute() runs the call synchronously, blocking the calling thread until the reply or a
        // failure arrives.
        val response =
            service.getResponsiblesSync(checklistId, unitId, page).execute()

        return when (response.isSuccessful) {
            true -> response.body()?.let { data ->
                mapSuccessOrFailure(data)
            } ?: throw a.f(Throwable("Empty responsible response body"))

            false -> throw a.y(Throwable(response.errorBody()?.string()))
        }
    }

    /**
     * A parsed body can still report failure: payload.data is returned only when success is true,
     * otherwise the body's message is thrown.
     */
    private fun mapSuccessOrFailure(data: ResponsibleResponseData) =
        if (data.success) data.payload.data else throw a.h(Throwable(data.message))
}
