/*
 * Retrofit GET endpoints: one lists analytics BI dashboards, the other fetches an embed URL for a
 * given workspace and dashboard.
 */
package br.com.rz2.checklistfacil.kotlin.analyticsbi.interfaces

import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiZohoUrlResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AnalyticsBiRestInterface {

    /**
     * The leading slash resolves against the base URL's host, discarding any path the base URL
     * carries.
     */
    @GET("/api/mobile/v1/analytics-bi")
    fun getDashboards(): Call<AnalyticsBiResponse>?

    @GET("/api/mobile/v1/analytics-bi/{workspace}/{dashboard}")
    fun getDashboardZohoUrl(
        @Path("workspace") workspace: String,
        @Path("dashboard") dashboard: String
    ): Call<AnalyticsBiZohoUrlResponse>?
}
