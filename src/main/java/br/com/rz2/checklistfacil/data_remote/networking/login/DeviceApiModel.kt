/*
 * Holds a device's id, manufacturer, version and information strings for JSON; the properties are
 * mutable, but none of them may be null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceApiModel(
    @Json(name = "id")
    var id: String,
    @Json(name = "manufacturer")
    var manufacturer: String,
    @Json(name = "version")
    var version: String,
    @Json(name = "information")
    var information: String
)
