/*
 * Dashboard listing payload; Gson maps the JSON key selected_dashboard onto selectedDashboard,
 * while other keys match field names.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.models

import com.google.gson.annotations.SerializedName

data class PayloadAnalyticsBi(
    val workspace: String,
    val dashboards: List<String>,
    @SerializedName("selected_dashboard") val selectedDashboard: String
)
