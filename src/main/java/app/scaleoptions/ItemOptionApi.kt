/*
 * Retrofit endpoint that fetches custom scale options for several checklists, one page at a time,
 * wrapped in an UpdateResponse.
 */
package app.scaleoptions

import retrofit2.http.GET
import retrofit2.http.Query
import update.model.UpdateResponse

interface ItemOptionApi {
    @GET("/android/v1/item-custom-scale-options")
    suspend fun getScaleOptions(
        @Query("pivot") pivot: String?,
        @Query("page") page: Int,
        @Query("checklists[]") checklists: List<Int>,
        @Query("per_page") perPage: Int?
    ): UpdateResponse<RemoteItemOptionContent>
}
