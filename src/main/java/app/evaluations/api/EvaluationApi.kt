/*
 * Retrofit GET for one page of evaluations: each list filter becomes a repeated bracketed query
 * parameter, a null filter is omitted, and page and limit are always sent.
 */
package app.evaluations.api

import br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model.OnWebChecklistResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface EvaluationApi {

    @GET("/api/mobile/v2/evaluations")
    fun listEvaluations(
        @Query("status[]") status: List<Int>?,
        @Query("checklistType[]") checklistType: List<Int>?,
        @Query("platform[]") platform: List<String>?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<OnWebChecklistResponse>

}
