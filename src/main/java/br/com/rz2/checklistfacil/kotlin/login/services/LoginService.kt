/*
 * Wraps each call to RetrofitInstance's login REST interface so that network and HTTP failures are
 * saved with MiscUtils.saveErrorOnDatabase instead of being thrown. getTenantUrls turns any
 * failure into a successful response carrying an empty TenantUrlsResponse. loginAuthenticate and
 * loginIdentifier pass the current language from LocaleUtil and return null when the call throws.
 * loginSignout ignores both its result and any exception.
 */
package br.com.rz2.checklistfacil.kotlin.login.services

import br.com.rz2.checklistfacil.kotlin.RetrofitInstance
import br.com.rz2.checklistfacil.kotlin.login.interfaces.LoginServiceInterface
import br.com.rz2.checklistfacil.kotlin.login.models.LoginAuthenticateModel
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateResponse
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierModel
import br.com.rz2.checklistfacil.kotlin.login.models.LoginIdentifierResponse
import br.com.rz2.checklistfacil.kotlin.login.models.TenantUrlsResponse
import br.com.rz2.checklistfacil.utils.LocaleUtil
import br.com.rz2.checklistfacil.utils.MiscUtils
import retrofit2.Response

class LoginService : LoginServiceInterface {
    override suspend fun getTenantUrls(authorization: String): Response<TenantUrlsResponse> {
        return try {
            val response = RetrofitInstance.loginRestInterface.getTenantUrls(authorization)
            // A null response is returned unchanged; only a non-successful one is logged and
            // replaced.
            if (response != null && !response.isSuccessful) {
                MiscUtils.saveErrorOnDatabase(
                    "HTTP Error",
                    "getTenantUrls returned code: ${response.code()}",
                    "getTenantUrls"
                )
                // Callers get a successful response either way, so the HTTP code survives only in
                // the saved error.
                Response.success(TenantUrlsResponse.empty())
            } else response
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage,"getTenantUrls")
            Response.success(TenantUrlsResponse.empty())
        }
    }

    override fun validateUsername(username: String): Boolean {
        // Any non-empty string passes, including whitespace only: " " has count 1 and is valid.
        return username.count() > 0
    }

    override suspend fun loginAuthenticate(urlPrefix: String, loginAuthenticateModel: LoginAuthenticateModel) : Response<AuthenticateResponse>? {
        return try {
            RetrofitInstance.loginRestInterface.loginAuthenticate(LocaleUtil.getCurrentLanguage(), urlPrefix, loginAuthenticateModel)
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage, "{prefix}/v2/signin/authenticate")
            // Null marks only a thrown exception. An HTTP error response is returned as is, unlike
            // in getTenantUrls.
            null
        }
    }

    override suspend fun loginIdentifier(urlPrefix: String, loginIdentifierModel: LoginIdentifierModel): Response<LoginIdentifierResponse>? {
        return try {
            RetrofitInstance.loginRestInterface.loginIdentifier(LocaleUtil.getCurrentLanguage(), urlPrefix, loginIdentifierModel)
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage, "{prefix}/v3/signin/identifier")
            null
        }
    }

    override suspend fun loginSignout(urlPrefix: String, authorization: String) {
        try{
            // The response is discarded, so a failed signout status goes unnoticed; only
            // exceptions are recorded.
            RetrofitInstance.loginRestInterface.loginSignout(urlPrefix,authorization)
        }catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage, "{prefix}/v2/signout")
        }
    }

}
