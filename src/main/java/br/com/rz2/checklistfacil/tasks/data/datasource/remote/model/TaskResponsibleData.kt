/*
 * Wraps the list of task responsibles carried under data.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskResponsibleData(
    val data: List<TaskResponsible>
)
