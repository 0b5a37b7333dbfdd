/*
 * Holds one uploaded image's original and stored names, both optional, as parsed from JSON.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponseApiModel (
    val originalName : String? = null,
    val storedName : String? = null
)
