/*
 * Retrofit suspend declarations for the login endpoints: authenticate, identifier lookup, tenant
 * profile URLs and sign-out. Three of them insert a caller-supplied prefix into the path with
 * encoded set, so the prefix is not escaped and its slashes stay as path separators. The profile
 * call uses a path that starts with a slash, which Retrofit resolves against the host of the base
 * URL and not its path.
 */
package br.com.rz2.checklistfacil.kotlin.login.interfaces

import br.com.rz2.checklistfacil.kotlin.login.models.LoginAuthenticateModel
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateResponse
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierModel
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierResponse
import br.com.rz2.checklistfacil.kotlin.login.models.TenantUrlsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginRestInterface {

    @POST("{prefix}/v2/signin/authenticate")
    suspend fun loginAuthenticate(
        @Header("Accept-Language") language: String,
        @Path("prefix", encoded = true) urlPrefix: String,
        @Body loginAuthenticateModel: LoginAuthenticateModel
    ): Response<AuthenticateResponse>?

    @POST("{prefix}/v3/signin/identifier")
    suspend fun loginIdentifier(
        @Header("Accept-Language") language: String,
        @Path("prefix", encoded = true) urlPrefix: String,
        @Body loginIdentifierModel: LoginIdentifierModel
    ): Response<LoginIdentifierResponse>

    /**
     * The Authorization value is sent exactly as passed, so the caller must include any scheme it
     * needs.
     */
    @GET("/profile")
    suspend fun getTenantUrls(
        @Header(
            "Authorization"
        ) authorization: String
    ): Response<TenantUrlsResponse>

    @DELETE("{prefix}/v2/signout")
    suspend fun loginSignout(
        @Path(value = "prefix", encoded = true) urlPrefix: String,
        @Header("Authorization") authorization: String
    ): Unit?

}
