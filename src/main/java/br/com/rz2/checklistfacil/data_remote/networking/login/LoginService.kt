package br.com.rz2.checklistfacil.data_remote.networking.login

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for signing in: loginIdentify posts a LoginIdentifierApiModel and returns
 * type, SSO and company data, and loginAuthenticate posts a LoginAuthenticateApiModel. Both send
 * platform and language headers. Both insert urlPrefix into the {prefix} path segment without
 * URL-encoding, so any slashes in it stay path separators.
 */
interface LoginService {

  @POST(accountsIdentifier)
  fun loginIdentify(
    @Header("X-ChkPlatform") platform: String,
    @Header("Accept-Language") language: String,
    @Path(value = "prefix", encoded = true) urlPrefix: String,
    @Body loginIdentifierModel: LoginIdentifierApiModel
  ): LoginIdentifierApiResponse

  @POST(accountsAuthenticate)
  fun loginAuthenticate(
    @Header("X-ChkPlatform") platform: String,
    @Header("Accept-Language") language: String,
    @Path(value = "prefix", encoded = true) urlPrefix: String,
    @Body loginAuthenticateModel: LoginAuthenticateApiModel
  ): LoginAuthenticateApiResponse
}
