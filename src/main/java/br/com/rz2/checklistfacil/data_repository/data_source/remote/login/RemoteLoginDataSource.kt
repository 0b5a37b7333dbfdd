/*
 * Sends login identification and authentication requests: loginIdentify posts a
 * LoginIdentifierModel and emits a LoginIdentifyResponse, while loginAuthenticate posts a
 * LoginAuthenticateModel and emits an untyped result.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.login

import kotlinx.coroutines.flow.Flow
import loginmodel.LoginAuthenticateModel
import loginmodel.LoginIdentifierModel
import loginmodel.LoginIdentifyResponse

interface RemoteLoginDataSource {
    /**
     * Both calls take the same header, language and URL prefix strings ahead of their model.
     */
    fun loginIdentify(
        header: String,
        language: String,
        urlPrefix: String,
        loginIdentifierModel: LoginIdentifierModel
    ): Flow<LoginIdentifyResponse>
    
    fun loginAuthenticate(
        header: String,
        language: String,
        urlPrefix: String,
        loginAuthenticateModel: LoginAuthenticateModel
    ): Flow<Any>
}
