/*
 * One response item; checklist is the only field with no default and no null allowed, so every
 * parse must supply it.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnWebChecklistResponseData(
    var evaluationId: Long? = 0,

    var uuid: String? = "",

    var checklist: StartedChecklistResponseDataChecklist,

    var unit: StartedChecklistResponseDataUnit? = null,

    var startedAt: String? = null,
)
