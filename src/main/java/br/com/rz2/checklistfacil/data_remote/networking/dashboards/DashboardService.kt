/*
 * Retrofit endpoint fetching the dashboards at URL_DASHBOARDS; the caller supplies the full
 * Authorization header value.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import retrofit2.http.GET
import retrofit2.http.Header

interface DashboardService {

    @GET(URL_DASHBOARDS)
    suspend fun getDashboards(@Header("Authorization") authorization: String): DashboardApiResponse?

}
