/*
 * Moshi body for SyncTaskApi.syncTasks. deadline and attachments default to null when omitted, and
 * every other field is required.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncTaskRequest(
    val taskLocalId: Long,
    val evaluationId: Long,
    val categoryId: Long,
    val itemId: Long,
    val description: String,
    val deadline: String? = null,
    val responsible: String,
    val title: String,
    val attachments: List<SyncTaskAttachment>? = null
)
