package br.com.rz2.checklistfacil.network.retrofit.requests

import com.google.gson.annotations.SerializedName

/**
 * Request com os créditos usados no momento do alerta de IA.
 */
data class AIUsageAlertRequest(
    @SerializedName("usedCreditsAtAlert")
    val usedCreditsAtAlert: Int
)
