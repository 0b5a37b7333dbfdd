/*
 * Sends recovered evaluation media to the backend through three cold flows, each of which runs its
 * request only when collected and emits a single value. syncBulkMedias registers stored files
 * against an evaluation, getFileUrl fetches a self-signed URL for a file's extension, and
 * uploadToS3 sends the file's bytes to a given URL. Failed responses end the flow with a Throwable
 * carrying the error body, except in uploadToS3, which emits false.
 */
package recovery.s3

import android.webkit.MimeTypeMap
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.kotlin.utils.TextUtils
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.ItemMedia
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import sync.BulkMediaApi
import timezone.TimeZoneProvider
import validation.brazil.formatDateTimeInZone

@Suppress("TooGenericExceptionThrown")
class RecoveryFileRemoteDataSourceImpl(
    private val recoveryApi: BulkMediaApi
) : RecoveryFileRemoteDataSource {

    // Dedicated client with long timeouts for large file uploads
    private fun getRetrofit(): Retrofit {
        // A new client is built on every uploadToS3 call, and its 600-second timeouts let large
        // uploads outlast OkHttp's default limits.
        val client = OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .build()

        val retrofit = retrofit2.Retrofit.Builder()
            .baseUrl(TenantUrlResolver.getApiUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()

        return retrofit
    }

    override suspend fun syncBulkMedias(
        files: List<ItemResponseFile>,
        evaluationId: Long
    ): Flow<Unit> = flow {

        // One ItemMedia is built per input file, in input order, so an empty list still sends a
        // payload with no medias.
        val payload = BulkMediasPayload().apply {
            itemMedias = files.map { file ->
                ItemMedia().apply {
                    this.file = TextUtils.removeSurrogates(file.storedName)
                    this.itemId = file.itemResponse.itemId
                    // isCamera is true exactly when the file was not attached.
                    this.isCamera = !file.isAttached()
                    this.offsetUtc = DateTimeUtil.getLocalTimeZone()
                    this.label = file.label
                    // Only workflow-deleted files carry their itemResponseFileId as id.
                    if (file.isWorkflowDeleted()) {
                        this.isDeleted = file.isWorkflowDeleted()
                        this.id = file.itemResponseFileId
                    }
                    // The creation date is formatted in the zone from a new TimeZoneProvider,
                    // while offsetUtc separately records the local time zone.
                    this.insertionDate = file.createdDate.formatDateTimeInZone(TimeZoneProvider())
                    this.isDeleted = file.isWorkflowDeleted()
                }
            }
        }

        // toInt() keeps only the low 32 bits, so an evaluationId outside the Int range wraps.
        val response = recoveryApi.uploadBulkMedias(
            evaluationId.toInt(),
            true,
            payload
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            // The message is the error body text, or null when the body is absent.
            throw Throwable(response.errorBody()?.string())
        }
    }

    override suspend fun uploadToS3(
        file: File,
        url: String
    ): Flow<Boolean> = flow {
        // The whole file becomes a raw binary body with no multipart wrapping.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaType())
        val response: Response<ResponseBody>?

        val service = getRetrofit().create(
            BulkMediaApi::class.java
        )

        // This uses the long-timeout service built above, not the injected recoveryApi.
        response = service.uploadFileSelfSigned(
            url,
            requestBody
        )

        // A non-success status emits false instead of throwing, but exceptions raised by the call
        // itself still reach the collector.
        emit(response != null && response.isSuccessful)
    }

    override suspend fun getFileUrl(
        recoveryFile: File
    ) = flow {
        val file: BulkExtensions = BulkExtensions().apply {
            // The path is lowercased first, so /data/photo.JPG yields jpg.
            val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(
                recoveryFile.toString().lowercase(Locale.ROOT)
            )
            extensions = listOf(
                BulkExtensions.Extension(fileExtension)
            )
        }
        val fileExtensions = file.extensions

        // V3 is chosen only when an extension reports the RUNRUNIT origin; otherwise, including a
        // null list, V2 is used.
        val response: Response<List<SyncFileSelfSignedResponse>> =
            if (fileExtensions?.any { it.origin == BulkExtensions.FileOrigin.RUNRUNIT } == true) {
                recoveryApi.getFilesUrlToS3V3(file)
            } else {
                recoveryApi.getFilesUrlToS3V2(file)
            }

        if (response.isSuccessful) {
            // Only the first URL is used, matching the single extension sent; an empty list makes
            // first() throw NoSuchElementException.
            val signedUrl = response.body()?.first() ?: throw Throwable("Empty response body")
            emit(signedUrl)
        } else {
            throw Throwable(response.errorBody()?.string())
        }
    }
}
