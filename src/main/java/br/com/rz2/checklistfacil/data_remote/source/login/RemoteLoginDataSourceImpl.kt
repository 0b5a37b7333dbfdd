/*
 * Turns sign-in domain models into request bodies, calls LoginService, and maps the identifier
 * reply back into domain models, with each call wrapped in a cold Flow. loginIdentify is the first
 * step and returns the sso and company data for the entered value. loginAuthenticate sends the
 * identifier, reference, account, state and token, and adds this device's details. Both requests
 * carry the shared accountsAppId. Nothing reaches the network until a collector subscribes, and
 * each collection repeats the call.
 */
package br.com.rz2.checklistfacil.data_remote.source.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import android.os.Build

import app.analytics2.ErrorLogger

import br.com.rz2.checklistfacil.data_remote.networking.login.CompanyApiModel
import br.com.rz2.checklistfacil.data_remote.networking.login.DeviceApiModel
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginAuthenticateApiModel
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginAuthenticateResponseApiModel
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginIdentifierApiModel
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginIdentifierApiResponse
import br.com.rz2.checklistfacil.data_remote.networking.login.LoginService
import br.com.rz2.checklistfacil.data_remote.networking.login.SsoApiModel
import br.com.rz2.checklistfacil.data_repository.data_source.remote.login.RemoteLoginDataSource

import com.google.firebase.iid.FirebaseInstanceId

import core.result.AppError

import loginmodel.CompanyModel
import loginmodel.DeviceModel
import loginmodel.LoginAuthenticateModel
import loginmodel.LoginIdentifierModel
import loginmodel.LoginIdentifyResponse
import loginmodel.SsoModel

/**
 * Maps between the loginmodel models and the networking models for the sign-in calls. Every failure is
 * logged and then rethrown as AppError.NetworkError.
 */
class RemoteLoginDataSourceImpl(
    private val loginService: LoginService,
    private val logErrorService: ErrorLogger
) : RemoteLoginDataSource {
    override fun loginIdentify(
        header: String,
        language: String,
        urlPrefix: String,
        loginIdentifierModel: LoginIdentifierModel
    ): Flow<LoginIdentifyResponse> = flow {
        // Mapping runs inside the flow body, so a failure while building the request also goes to
        // the catch below instead of escaping from loginIdentify itself.
        val loginIdentifierApi = getLoginIdentifierApiModel(loginIdentifierModel)
        val loginIdentifierApiResponse = loginService.loginIdentify(header, language, urlPrefix, loginIdentifierApi)
        emit(getLoginIdentifierResponse(loginIdentifierApiResponse))
    }.catch { cause ->
        // Logs the failure and rethrows it wrapped as a network error
        logErrorService.logError(
            "NetWork Error",
            cause.localizedMessage,
            "{prefix}/v2/signin/identifier"
        )
        // catch only sees upstream errors, so an exception thrown by the collector after emit is
        // not wrapped here.
        throw AppError.NetworkError(cause)
    }

    override fun loginAuthenticate(
        header: String,
        language: String,
        urlPrefix: String,
        loginAuthenticateModel: LoginAuthenticateModel
    ): Flow<Any> = flow {
        // Device details are read when the flow is collected, so the Firebase instance id and
        // build values reflect that moment, and the fourth field is sent as an empty string.
        val device = DeviceModel(
            FirebaseInstanceId.getInstance().id,
            Build.MANUFACTURER,
            Build.VERSION.RELEASE,
            ""
        )
        // The mapper builds the request without a device argument, so copy fills the device in
        // here; without this call the request would keep the constructor's default device value.
        val loginAuthenticateApi = getLoginAuthenticateApiModel(loginAuthenticateModel)
            .copy(device = getDeviceApiModel(device))
        val statusResponse = loginService.loginAuthenticate(
            header,
            language,
            urlPrefix,
            loginAuthenticateApi
        )
        // The raw service response is emitted unchanged, which is why the flow is typed as Any.
        emit(statusResponse)
    }.catch { cause ->
        // Logs the failure and rethrows it wrapped as a network error
        logErrorService.logError(
            "NetWork Error",
            cause.localizedMessage,
            "/api/mobile/v2/signin/authenticate"
        )
        throw AppError.NetworkError(cause)
    }

    /**
     * accountAppId comes from the shared accountsAppId rather than from the model, and the model's
     * own device is mapped through getDeviceApiModel.
     */
    private fun getLoginIdentifierApiModel(model: LoginIdentifierModel): LoginIdentifierApiModel {
        return LoginIdentifierApiModel(
            value = model.value,
            accountAppId = accountsAppId,
            channel = model.channel,
            reference = model.reference,
            device = getDeviceApiModel(model.device)
        )
    }

    /**
     * Arguments are passed by position, so their order must match DeviceApiModel's constructor
     * parameters; swapping two fields of the same type would still compile but would send the
     * wrong values.
     */
    private fun getDeviceApiModel(device: DeviceModel): DeviceApiModel {
        return DeviceApiModel(
            device.id,
            device.version,
            device.name,
            device.brand
        )
    }

    private fun getLoginIdentifierResponse(response: LoginIdentifierApiResponse): LoginIdentifyResponse {
        return LoginIdentifyResponse(
            type = response.type,
            sso = getSsoResponse(response.sso),
            company = getCompanyResponse(response.company)
        )
    }

    private fun getSsoResponse(sso: SsoApiModel): SsoModel {
        return SsoModel(url = sso.url)
    }

    private fun getCompanyResponse(model: CompanyApiModel): CompanyModel {
        return CompanyModel(
            logo = model.logo,
            color = model.color,
            tenant = model.tenant
        )
    }

    private fun getLoginAuthenticateApiModel(
        loginAuthenticateModel: LoginAuthenticateModel
    ): LoginAuthenticateApiModel {
        // This runs inside loginAuthenticate's flow, so a NetworkError thrown here reaches that
        // flow's catch, which logs again and wraps it as the cause of a new NetworkError.
        return try {
            LoginAuthenticateApiModel(
                accountAppId = accountsAppId,
                identifier = loginAuthenticateModel.identifier,
                reference = loginAuthenticateModel.reference,
                accountId = loginAuthenticateModel.accountId,
                state = loginAuthenticateModel.state,
                response = LoginAuthenticateResponseApiModel(
                    accessToken = loginAuthenticateModel.accessToken,
                    username = loginAuthenticateModel.userName
                )
            )
        } catch (e: Exception) {
            logErrorService.logError(
                "NetWork Error",
                e.localizedMessage,
                "/api/mobile/v2/signin/authenticate"
            )
            throw AppError.NetworkError(e)
        }
    }
}
