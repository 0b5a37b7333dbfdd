/*
 * Declares the Retrofit sign-in call, which posts the credentials with an Accept-Language header
 * and returns the raw Response, so callers check the HTTP status themselves.
 */
package app.login.remote

import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateRequest
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApi {
    @POST("/v2/signin/authenticate")
    suspend fun authenticate(
        @Header("Accept-Language") language: String,
        @Body loginAuthenticateModel: AuthenticateRequest
    ): Response<AuthenticateResponse>
}
