/*
 * Workflow deletion payload with an optional id, item list and single item, each defaulting to
 * null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowDeletedPayloadApiModel(
    var id: Int? = null,
    var items: List<WorkflowItemApiModel>? = null,
    var item: WorkflowItemApiModel? = null
)
