package loginrepository

import kotlinx.coroutines.flow.Flow
import loginmodel.LoginAuthenticateModel
import loginmodel.LoginIdentifierModel
import loginmodel.LoginIdentifyResponse

/**
 * The two-step sign-in: identify the account, then authenticate it.
 */
interface LoginRepository {
    fun loginAuthenticate(loginAuthenticateModel: LoginAuthenticateModel): Flow<Any>

    fun loginIdentify(loginIdentifierModel: LoginIdentifierModel): Flow<LoginIdentifyResponse>
}
