/*
 * Carries one workflow item to and from JSON; every property is nullable and defaults to null when
 * absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowItemApiModel(
    val id: Int? = null,
    val blocked: Boolean? = null,
    val comment: String? = null,
    val result: WorkflowItemResultApiModel? = null,
    val attachments: List<WorkflowItemAttachmentApiModel>? = null
)
