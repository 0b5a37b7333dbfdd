package br.com.rz2.checklistfacil.data_remote.source.sync

import android.content.pm.PackageManager
import android.webkit.MimeTypeMap
import app.session.SessionSettings
import app.sync.model.SyncFileResponse
import app.utils.UploadAnalyticsReporter
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileApiResponse
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService
import br.com.rz2.checklistfacil.data_remote.networking.sync.convert
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncFileDataSource
import core.result.AppError
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal const val CACHE_CONTROL = "no-cache"
internal const val CONTENT_TYPE = "multipart/form-data; boundary="

internal const val DEFAULT_MIMETYPE = "file/*"

class RemoteSyncFileDataSourceImpl(
    private val syncFileService: SyncFileService,
    private val sessionRepository: SessionSettings,
    private val logRegister: UploadAnalyticsReporter
) : RemoteSyncFileDataSource {

    /**
     * A null body or null fields map to false, empty text and an empty list, so a successful HTTP
     * call with no body still yields success = false.
     */
    private fun SyncFileApiResponse?.convert(): SyncFileResponse = SyncFileResponse(
        success = this?.success ?: false,
        status = this?.status ?: "",
        imageResponses = this?.data?.map { it.convert() } ?: emptyList()
    )

    private fun getMimeType(file: File): String {
        return try {
            file.toString().let {
                MimeTypeMap.getFileExtensionFromUrl(it.lowercase(Locale.getDefault()))?.let { type ->
                    MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(type.lowercase(Locale.getDefault()))
                } ?: DEFAULT_MIMETYPE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DEFAULT_MIMETYPE
        }

    }

    private fun getMultipartBody(file: File, formPartName: String): MultipartBody {
        // A MIME type that cannot be parsed becomes a null media type rather than an error.
        val fileBody = RequestBody.create(getMimeType(file).toMediaTypeOrNull(), file)
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(formPartName, file.name, fileBody)
            .build()
    }

    override fun syncFile(file: File): Flow<SyncFileResponse> = flow {
        val requestFile = getMultipartBody(file, "file[]")
        // The header boundary must match the one written into the body, so it is read from the
        // same MultipartBody.
        val contentType: String = CONTENT_TYPE + requestFile.boundary
        // This suspends until the token flow gives its first value. After that, execute() blocks
        // inside the collector.
        val response = syncFileService.postSyncFile(
            sessionRepository.loggedUserAuthorizationToken.first(),
            contentType,
            CACHE_CONTROL,
            requestFile
        ).execute()
        if (response.isSuccessful) {
            logRegister.reportUploadSuccess()
            emit(response.body().convert())
        } else {
            // On a failed response nothing is emitted, so the flow completes empty.
            logRegister.reportUploadFailure(response.code().toString(), response.message())
        }
    }.catch {
        // Errors from the token flow, from building the body or from sending are reported with
        // their cause and message. They are then rethrown wrapped as an upload failure.
        logRegister.reportUploadFailure(it.cause.toString(), it.localizedMessage ?: "")
        throw AppError.UploadFailure(it)
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    override fun syncFileSync(file: File): SyncFileResponse {
        val requestFile = getMultipartBody(file, "file[]")
        val contentType: String = CONTENT_TYPE + requestFile.boundary
        val response = syncFileService.postSyncFile(
            sessionRepository.getLoggedUserTokenSync(),
            contentType,
            CACHE_CONTROL,
            requestFile
        ).execute()

        // Unlike the flow variant, a failed response returns a failure object that carries the
        // HTTP message. Thrown exceptions propagate without being wrapped.
        return if (response.isSuccessful) {
            logRegister.reportUploadSuccess()
            response.body().convert()
        } else {
            logRegister.reportUploadFailure(response.code().toString(), response.message())
            SyncFileResponse(
                success = false,
                status = response.message(),
                imageResponses = listOf()
            )
        }
    }
}
