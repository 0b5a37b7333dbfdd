/*
 * Holds one workflow item result; every field is nullable and defaults to null, with nested custom
 * entries.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowItemResultApiModel(
    val id: Int? = null,
    val date: String? = null,
    val value: String? = null,
    val custom: List<WorkflowItemResultCustomApiModel>? = null
)
