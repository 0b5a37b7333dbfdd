/*
 * Moshi model of a response envelope with status fields and a nullable list of responsibles.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponseData(
    val success: Boolean?,
    val message: String?,
    val code: Int?,
    val data: List<ResponsibleResponse>?
)
