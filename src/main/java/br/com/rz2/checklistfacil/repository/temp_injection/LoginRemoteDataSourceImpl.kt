/*
 * Signs users in through a remote login API and checks multi-factor codes through a separate MFA
 * API. Each method turns the HTTP result into either a value or a typed auth exception.
 * authenticate sends the credentials, the device's Firebase instance id and an optional captcha
 * response, and returns a token plus an MFA flag. That token is then sent as a Bearer header to
 * authenticateMfa, authenticateMfaBackup or resendMfaCode. Every method logs any exception with
 * its endpoint path and rethrows it unchanged.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.os.Build
import app.analytics2.ErrorLogger
import app.auth.AuthRepository
import login.model.AuthenticateResult
import app.login.remote.LoginApi
import app.login.remote.MfaApi
import auth.exceptions.AuthenticationFailedException
import auth.exceptions.ConfigurationException
import auth.exceptions.ExpiredMfaCodeException
import auth.exceptions.InvalidMfaCodeException
import auth.exceptions.MessageException
import auth.exceptions.NetworkException
import auth.exceptions.ResendMfaCodeException
import auth.exceptions.ServiceException
import auth.exceptions.StorageException
import auth.exceptions.UnauthenticatedUserException
import auth.exceptions.ValidationException2
import br.com.rz2.checklistfacil.data_remote.networking.firebase.FirebaseInstanceService
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateMfaBodyRequest
import br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model.AuthenticateRequest
import br.com.rz2.checklistfacil.data_remote.networking.login.DeviceApiModel
import br.com.rz2.checklistfacil.utils.LocaleUtil
import br.com.rz2.checklistfacil.utils.MiscUtils
import java.nio.charset.Charset

/**
 * Sent as the application id field of every sign-in request built in authenticate.
 */
