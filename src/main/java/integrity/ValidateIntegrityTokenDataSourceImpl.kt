/*
 * Sends an integrity token to IntegrityApi and turns the HTTP response into a Flow. A successful
 * response emits true, and any other status throws an AppFailure. Every exception is logged
 * through ErrorLogger and then rethrown, so collectors see an error rather than a false value.
 */
package integrity

import app.analytics2.ErrorLogger
import app.failure.AppFailure
import app.integrity.IntegrityApi
import br.com.rz2.checklistfacil.common.security.data.model.ValidateTokenRequest
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateIntegrityTokenDataSourceImpl constructor(
    private val service: IntegrityApi,
    private val logErrorService: ErrorLogger
) : ValidateTokenDataSource {

    /**
     * Being a cold flow, the request runs each time the flow is collected, not when this function
     * returns.
     */
    override suspend fun validateIntegrity(token: String): Flow<Boolean> = flow {
        try {
            service.validateAndroidIntegrity(ValidateTokenRequest(token)).run {
                if (this.isSuccessful) {
                    emit(true)
                } else {
                    val status = this.code()
                    // A 403 becomes Offline, while any other failing status, such as 401 or 500,
                    // becomes Expired.
                    val failure: AppFailure = if (status == HttpURLConnection.HTTP_FORBIDDEN) {
                        AppFailure.Offline
                    } else {
                        AppFailure.Expired
                    }
                    throw failure
                }
            }
        } catch (exception: Exception) {
            logErrorService.logError("NetWork Error", exception.localizedMessage, "api/mobile/v2/android-integrity")
            throw exception
        }
    }
}
