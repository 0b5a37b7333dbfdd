/*
 * Moshi model of an action plan; both ids nullable, payload required.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionPlan(
    val categoryId: String?,
    val itemId: String?,
    val payload: String
)
