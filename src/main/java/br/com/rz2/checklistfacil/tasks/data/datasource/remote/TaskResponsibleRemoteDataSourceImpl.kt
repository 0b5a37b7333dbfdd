/*
 * Wraps TaskResponsibleApi in a cold flow. Each collection makes one request, turns a failing HTTP
 * status into a TaskResponsibleException variant, and otherwise emits the response's data list.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.api.TaskResponsibleApi
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.TaskResponsible
import br.com.rz2.checklistfacil.tasks.domain.exception.TaskResponsibleException
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskResponsibleRemoteDataSourceImpl(private val api: TaskResponsibleApi) :
    TaskResponsibleRemoteDataSource {
    /**
     * Calling this function sends no request; the request runs each time the flow is collected,
     * and the collector receives any thrown exception.
     */
    override suspend fun getResponsibleUsers(): Flow<List<TaskResponsible>> = flow {
        val response = api.getResponsibles()

        if (!response.isSuccessful) {
            // For example, 503 falls in 500 until 600 and becomes ServerError, while 400 or 401
            // match no branch and become UnknowError.
            throw when (response.code()) {
                HttpURLConnection.HTTP_NOT_FOUND -> TaskResponsibleException.NotFound()
                422 -> TaskResponsibleException.PayloadValidationFailed()
                in HttpURLConnection.HTTP_INTERNAL_ERROR until 600 ->
                    TaskResponsibleException.ServerError()

                else -> TaskResponsibleException.UnknowError
            }
        }

        // A successful response with no body or null data emits an empty list rather than failing.
        emit(response.body()?.data.orEmpty())
    }
}
