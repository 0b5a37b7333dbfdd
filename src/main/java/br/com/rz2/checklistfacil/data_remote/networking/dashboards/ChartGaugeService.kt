package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chart is fetched by id, with filters passed as query parameters.
 */
interface ChartGaugeService {
    /**
     * The filter names mix styles (periodStart beside period-end), and each list is sent as one
     * repeated key per element, for example regions[]=1&regions[]=2.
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
        @Query("responsibles[]") usersIds: List<Int>,
    ): ChartGaugeApiResponse
}
