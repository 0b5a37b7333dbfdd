/*
 * Holds a user's id and name read from a remote response.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDataResponse(
    val userId: Long,
    val name: String,
)
