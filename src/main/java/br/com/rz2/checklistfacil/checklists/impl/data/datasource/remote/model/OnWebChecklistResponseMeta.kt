/*
 * Four nullable paging counts, each defaulting to null when a JSON key is missing, mapped to and
 * from JSON by Moshi.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnWebChecklistResponseMeta(
    val currentPage: Int? = null,
    val lastPage: Int? = null,
    val perPage: Int? = null,
    val total: Int? = null
)
