/*
 * Retrofit endpoint that fetches one chart by id, with the period and the region, checklist and
 * responsible filters sent as query parameters whose names are used exactly as written.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ChartNumberService {

    @GET("/api/v1/charts/{id}")
    suspend fun get(
        @Header("Authorization") authorization: String?,
        @Path("id") chartId: Int?,
        @Query("period") period: String?,
        @Query("periodStart") periodStart: String?,
        @Query("period-end") periodEnd: String?,
        @Query("regions[]") regionIds: List<Int>?,
        @Query("checklists[]") checklistIds: List<Int>?,
        @Query("responsibles[]") usersIds: List<Int>?
    ): ChartNumberApiResponse?

}
