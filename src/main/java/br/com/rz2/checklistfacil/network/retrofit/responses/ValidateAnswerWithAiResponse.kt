/*
 * Validation result. Every field has a default, so a key missing from the JSON keeps it; for
 * example, hasAttemptsRemaining stays true.
 */
package br.com.rz2.checklistfacil.network.retrofit.responses

import com.google.gson.annotations.SerializedName

data class ValidateAnswerWithAiResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("hasAttemptsRemaining")
    val hasAttemptsRemaining: Boolean = true
)
