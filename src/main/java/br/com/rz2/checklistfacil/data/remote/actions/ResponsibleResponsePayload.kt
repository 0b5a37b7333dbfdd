/*
 * Holds one page of entries; the paging numbers are optional, but the list is required.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponsePayload(
    val currentPage: Int?,
    val lastPage: Int?,
    val perPage: Int?,
    val total: Int?,
    val data: List<ResponsibleResponse>
)
