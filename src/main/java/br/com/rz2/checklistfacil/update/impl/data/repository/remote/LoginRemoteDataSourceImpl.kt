/*
 * Loads the logged-in user's session from the user-info service as a cold Flow. Each collection
 * builds platform, app and version parameters, runs a blocking Retrofit call, maps the body's data
 * to a Session and runs validators on it. Any exception inside the request block is logged and
 * rethrown as NetworkError. When the body reports success but carries no data, the flow completes
 * without emitting.
 */
package br.com.rz2.checklistfacil.update.impl.data.repository.remote

import android.content.Context
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.LoginRemoteDataSource
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapper
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.validator.BlockedAccessValidator
import br.com.rz2.checklistfacil.update.impl.domain.validator.ExpiredTrialValidator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.analytics2.ErrorLogger
import app.errors2.AppException

internal class LoginRemoteDataSourceImpl(
    private val context: Context,
    private val service: UserInfoApi,
    private val mapper: SessionResponseDataMapper,
    private val logErrorService: ErrorLogger,
) : LoginRemoteDataSource {

    private fun getParams(): HashMap<String, String> {
        // A lookup failure here throws inside the try below, so it also surfaces as NetworkError.
        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val params = HashMap<String, String>()
        params["os"] = "a"
        params["app"] = "aplicar"
        // The string template turns a null versionName into the text "null".
        params["version"] = "${pInfo.versionName}"
        return params
    }

    private fun throwFetchUserInfoError() {
        throw AppException.FetchUserInfoError(Throwable("Fail to fetch user Info"))
    }

    override fun getUserInfo(): Flow<Session?> {

        return flow {
            var result: Session? = null
            try {
                val params = getParams()
                // execute() runs synchronously, so it blocks whatever dispatcher collects this
                // flow.
                val response = service.getUserInfo(params).execute()
                val body = response.body()

                // A missing body, success flag or session data counts as a failed fetch
                body?.success?.let { success ->
                    if (response.isSuccessful && success) {
                        body.data?.let {
                            val session = mapper.map(it)
                            // If a validator throws, the catch below logs it and wraps it as
                            // NetworkError, and no session is emitted.
                            ExpiredTrialValidator(BlockedAccessValidator(null)).check(session = session)
                            result = session
                        }
                    } else {
                        // This throw is inside the try, so callers receive NetworkError wrapping
                        // FetchUserInfoError, never FetchUserInfoError itself.
                        throwFetchUserInfoError()
                    }
                } ?: throwFetchUserInfoError()
            } catch (e: Exception) {
                // localizedMessage may be null.
                logErrorService.logError("NetWork Error", e.localizedMessage, "/mobile/user-info")
                throw AppException.NetworkError(e)
            }
            // Emitting outside the try keeps exceptions from downstream collectors from being
            // logged and rewrapped as network errors.
            result?.let { emit(it) }
        }
    }
}
