/*
 * Response envelope whose payload carries the workspace and its dashboard list.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.models

data class AnalyticsBiResponse(
    val success: Boolean,
    val message: String,
    val code: Int,
    val version: String,
    val payload: PayloadAnalyticsBi
)
