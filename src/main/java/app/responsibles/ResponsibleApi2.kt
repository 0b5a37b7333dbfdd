/*
 * Retrofit endpoint returning responsibles page by page, with an optional pivot query value.
 */
package app.responsibles

import update.model.UpdateResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ResponsibleApi2 {
    @GET("android/v1/responsibles")
    suspend fun fetchResponsibles(
        @Query("pivot") pivot: String?,
        @Query("page") page: Int
    ): UpdateResponse<RemoteResponsibleContent>
}
