package br.com.rz2.checklistfacil.data_repository.repository.login

import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource
import kotlinx.coroutines.flow.Flow
import app.utils.LocaleHelper
import loginmodel.LoginAuthenticateModel
import loginmodel.LoginIdentifierModel
import loginmodel.LoginIdentifyResponse
import loginrepository.LoginRepository

/**
 * Sent as the platform value on both login calls; it is a string because it is passed as a request
 * header.
 */
const val xChkPlatform = "2"

/**
 * Both calls pass an empty url prefix and read the accept language at call time, so a locale
 * change applies to the next request.
 */
class LoginRepositoryImpl(
    private val remoteLoginDataSource: RemoteLoginDataSource
): LoginRepository {

    /**
     * Authenticate method
     *
     * @param loginAuthenticateModel LoginAuthenticateModel
     * @return Flow<Any>
     */
    override fun loginAuthenticate(loginAuthenticateModel: LoginAuthenticateModel): Flow<Any> =
        remoteLoginDataSource.loginAuthenticate(
            header = xChkPlatform,
            language = LocaleHelper.getLocaleCode(),
            urlPrefix = "",
            loginAuthenticateModel = loginAuthenticateModel
        )

    /**
     * Identify method
     *
     * @param loginIdentifierModel LoginIdentifierModel
     * @return Flow<LoginIdentifyResponse>
     */
    override fun loginIdentify(loginIdentifierModel: LoginIdentifierModel): Flow<LoginIdentifyResponse> =
        remoteLoginDataSource.loginIdentify(
            header = xChkPlatform,
            language = LocaleHelper.getLocaleCode(),
            urlPrefix = "",
            loginIdentifierModel = loginIdentifierModel
        )

}
