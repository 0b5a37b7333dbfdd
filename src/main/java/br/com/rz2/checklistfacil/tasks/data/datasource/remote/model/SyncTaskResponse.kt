/*
 * Holds the single id returned for a synced task.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncTaskResponse(
    val id: Long,
)
