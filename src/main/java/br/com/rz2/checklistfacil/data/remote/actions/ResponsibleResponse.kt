/*
 * Moshi model for one responsible entry; every field is nullable.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponse(
    val id: Long?,
    val name: String?,
    val active: Boolean?
)
