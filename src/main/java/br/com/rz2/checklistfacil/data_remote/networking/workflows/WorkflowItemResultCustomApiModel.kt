/*
 * One custom entry of an item result; id, text, the selected flag and value are all nullable and
 * default to null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkflowItemResultCustomApiModel(
    val id: Int? = null,
    val text: String? = null,
    val selected: Boolean? = null,
    val value: Int? = null
)
