/*
 * Drives the forgot-password screen: postResetPassword builds the request body, calls the service
 * on the IO dispatcher, and publishes either the response body or an error flag through LiveData.
 * Observers watch resetPassword for success and resetPasswordError for failure; this code only
 * ever sets the flag to true. Email validation is delegated to the service's pattern check.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordModel
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordResponse
import br.com.rz2.checklistfacil.kotlin.forgotpassword.services.ForgotPasswordService
import java.io.IOException

class ForgotPasswordVM: ViewModel() {
    private var forgotPasswordService = ForgotPasswordService()

    private val _resetPassword = MutableLiveData<ForgotPasswordResponse?>()
    val resetPassword: LiveData<ForgotPasswordResponse?> = _resetPassword

    private val _resetPasswordError = MutableLiveData<Boolean>()
    val resetPasswordError: LiveData<Boolean> = _resetPasswordError

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
    }

    /**
     * Evaluated on each access, and the same value is used as the URL prefix of every request.
     */
    private val prefixUrl: String
        get() = ""

    fun postResetPassword(
        username: String, gRecaptchaResponse: String?
    ) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                val response = forgotPasswordService.resetPassword(
                    prefixUrl,
                    ForgotPasswordModel(
                        username,
                        gRecaptchaResponse
                    )
                )
                // A null response from a caught exception and a non-2xx status both go to the
                // error branch; postValue is used because this runs off the main thread.
                if (response?.isSuccessful == true) {
                    _resetPassword.postValue(response.body())
                } else {
                    _resetPasswordError.postValue(true)
                }
            } catch (e: Throwable) {
                if (e is IOException) {
                    _resetPasswordError.postValue(true)
                } else {
                    _resetPasswordError.postValue(true)
                }
            }
        }
    }

    fun validateEmail(email: String): Boolean {
        return ForgotPasswordService().validateEmail(email)
    }
}
