/*
 * Declares Retrofit GET endpoints for action plan data, each paged by a nullable pivot and a page
 * number, with the payload wrapped in UpdateResponse.
 */
package app.actionplan.remote

import retrofit2.http.GET
import retrofit2.http.Query
import update.model.UpdateResponse

interface ActionPlanApi {
    @GET("android/v1/action-plan-general")
    suspend fun getActionPlanGeneral(
        @Query("pivot") pivot: String?,
        @Query("page")  page: Int,
    ): UpdateResponse<RemoteActionPlanContent>

    @GET("android/v1/action-plan-items")
    suspend fun getActionPlanItems(
        @Query("pivot") pivot: String?,
        @Query("page")  page: Int,
    ): UpdateResponse<RemoteActionPlanContent>

    @GET("android/v1/action-plan-categories")
    suspend fun getActionPlanCategories(
        @Query("pivot") pivot: String?,
        @Query("page")  page: Int,
    ): UpdateResponse<RemoteActionPlanContent>

    /**
     * The defaults ask for page 1 with per_page 1000, so one call can return up to 1000 field
     * definitions; Retrofit leaves a null pivot out of the query.
     */
    @GET("android/v1/custom-action-plan-fields")
    suspend fun getCustomActionPlanFields(
        @Query("pivot") pivot: String? = null,
        @Query("page")  page: Int = 1,
        @Query("per_page") perPage: Int = 1000,
    ): UpdateResponse<RemoteActionPlanFieldContent>
}
