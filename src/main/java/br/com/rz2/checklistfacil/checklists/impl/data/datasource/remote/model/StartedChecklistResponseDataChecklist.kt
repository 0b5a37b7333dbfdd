/*
 * Mutable holder for a checklist's id, name and type, each defaulting to null, filled from JSON by
 * Moshi.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartedChecklistResponseDataChecklist(
    var checklsitId: Int? = null,
    var name: String? = null,
    var type: Int? = null
)
