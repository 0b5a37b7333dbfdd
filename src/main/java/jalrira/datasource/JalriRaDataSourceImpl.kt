package jalrira.datasource

import app.error.AppException
import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import jalrira.api.JalriRaApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JalriRaDataSourceImpl(private val jalriRaApi: JalriRaApi) :
    JalriRaDataSource {
    override suspend fun getChecklistsReproved(
        status: Int
    ): Flow<ChecklistInAnalysisResponse> =
        flow {
            val response =
                jalriRaApi.getChecklistsReproved(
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

    override suspend fun getChecklistsAnalysis(): Flow<ChecklistInAnalysisResponse> = flow {
        val response = jalriRaApi.getChecklistsAnalysis()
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
