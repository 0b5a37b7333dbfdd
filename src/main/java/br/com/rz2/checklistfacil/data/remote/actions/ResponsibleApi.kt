/*
 * Declares the same responsibles path twice. One is a suspend variant that returns the Response,
 * used for paging. The other is a Call variant that callers execute themselves. The page defaults
 * to 1.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ResponsibleApi {

    @GET("/api/mobile/v2/actions/responsibles")
    suspend fun getResponsibles(
        @Query("checklistId") checklistId: Int,
        @Query("unitId") unitId: Int,
        @Query("page") page: Int = 1
    ): Response<ResponsibleResponsePayload>

    @GET("/api/mobile/v2/actions/responsibles")
    fun getResponsiblesSync(
        @Query("checklistId") checklistId: Int,
        @Query("unitId") unitId: Int,
        @Query("page") page: Int = 1
    ): Call<ResponsibleResponsePayload>

}
