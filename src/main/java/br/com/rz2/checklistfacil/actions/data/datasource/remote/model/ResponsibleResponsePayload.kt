/*
 * One page of responsible records; paging counters are nullable, the data list required.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponsibleResponsePayload(
    val currentPage: Int?,
    val lastPage: Int?,
    val perPage: Int?,
    val total: Int?,
    val data: List<ResponsibleResponse>
)
