/*
 * Declares the Retrofit HTTP calls used for file sync to S3. Two POST calls send the same
 * BulkExtensions body to different API versions and get back a list of self-signed links. A PUT
 * call then uploads a file body to one of those links.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api

import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface SyncFilesS3Api {

	/**
	 * The v2 and v3 calls share body and response types and differ only in the request path.
	 */
	@POST("/api/mobile/v2/url/self-signed-links")
	suspend fun getFilesUrlToS3V2(
        @Body bulkExtensions: BulkExtensions
    ): Response<List<SyncFileSelfSignedResponse>>

    @POST("/api/mobile/v3/url/self-signed-links")
	suspend fun getFilesUrlToS3V3(
        @Body bulkExtensions: BulkExtensions
    ): Response<List<SyncFileSelfSignedResponse>>

    @PUT
	suspend fun uploadFileSelfSigned(
        @Url url: String, @Body file: RequestBody
    ): Response<ResponseBody>

}
