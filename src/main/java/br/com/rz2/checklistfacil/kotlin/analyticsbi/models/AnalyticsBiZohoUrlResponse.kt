/*
 * Response envelope whose payload carries the embed URL for one dashboard.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.models

data class AnalyticsBiZohoUrlResponse(
    val success: Boolean,
    val message: String,
    val code: Int,
    val version: String,
    val payload: PayloadAnalyticsBiZohoUrl
)
