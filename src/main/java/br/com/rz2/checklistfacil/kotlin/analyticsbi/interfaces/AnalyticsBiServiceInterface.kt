package br.com.rz2.checklistfacil.kotlin.analyticsbi.interfaces

import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiZohoUrlResponse
import retrofit2.Call

/**
 * Exposes the two analytics calls; either may return null instead of a Call.
 */
interface AnalyticsBiServiceInterface {
    /**
     * Each read yields a Call, which Retrofit executes only once.
     */
    val dashboards: Call<AnalyticsBiResponse>?

    fun getDashboardZohoUrl(
        workspace: String,
        dashboard: String
    ): Call<AnalyticsBiZohoUrlResponse>?
}
