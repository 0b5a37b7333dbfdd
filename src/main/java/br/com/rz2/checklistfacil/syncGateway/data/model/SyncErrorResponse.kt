/*
 * Top-level sync error reply for Gson, wrapping SyncErrorData in data beside a success flag,
 * message and code.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.google.gson.annotations.SerializedName

data class SyncErrorResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: SyncErrorData?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("code")
    val code: Int?
)
