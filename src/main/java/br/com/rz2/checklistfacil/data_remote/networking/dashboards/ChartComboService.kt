/*
 * Retrofit endpoint that fetches one combo chart by id, filtered by period and by lists of region,
 * checklist and responsible ids.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface ChartComboService {
    /**
     * Retrofit adds each list query once per element, so an empty list adds no parameter. A null
     * body yields null.
     */
    @GET("/api/v1/charts/{id}")
    suspend fun get(
        @Header("Authorization") authorization: String,
        @Path("id") chartId: Int,
        @Query("period") period: String,
        @Query("periodStart") periodStart: String,
        @Query("period-end") periodEnd: String,
        @Query("regions[]") regionIds: List<Int>,
        @Query("checklists[]") checklistIds: List<Int>,
        @Query("responsibles[]") usersIds: List<Int>
    ): ChartComboApiResponse?
}
