/*
 * Body for the answer-validation call. Gson writes each field under its SerializedName key.
 */
package br.com.rz2.checklistfacil.network.retrofit.requests

import com.google.gson.annotations.SerializedName

data class ValidateAnswerWithAiRequest(
    @SerializedName("evaluationId")
    val evaluationId: Int,
    @SerializedName("itemId")
    val itemId: Int,
    @SerializedName("answer")
    val answer: String
)
