/*
 * Wraps CatalogApi calls for catalog fields, record creation and image upload, with each call
 * building its API from the factory's APP endpoint. Catalog fields come back as a cold flow that
 * sorts them by order and reports failures through callbacks instead of throwing. Image upload
 * takes two steps. fetchSelfSignedLink first gets a file name and URL from the server. uploadImage
 * then PUTs the file bytes straight to that URL with its own OkHttpClient and returns the file
 * name.
 */
package app.product.data

import android.util.Log
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiEndpoint
import network.RetrofitFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

@Instrumented
class ProductRemoteDataSource(
    private val retrofitFactory: RetrofitFactory
) {

    /**
     * Not cached, so every request goes through retrofitFactory again.
     */
    private fun createApi(): CatalogApi {
        return retrofitFactory.createServiceFor(ApiEndpoint.APP, CatalogApi::class.java)
    }
    suspend fun createRecord(catalogId: Int, payload: RequestBody): Response<ResponseBody> {
        return createApi().createRecord(catalogId, payload)
    }

    /**
     * Nothing runs until the flow is collected; on failure the flow completes without emitting and
     * one error callback runs instead.
     */
    fun fetchCatalogFieldsFlow(
        catalogCustomFieldId: Int,

        onSuccess: (List<CatalogFieldRequest>) -> Unit,
        onHttpError: (Int) -> Unit,
        onNetworkFail: () -> Unit
    ): Flow<List<CatalogFieldRequest>> = flow {

        val apiInstance = createApi()

        // Only the first page, of at most 100 fields, is requested.
        val response = apiInstance.getCatalogFields(
            catalogId = catalogCustomFieldId,
            page = 1,
            limit = 100
        )

        // Turning a non-2xx response into HttpException lets the catch below pass its status code,
        // e.g. 404, to onHttpError.
        if (!response.isSuccessful) throw HttpException(response)

        // A missing body yields an empty list, so collectors receive [] rather than an error.
        val list1 = response.body()?.data ?: emptyList()
        val list = list1.sortedWith(CatalogFieldOrderComparator())

        // Any exception other than HttpException, even a non-network one, ends in onNetworkFail.
        emit(list)

    }.catch { error ->
        when (error) {
            is HttpException -> onHttpError(error.code())
            is IOException,
            is UnknownHostException,
            is java.net.SocketTimeoutException -> onNetworkFail()

            else -> onNetworkFail()
        }
    }
        .flowOn(Dispatchers.IO)


    /**
     * Reads file and url from the first element of the JSON array reply. Returns null on a non-2xx
     * status, an empty array, a missing key or any other exception, which is logged.
     */
    suspend fun fetchSelfSignedLink(extension: String): Pair<String, String>? {
        return try {
            // For extension png this builds {"data":[{"extension":"png"}]}.
            val requestJson = JSONObject().apply {
                put("data", JSONArray().apply {
                    put(JSONObject().apply {
                        put("extension", extension)
                    })
                })
            }

            val apiInstance = createApi()
            val mediaType = "application/json; charset=utf-8".toMediaType()
            val payload = requestJson.toString().toRequestBody(mediaType)
            val response: Response<ResponseBody> = apiInstance.createSelfSignedLink(payload)

            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!.string()
                val jsonArray = JSONArray(body)
                // This return leaves the whole function with null, not just the try expression.
                if (jsonArray.length() == 0) return null
                val jsonObject = jsonArray.getJSONObject(0)
                val url = jsonObject.getString("url")
                val file = jsonObject.getString("file")
                // The pair holds file first and url second; uploadImage destructures it in that
                // order.
                file to url
            } else null
        } catch (e: Exception) {
            Log.e("IMAGE_UPLOAD", "Erro ao obter link pré-assinado", e)
            null
        }
    }

    /**
     * Returns the server-side file name after a successful PUT, else null; errors are logged, not
     * thrown.
     */
    suspend fun uploadImage(imageFile: File): String? {
        return try {
            // A file with no extension, e.g. photo, is treated as jpg for both the link request
            // and the MIME type (image/jpeg).
            val extension = imageFile.extension.ifEmpty { "jpg" }
            val link = fetchSelfSignedLink(extension)
            if (link == null) return null

            val (file, url) = link

            val client = OkHttpClient()

            // Define MIME Type
            val mimeType = when(extension.lowercase(Locale.getDefault())) {
                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "gif" -> "image/gif"
                "webp" -> "image/webp"
                else -> "application/octet-stream"
            }

            //  Constrói a requisição
            val requestBody = imageFile.asRequestBody(mimeType.toMediaTypeOrNull())
            // The file is the raw PUT body to the signed URL. It goes through the fresh client,
            // not Retrofit, and execute() blocks the current thread until the upload ends.
            val request = Request.Builder()
                .url(url)
                .put(requestBody)
                .build()

            //  Executa
            val uploadResponse = client.newCall(request).execute()

            // Only the PUT status counts. The returned name comes from fetchSelfSignedLink, not
            // from the upload response.
            if (uploadResponse.isSuccessful) {
                return file
            } else {
                return null
            }
        } catch (e: Exception) {
            Log.e("IMAGE_UPLOAD", "Erro no upload da imagem", e)
            return null
        }
    }
}
