/*
 * One responsible record with nullable id, name and active flag.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponse(
    val id: Long?,
    val name: String?,
    val active: Boolean?
)
