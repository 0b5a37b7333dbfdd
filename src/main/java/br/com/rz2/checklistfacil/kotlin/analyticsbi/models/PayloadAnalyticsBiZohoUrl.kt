/*
 * Payload holding a dashboard embed URL, bound to the JSON key embededUrl.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.models

data class PayloadAnalyticsBiZohoUrl(
    val embededUrl: String
)
