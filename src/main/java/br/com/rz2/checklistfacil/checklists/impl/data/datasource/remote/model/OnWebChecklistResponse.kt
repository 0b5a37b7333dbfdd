/*
 * Top-level response body: an optional list of data items plus optional metadata, both defaulting
 * to null.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnWebChecklistResponse(

    var data: List<OnWebChecklistResponseData?>? = null,

    var meta: OnWebChecklistResponseMeta? = null
)
