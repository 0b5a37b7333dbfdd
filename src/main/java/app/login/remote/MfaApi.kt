/*
 * Retrofit calls for the multi-factor sign-in step, each sending the token as the Authorization
 * header and returning Response<Unit>, so the outcome shows only in the HTTP status.
 */
package app.login.remote

import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateMfaBodyRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MfaApi {
    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of the host root.
     */
    @POST("v2/signin/authenticate/validate-mfa")
    suspend fun validateMfa(
        @Header("Authorization") authorizationToken: String,
        @Body authenticateMfaBodyRequest: AuthenticateMfaBodyRequest
    ): Response<Unit>

    /**
     * A backup code travels as a query parameter on a GET rather than in a body.
     */
    @GET("/v2/authenticate/mfa/backup")
    suspend fun authenticateMfaBackup(
        @Header("Authorization") authorizationToken: String,
        @Query("code") code: String
    ): Response<Unit>

    @POST("/v2/signin/authenticate/resend-mfa-code")
    suspend fun resendMfaCode(
        @Header("Authorization") token: String
    ): Response<Unit>
}
