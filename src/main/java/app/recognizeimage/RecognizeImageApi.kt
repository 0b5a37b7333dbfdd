package app.recognizeimage

import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageRequest
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageRequestV2
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RecognizeImageApi {
    /**
     * Every picture of the item in one request; relative path, resolved against the Retrofit base URL.
     */
    @POST("api/mobile/v2/apply/evaluations/items/recognize-image")
    suspend fun recognizeImage(
        @Body request: RecognizeImageRequest,
    ): Response<RecognizeImageResponse>

    /**
     * A single picture per request.
     */
    @POST("api/mobile/v3/apply/evaluations/items/recognize-image")
    suspend fun recognizeImageV2(
        @Body request: RecognizeImageRequestV2,
    ): Response<RecognizeImageResponse>
}
