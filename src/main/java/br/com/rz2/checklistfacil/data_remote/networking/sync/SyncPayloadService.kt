/*
 * Declares one Retrofit POST that sends a BulkMediasPayloadApiModel for an evaluation with the
 * Authorization header. It puts evaluationId into the URL path and skipValidation into the query
 * string. It returns a Call, so nothing is sent until the caller executes or enqueues it.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import br.com.rz2.checklistfacil.data_repository.repository.sync.BulkMediasPayloadApiModel
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncBulkMediasApiResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SyncPayloadService {

    @POST(URL_SYNC_BULK_MEDIAS)
    fun postSignaturesBulk(
        @Header("Authorization") authorizationToken: String,
        @Path("evaluationId") evaluationId: Int,
        @Query("skipValidation") skipValidation: Boolean,
        @Body bulkMediasPayload: BulkMediasPayloadApiModel,
    ): Call<SyncBulkMediasApiResponse>

}
