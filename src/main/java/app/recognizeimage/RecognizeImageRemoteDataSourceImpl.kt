/*
 * Sends an image-recognition request for one item and turns the HTTP response into either its body
 * or a typed exception. A feature flag picks a single-file or a multi-file request, and both
 * responses are checked the same way. Error bodies are logged and, for one status code, parsed as
 * JSON with a shared Moshi adapter to find the item that the request depends on.
 */
package app.recognizeimage

import android.util.Log
import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.ErrorResponse
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageRequest
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageRequestV2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import growthbook.FeatureFlags
import java.io.IOException

class RecognizeImageRemoteDataSourceImpl(
    private val recognizeImageApi: RecognizeImageApi
) : RecognizeImageRemoteDataSource {

    @Throws(
        DependentItemException::class,
        ApiErrorException::class,
        UploadErrorException::class,
        SyncErrorException::class,
        StorageErrorException::class,
        IOException::class
    )
    override suspend fun recognizeImage(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<PreviousAnswer>
    ): Any {
        // With the flag off (its default is false) the single-file V2 request is sent; with it on,
        // every file name is sent.
        val response = if (!FeatureFlags.isFeatureEnabled(
                "feat_clf-27695_RI_multiplas_fotos",
                default = false
            )
        ) {
            // Only the first file name is kept; an empty list sends an empty string instead of
            // failing.
            val request = RecognizeImageRequestV2(
                itemId = itemId,
                filename = filenames.firstOrNull() ?: "",
                previousAnswers = previousAnswers
            )
            recognizeImageApi.recognizeImageV2(request)
        } else {
            val request = RecognizeImageRequest(
                itemId = itemId,
                filenames = filenames,
                previousAnswers = previousAnswers
            )
            recognizeImageApi.recognizeImage(request)
        }

        if (response.isSuccessful) {
            return response.body()!!
        } else {
            // The error body is read into a string once here, then reused for the log line and for
            // the 422 and 477 cases.
            val errorBody = response.errorBody()?.string()
            Log.e("RecognizeImageDS", "API Error: code=${response.code()}, message=${response.message()}, body=$errorBody")
            // Each listed status code maps to its own exception type. Only 422 carries the raw
            // error body, and 477 prefers the parsed message; the rest carry the HTTP message, and
            // any unlisted code ends in a plain Exception.
            when (response.code()) {
                422 -> throw UploadErrorException(errorBody ?: response.message())
                474 -> throw ApiErrorException(response.message())
                471 -> throw SyncErrorException(response.message())
                473, 472 -> throw StorageErrorException(response.message())
                477 -> {
                    val errorResponse = parseErrorResponse(errorBody)
                    // If the body is missing or unparsable, or lists no items, the id falls back
                    // to 0 and the name to null; only the first listed item is used.
                    val dependentItemId = errorResponse?.items?.firstOrNull()?.itemId ?: 0
                    val dependentItemName = errorResponse?.items?.firstOrNull()?.itemName

                    throw DependentItemException(
                        dependentItemId = dependentItemId,
                        dependentItemName = dependentItemName,
                        message = errorResponse?.message ?: response.message()
                    )
                }
                else -> throw Exception(response.message())
            }
        }
    }

    /**
     * Returns null instead of throwing for a null body or any parse error, so a malformed 477 body
     * still ends in a DependentItemException.
     */
    private fun parseErrorResponse(errorBody: String?): ErrorResponse? {
        if (errorBody == null) return null
        return try {
            ERROR_RESPONSE_ADAPTER.fromJson(errorBody)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val MOSHI = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        private val ERROR_RESPONSE_ADAPTER: JsonAdapter<ErrorResponse> =
            MOSHI.adapter(ErrorResponse::class.java)
    }
}
