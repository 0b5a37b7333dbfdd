/*
 * Loads evaluations from EvaluationApi filtered by status 2 and checklist type 1, with the
 * platform list set by each caller. fetchUpdates asks for platforms "a" and "i" and maps the whole
 * response body at once. observeUpdates asks for "w" and maps each data item through the injected
 * ChecklistMapper inside a cold Flow. Both go through fetchData, and only the Flow path logs
 * failures through ErrorLogger.
 */
package app.checklist.started

import br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model.OnWebChecklistResponse
import converter.ChecklistResponseMapper
import update.remote.UpdateRemoteSource
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.analytics2.ErrorLogger
import mapper.ChecklistMapper
import model.ChecklistResponse
import model.OnWebChecklist
import retrofit2.Response
import app.evaluations.api.EvaluationApi
import java.net.UnknownHostException

class StartedChecklistRemoteDataSourceImpl (
    private val service: EvaluationApi,
    private val mapper: ChecklistMapper,
    private val logErrorService: ErrorLogger
): UpdateRemoteSource {
    /**
     * execute() runs the request synchronously, so the calling thread waits for the network. Page
     * and limit are passed through unchanged.
     */
    private fun fetchData(platform: List<String>, page: Int, limit: Int): Response<OnWebChecklistResponse> {
        return service.listEvaluations(
            status = listOf(2),
            checklistType = listOf(1),
            platform = platform,
            page = page,
            limit = limit
        ).execute()
    }

    override suspend fun fetchUpdates(page: Int, limit: Int): ChecklistResponse? {
        val response = fetchData(
            platform = listOf("a", "i"),
            page = page,
            limit = limit
        )

        // A non-success status or an empty body throws a plain Exception carrying the HTTP status
        // message instead of returning null.
        return if (response.isSuccessful && response.body() != null) {
            ChecklistResponseMapper.map(input = response.body()!!)
        } else throw Exception(response.message())
    }

    override fun observeUpdates(page: Int, limit: Int): Flow<List<OnWebChecklist>> = flow<List<OnWebChecklist>> {
        val response = fetchData(
            platform = listOf("w"),
            page = page,
            limit = limit
        )

        if (!response.isSuccessful) {
            // The logged text is the raw error body, falling back to a fixed string, but the
            // thrown error only wraps response.message().
            val networkErrorMessage = response.errorBody()?.string() ?: "Erro desconhecido"
            logErrorService.logError(
                errorTitle = "NetWork Error",
                errorFull = networkErrorMessage,
                itemName = "/api/mobile/v2/evaluations"
            )
            throw AppError.NetworkError(throwable = Throwable(response.message()))
        }

        // A successful response without a body or data emits nothing.
        val mapped = response.body()?.data?.map { responseData ->
            mapper.map(
                input = responseData
            )
        }
        if (mapped != null) {
            emit(mapped)
        }
    }.catch { cause ->
        when (cause) {
            is UnknownHostException -> {
                // catch only sees exceptions from the upstream body, not from collectors. A failed
                // host lookup is logged, then wrapped in AppError.NetworkError.
                logErrorService.logError(
                    errorTitle = "NetWork Error",
                    errorFull = cause.localizedMessage,
                    itemName = "/api/mobile/v2/evaluations"
                )
                throw AppError.NetworkError(throwable = cause)
            }
            else -> {
                // Every other cause is logged and rethrown unchanged.
                logErrorService.logError(
                    errorTitle = "NetWork Error",
                    errorFull = cause.localizedMessage,
                    itemName = "/api/mobile/v2/evaluations"
                )
                throw cause
            }
        }
    }
}
