/*
 * Contract for a reset-password call and an email-format check; the nullable result lets an
 * implementation report a failed request without throwing.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.interfaces

import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordModel
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordResponse
import retrofit2.Response

interface ForgotPasswordServiceInterface {
    suspend fun resetPassword(urlPrefix: String,
                              forgotPasswordModel: ForgotPasswordModel
    ): Response<ForgotPasswordResponse>?

    fun validateEmail(email: String): Boolean
}
