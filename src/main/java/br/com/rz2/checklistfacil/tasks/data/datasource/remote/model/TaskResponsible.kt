/*
 * Pairs one task responsible's email and name, both required.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskResponsible(
    val email: String,
    val name: String
)
