package br.com.rz2.checklistfacil.data_repository.data_source.remote.login

import kotlinx.coroutines.flow.Flow
import login.LoginAuthenticateModel2
import login.LoginIdentifierModel2
import login.LoginIdentifyResponse

interface RemoteLoginDataSource {
    fun loginIdentify(
        header: String,
        language: String,
        urlPrefix: String,
        loginIdentifierModel: LoginIdentifierModel2
    ): Flow<LoginIdentifyResponse?>
    
    fun loginAuthenticate(
        header: String,
        language: String,
        urlPrefix: String,
        loginAuthenticateModel: LoginAuthenticateModel2
    ): Flow<Any?>
}