const val accountsAppId = 2
class LoginRemoteDataSourceImpl(
    private val loginApi: LoginApi,
    private val mfaAPi: MfaApi,
    private val firebaseInstanceService: FirebaseInstanceService,
    private val logErrorService: ErrorLogger
) : AuthRepository {
    /**
     * Returns the token and MFA flag on a successful response. Any other outcome becomes one of
     * several exceptions chosen by status code.
     */
    override suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?): AuthenticateResult {
        val authenticateResult: AuthenticateResult
         try {
             // The instance id is fetched first so it can be placed in the device model sent with
             // the credentials.
             val response = firebaseInstanceService.getInstanceId().let { instanceId ->
                 loginApi.authenticate(LocaleUtil.getCurrentLanguage(),
                     AuthenticateRequest(user,
                         password,
                         accountsAppId,
                         DeviceApiModel(instanceId,
                             Build.MANUFACTURER,
                             MiscUtils.getAppVersionName(),
                             ""),
                         gRecaptchaResponse))
             }
             if (response?.isSuccessful == true) {
                 // A successful response with no body is treated as a failed sign-in for this
                 // user.
                 val authenticateResponse = response.body() ?: throw AuthenticationFailedException(
                     user
                 )
                 // A missing token becomes an empty string and a missing MFA flag becomes false.
                 authenticateResult = AuthenticateResult(
                     token = authenticateResponse.token.orEmpty(),
                     hasMfa = authenticateResponse.hasMfa ?: false
                 )
             } else {
                 // Extracts the "message" value from the error body
                 val message = response?.errorBody()
                     ?.string()
                     .toString()
                     .substringAfter("{\"message\":\"")
                     .substringBefore("\"")
                     .toByteArray(Charsets.UTF_8)
                     .toString(Charset.forName("UTF-8"))
                 // For a body of {"message":"Invalid password"}, the message above is Invalid
                 // password. If the key is absent, substringAfter keeps the whole text. A null
                 // response or body yields the text null. Each listed status raises its own
                 // exception type carrying that message; for example, 429 raises
                 // ConfigurationException. A null response or any unlisted code raises
                 // AuthenticationFailedException.
                 when (response?.code()) {
//                     Forbidden
                     403 -> throw ValidationException2(message)
//                     Unprocessable Entity
                     422 -> throw NetworkException(message)
//                     Too Many Requests
                     429 -> throw ConfigurationException(message)
//                     Unauthorized
                     401 -> throw MessageException(message)
//                     Not Found
                     404 -> throw ServiceException(message)
//                     Internal Server Error
                     500 -> throw StorageException(message)
                     else -> {
                         throw AuthenticationFailedException(message)
                     }
                 }
             }
         } catch (exception: Exception){
             // The status-mapped exceptions thrown above also land here, so each failure is logged
             // once before being rethrown.
             logErrorService.logError(
                 errorTitle = "NetWork Error",
                 errorFull = exception.localizedMessage,
                 itemName = "/v2/signin/authenticate"
             )
             throw exception
         }
        // Reached only through the success branch, the one place where authenticateResult is
        // assigned.
        return authenticateResult
    }

    /**
     * Validates a one-time code for the token returned by authenticate. Returns true only on 204.
     */
    override suspend fun authenticateMfa(
        authorizationToken: String,
        mfaCode: String,
        validUntil: String
    ): Boolean {
        var result = false
        try {
            val response = mfaAPi.validateMfa(
                "Bearer " + authorizationToken,
                AuthenticateMfaBodyRequest(
                    mfa_code = mfaCode,
                    valid_until = validUntil
                )
            )
            // 401 means the token was rejected, 403 a wrong code and 410 an expired code. Any
            // other status, including other 2xx codes, fails as "MFA".
            when (response.code()) {
                204 -> result = response.isSuccessful
                401 -> throw UnauthenticatedUserException()
                403 -> throw InvalidMfaCodeException()
                410 -> throw ExpiredMfaCodeException()
                else -> throw AuthenticationFailedException("MFA")
            }
        } catch (exception: Exception){
            logErrorService.logError(
                errorTitle = "NetWork Error",
                errorFull = exception.localizedMessage.orEmpty(),
                itemName = "v2/signin/authenticate/validate-mfa"
            )
            throw exception
        }
        return result
    }

    /**
     * Checks a backup code for the same token. 204 gives true, 422 marks the code invalid, and
     * every other status raises AuthenticationFailedException.
     */
    override suspend fun authenticateMfaBackup(
        authorizationToken: String,
        mfaCode: String
    ): Boolean {
        var result: Boolean
        try {
            val response = mfaAPi.authenticateMfaBackup(
                "Bearer " + authorizationToken,
                mfaCode
            )
            when (response.code()) {
                204 -> result = response.isSuccessful
                422 -> throw InvalidMfaCodeException()
                else -> throw AuthenticationFailedException("MFA")
            }
        } catch (exception: Exception){
            logErrorService.logError(
                errorTitle = "NetWork Error",
                errorFull = exception.localizedMessage.orEmpty(),
                itemName = "/v2/authenticate/mfa/backup"
            )
            throw exception
        }
        return result
    }

    /**
     * Requests a new MFA code for the token. Only 204 returns true.
     */
    override suspend fun resendMfaCode(token: String): Boolean {
        try {
                val response =
                    mfaAPi.resendMfaCode("Bearer " + token)
                // A 2xx other than 204 and every unsuccessful status both raise
                // ResendMfaCodeException, so callers cannot tell them apart by type.
                if (response.isSuccessful) {
                    when (response.code()) {
                        204 -> return true
                        else -> throw ResendMfaCodeException()
                    }
                } else {
                    when (response.code()) {
                        else -> throw ResendMfaCodeException()
                    }
                }
        } catch (exception: Exception){
            logErrorService.logError(
                errorTitle = "NetWork Error",
                errorFull = exception.localizedMessage.orEmpty(),
                itemName = "/v2/signin/authenticate/resend-mfa-code"
            )
            throw exception
        }
    }
}
