/*
 * Wraps each Retrofit call in a cold flow that emits the body once or throws. A success with a
 * null body becomes MessageException, and any other status becomes ErrorException carrying the
 * error body text. The request runs only when the flow is collected, and again on every new
 * collection.
 */
package checklistanalysis.datasource

import app.error.AppException
import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import checklistanalysis.api.ChecklistAnalysisApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChecklistAnalysisDataSourceImpl(private val checklistAnalysisApi: ChecklistAnalysisApi) :
    ChecklistAnalysisDataSource {
    override suspend fun getChecklistsReproved(
        status: Int
    ): Flow<ChecklistInAnalysisResponse> =
        flow {
            // include is fixed to history, so callers choose only the status, for example 4 for
            // reproved.
            val response =
                checklistAnalysisApi.getChecklistsReproved(
                    "history",
                    status
                )
            // A successful response with a null body throws MessageException instead of emitting,
            // so collectors get either one value or an error.
            when (val successful = response.isSuccessful) {
                true -> {
                    emit(
                        response.body() ?: throw AppException.MessageException(
                            "Empty body response"
                        )
                    )
                }

                false -> {
                    when (successful) {
                        false -> {
                            // Failures surface as ErrorException carrying the raw error body text,
                            // which may be null when the server sent none.
                            throw AppException.ErrorException(response.errorBody()?.string())
                        }
                        true -> Unit
                    }
                }
            }
        }

    /**
     * Handled the same way as getChecklistsReproved, but the endpoint path already fixes status
     * and include, so it takes no arguments.
     */
    override suspend fun getChecklistsAnalysis(): Flow<ChecklistInAnalysisResponse> = flow {
        val response = checklistAnalysisApi.getChecklistsAnalysis()
        // isSuccessful is true only for HTTP codes 200 through 299; any other code, such as 401 or
        // 500, takes the throwing branch.
        when (val successful = response.isSuccessful) {
            true -> emit(
                response.body() ?: throw AppException.MessageException(
                    "Empty body response"
                )
            )
            false -> {
                when (successful) {
                    false -> {
                        throw AppException.ErrorException(response.errorBody()?.string())
                    }
                    true -> Unit
                }
            }
        }
    }
}
