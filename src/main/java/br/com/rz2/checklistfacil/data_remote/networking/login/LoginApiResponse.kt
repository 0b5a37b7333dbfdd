/*
 * Holds a login reply: a success flag, a message, a code and an error code, plus session data
 * parsed as SessionApiModel; every field is required.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import br.com.rz2.checklistfacil.data_remote.networking.sessions.SessionApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginApiResponse(
    @Json(name = "success")
    val success: Boolean,
    @Json(name = "message")
    val message: String,
    @Json(name = "code")
    val code: Int,
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "data")
    val data: SessionApiModel
)
