/*
 * Detail block of a sync error reply, read by Gson; every field may be null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.google.gson.annotations.SerializedName

data class SyncErrorData(
    @SerializedName("action")
    val action: String?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("automatic")
    val automatic: Boolean?
)
