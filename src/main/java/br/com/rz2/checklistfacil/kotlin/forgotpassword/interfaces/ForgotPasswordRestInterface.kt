/*
 * Declares a Retrofit POST that sends a reset-password body, the caller's language as
 * Accept-Language, and a URL path prefix.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.interfaces

import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordModel
import br.com.rz2.checklistfacil.kotlin.forgotpassword.models.ForgotPasswordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ForgotPasswordRestInterface {

    /**
     * encoded = true keeps slashes in the prefix unescaped, so it can span several path segments.
     */
    @POST("{prefix}/v2/signin/reset-password")
    suspend fun resetPassword(@Header("Accept-Language") language: String,
                              @Path(value = "prefix", encoded = true) urlPrefix: String,
                              @Body forgotPasswordModel: ForgotPasswordModel
    ): Response<ForgotPasswordResponse>
}
