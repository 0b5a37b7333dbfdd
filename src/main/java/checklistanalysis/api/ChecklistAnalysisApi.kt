package checklistanalysis.api

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The evaluations of the signed-in user on the app URL, by status (2 completed, awaiting analysis; 4 reproved).
 */
interface ChecklistAnalysisApi {
    @GET("api/mobile/v2/evaluations")
    suspend fun getChecklistsReproved(
        @Query("include[]") include: String,
        @Query("status") status: Int
    ): Response<ChecklistInAnalysisResponse>

    @GET("api/mobile/v2/evaluations?status=2&include[]=history")
    suspend fun getChecklistsAnalysis(): Response<ChecklistInAnalysisResponse>
}
