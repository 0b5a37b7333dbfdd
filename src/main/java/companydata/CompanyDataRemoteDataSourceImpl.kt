/*
 * Fetches company data each time the flow is collected and emits it as a single value, logging and
 * then rethrowing any failure.
 */
package companydata

import api.CompanyDataApi
import app.analytics2.ErrorLogger
import br.com.rz2.checklistfacil.moreMenu.data.model.CompanyDataResponse
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CompanyDataRemoteDataSourceImpl(
    private val api: CompanyDataApi,
    private val logErrorService: ErrorLogger
) : CompanyDataSource {

    override fun getCompanyData(): Flow<CompanyDataResponse> {
        return flow {
            try {
                val response = api.fetchCompanyData()
                // A non-successful response becomes a ServerError carrying the error body text,
                // which the catch below logs.
                if (!response.isSuccessful) {
                    throw AppError.ServerError(Throwable(response.errorBody()?.string()))
                }
                // A successful response with no body becomes an EmptyResponseError rather than
                // emitting null.
                val companyData = response.body()
                    ?: throw AppError.EmptyResponseError(Throwable("Empty company data response body"))
                emit(companyData)
            } catch (e: Exception) {
                logErrorService.logError(
                    "NetWork Error",
                    e.localizedMessage,
                    "/api/mobile/v2/company-data"
                )
                // Rethrowing after logging lets collectors still see the failure.
                throw e
            }
        }
    }
}
