/*
 * Fetches the signed-in user's info in the background and publishes either the response or an
 * error flag through LiveData. getUserInfo builds the query map and executes the call
 * synchronously on the IO dispatcher. On a successful HTTP response whose body also reports
 * success, it posts the body and then refreshes the stored biometric identity. Every other outcome
 * posts true to updateDataError, so observers should watch both LiveData.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.kotlin.updatedata.services.UpdateDataService
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

class UpdateDataVM : ViewModel() {
    private val _updateDataError = MutableLiveData<Boolean>()
    val updateDataError: LiveData<Boolean> = _updateDataError
    private val _userInfo = MutableLiveData<LoginResponse>()
    val userInfo: LiveData<LoginResponse> = _userInfo

    fun getUserInfo(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, String?>()
            params["os"] = "a"
            params["app"] = "aplicar"
            params["version"] = MiscUtils.getAppVersionName()

            // runCatching covers only failures thrown by execute. A null Call from the service
            // yields a null success result rather than an exception.
            val result = runCatching {
                UpdateDataService(token).getUserInfo(params)?.execute()
            }
            result.exceptionOrNull()?.let { e ->
                MiscUtils.saveErrorOnDatabase("failure on getting user info", e.message ?: "", "getUserInfo")
                _updateDataError.postValue(true)
                return@launch
            }
            val response = result.getOrNull()
            val loginResponse = response?.body()
            // A null response or body falls through to the error flag below.
            if (response?.isSuccessful == true) {
                if (loginResponse?.isSuccess == true) {
                    _userInfo.postValue(loginResponse)
                    setBiometricsUserId(loginResponse, token)
                    return@launch
                }
            }
            _updateDataError.postValue(true)
        }
    }

    /**
     * Nothing is written unless a biometric email is registered and its stored token equals this
     * token. Missing session fields are stored as 0 or an empty string.
     */
    fun setBiometricsUserId(loginResponse: LoginResponse?, token: String) {
        if (Preferences.getBiometricRegisteredEmail().isNotBlank()) {
            if (Preferences.getBiometricRegisteredToken() == token) {
                val identifier: Long = loginResponse?.session?.userId ?: 0L
                Preferences.setBiometricRegisteredId(identifier)

                val email: String? = loginResponse?.session?.email
                Preferences.setBiometricRegisteredEmail(email ?: "")
                Preferences.setBiometricRegisteredUserName(loginResponse?.session?.name ?: "")
            }
        }
    }
}
