/*
 * Declares a suspending Retrofit POST that sends a ValidateTokenRequest; Response<Unit> leaves
 * callers just the HTTP status to inspect.
 */
package app.integrity

import br.com.rz2.checklistfacil.common.security.data.model.ValidateTokenRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IntegrityApi {
    @POST("api/mobile/v2/android-integrity")
    suspend fun validateAndroidIntegrity(
        @Body token: ValidateTokenRequest,
    ): Response<Unit>
}
