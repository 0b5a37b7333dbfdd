package br.com.rz2.checklistfacil.kotlin.analyticsbi.interfaces

import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiZohoUrlResponse
import retrofit2.Call

/**
 * Exposes the two analytics calls; either may return null instead of a Call.
 */
interface AnalyticsBiServiceInterface {
    /**
     * Each call yields a new Call, which Retrofit executes only once.
     */
    fun getDashboards(): Call<AnalyticsBiResponse>?

    fun getDashboardZohoUrl(
        workspace: String,
        dashboard: String
    ): Call<AnalyticsBiZohoUrlResponse>?
}
