/*
 * Retrofit declarations for one responsibles endpoint in two forms: a suspend function and a Call
 * for blocking or queued use. checklistId, unitId and page are sent as query parameters, with page
 * defaulting to 1.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.api

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import br.com.rz2.checklistfacil.actions.data.datasource.remote.model.ResponsibleResponsePayload

interface ResponsibleApi {

    /**
     * Returning Response instead of the body means an HTTP error status does not throw; body() is
     * null then.
     */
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
