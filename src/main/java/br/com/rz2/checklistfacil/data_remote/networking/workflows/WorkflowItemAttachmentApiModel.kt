package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonClass

/**
 * All fields nullable with null defaults, so partial attachment objects decode without error.
 */
@JsonClass(generateAdapter = true)
data class WorkflowItemAttachmentApiModel(
    val id: Int? = null,
    val url: String? = null,
    val type: String? = null,
    val description: String? = null,
    val date: String? = null
)
