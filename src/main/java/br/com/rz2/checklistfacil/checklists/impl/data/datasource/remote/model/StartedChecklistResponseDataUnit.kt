/*
 * Mutable holder for a unit's id and name, both defaulting to null, filled from JSON by Moshi.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartedChecklistResponseDataUnit(
    var unitId: Int? = null,
    var name: String? = null
)
