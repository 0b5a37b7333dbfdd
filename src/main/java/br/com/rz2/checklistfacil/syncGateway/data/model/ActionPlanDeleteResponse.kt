/*
 * Response model whose success flag may be absent or null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ActionPlanDeleteResponse(
  val success: Boolean?,
)
