/*
 * Login contract that mirrors the REST calls, but callers pass no Accept-Language value, and it
 * adds a synchronous username check. Here the identifier lookup returns a nullable response while
 * the REST declaration does not, so callers must handle null. Authenticate and sign-out keep their
 * nullable results.
 */
package br.com.rz2.checklistfacil.kotlin.login.interfaces

import br.com.rz2.checklistfacil.kotlin.login.models.LoginAuthenticateModel
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateResponse
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierModel
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierResponse
import br.com.rz2.checklistfacil.kotlin.login.models.TenantUrlsResponse

import retrofit2.Response

interface LoginServiceInterface {

    suspend fun loginAuthenticate(
        urlPrefix: String,
        loginAuthenticateModel: LoginAuthenticateModel
    ): Response<AuthenticateResponse>?

    suspend fun loginIdentifier(
        urlPrefix: String,
        loginIdentifierModel: LoginIdentifierModel
    ): Response<LoginIdentifierResponse>?

    suspend fun getTenantUrls(authorization: String): Response<TenantUrlsResponse>
    suspend fun loginSignout(urlPrefix: String, authorization: String): Unit?
    fun validateUsername(username: String): Boolean
}
