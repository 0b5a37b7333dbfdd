/*
 * Moshi-serialized dashboard item from the remote API; every field is nullable and defaults to
 * null, so absent JSON keys are allowed.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardItemApiModel(
    val id: Long? = null,
    val type: Int? = null,
    val valueType: Int? = null,
    val name: String? = null,
    val locked: Boolean? = null
)
