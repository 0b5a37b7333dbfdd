/*
 * Implements the forgot-password contract by sending the reset call through the shared Retrofit
 * client with the current language. Request failures are logged and returned as null rather than
 * thrown.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.services

import android.util.Patterns
import br.com.rz2.checklistfacil.kotlin.RetrofitInstance
import br.com.rz2.checklistfacil.kotlin.forgotpassword.interfaces.ForgotPasswordServiceInterface
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordModel
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordResponse
import br.com.rz2.checklistfacil.utils.LocaleUtil
import br.com.rz2.checklistfacil.utils.MiscUtils
import retrofit2.Response

class ForgotPasswordService : ForgotPasswordServiceInterface {
    override suspend fun resetPassword(
        urlPrefix: String,
        forgotPasswordModel: ForgotPasswordModel
    ): Response<ForgotPasswordResponse>? {
        // Any exception, such as lost connectivity, is written to the error store and becomes
        // null, which the view model treats as failure.
        return try {
            RetrofitInstance.forgotPasswordRestInterface.resetPassword(LocaleUtil.getCurrentLanguage(), urlPrefix, forgotPasswordModel)
        } catch (e: Exception) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.localizedMessage, "{prefix}/v2/signin/reset-password")
            null
        }
    }

    override fun validateEmail(email: String): Boolean {
        val pattern = Patterns.EMAIL_ADDRESS
        // Empty input returns false before the matcher runs; matches() needs the whole string, not
        // just a substring, to fit the pattern.
        return email.isNotEmpty() && pattern.matcher(email).matches()
    }
}
