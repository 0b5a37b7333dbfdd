/*
 * Envelope of the user-info reply; every field is nullable and defaults to null when absent.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
    var success: Boolean? = null,
    var message: String? = null,
    var code: Int? = null,
    var errorCode: Int? = null,
    var data: SessionResponse? = null
)
