/*
 * Moshi attachment entry for synced tasks; both names are required and non-null.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncTaskAttachment(
    val fileName: String,
    val originalName: String,
)
