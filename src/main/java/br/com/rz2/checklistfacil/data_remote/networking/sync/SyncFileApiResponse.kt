/*
 * Upload response body with a success flag, status text and the list of stored images, all
 * nullable.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncFileApiResponse (
    val success : Boolean? = false,
    val status : String? = null,
    val data : List<ImageResponseApiModel>? = null
)
