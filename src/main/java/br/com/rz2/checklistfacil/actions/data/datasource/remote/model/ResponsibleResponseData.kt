/*
 * Envelope of success flag, message, code and responsible list; every field nullable.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponseData(
    val success: Boolean?,
    val message: String?,
    val code: Int?,
    val data: List<ResponsibleResponse>?
)
