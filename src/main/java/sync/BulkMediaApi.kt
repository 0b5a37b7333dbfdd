/*
 * Retrofit endpoints for media sync. They request self-signed upload links in a v2 or v3 form with
 * the same payload and result types, PUT a file body to a given link, and post a batch of medias
 * for an evaluation. Results come back wrapped in Response, so HTTP errors do not throw and
 * callers must check for success.
 */
package sync

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface BulkMediaApi {
    /**
     * Paths starting with a slash resolve from the host root, dropping any path in the base URL.
     */
    @POST("/api/v1/evaluations/{evaluationId}/bulk-medias")
    suspend fun uploadBulkMedias(
        @Path("evaluationId") evaluationId: Int,
        @Query("skipValidation") skipValidation: Boolean,
        @Body bulkMedia: BulkMediasPayload?,
    ): Response<Unit>

    @POST("/api/mobile/v2/url/self-signed-links")
    suspend fun getFilesUrlToS3V2(
        @Body extensions: BulkExtensions?,
    ): Response<List<SyncFileSelfSignedResponse>>

    @POST("/api/mobile/v3/url/self-signed-links")
    suspend fun getFilesUrlToS3V3(
        @Body extensions: BulkExtensions?,
    ): Response<List<SyncFileSelfSignedResponse>>

    @PUT
    suspend fun uploadFileSelfSigned(
        @Url url: String?,
        @Body media: RequestBody?,
    ): Response<ResponseBody>
}
