/*
 * Uploads signature data to the sync backend through two cold flows: one sends a single signature
 * file as a multipart form, the other posts a bulk media payload for one evaluation. Each flow
 * reads the logged user's authorization token when collected, runs the service call synchronously
 * and emits one response. Any failure is turned into an AppError subtype, and the bulk route also
 * reports it to the error logger before rethrowing. Nothing is sent until the returned flow is
 * collected.
 */
package br.com.rz2.checklistfacil.data_remote.source.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import android.webkit.MimeTypeMap

import app.analytics2.ErrorLogger
import app.session.SessionSettings
import app.sync.model.SyncFileResponse
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileApiResponse
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncFileService
import br.com.rz2.checklistfacil.data_remote.networking.sync.SyncPayloadService
import br.com.rz2.checklistfacil.data_remote.networking.sync.convert
import br.com.rz2.checklistfacil.data_repository.data_source.remote.sync.RemoteSyncSignatureDataSource
import br.com.rz2.checklistfacil.data_repository.repository.sync.BulkMediasPayloadApiModel
import br.com.rz2.checklistfacil.data_repository.repository.sync.SyncBulkMediasApiResponse
import core.result.AppError

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RemoteSyncSignatureDataSourceImpl(
    private val syncPayloadService: SyncPayloadService,
    private val syncFileService: SyncFileService,
    private val sessionRepository: SessionSettings,
    private val logErrorService: ErrorLogger
) : RemoteSyncSignatureDataSource {

    /**
     * A null response or null fields map to success false, an empty status and no image responses,
     * so callers always receive a SyncFileResponse.
     */
    private fun SyncFileApiResponse?.convert(): SyncFileResponse {
        return SyncFileResponse(
            success = this?.success ?: false,
            status = this?.status ?: "",
            imageResponses = this?.data?.map { it.convert() } ?: emptyList(),
        )
    }

    private fun getMimeType(file: File): String {
        var type: String? = null
        return try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString().lowercase(Locale.getDefault()))
            extension?.let {
                type = MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(it.lowercase(Locale.getDefault()))
                type = type ?: "file/*"
            }
            type ?: "file/*"
        } catch (e: Exception) {
            e.printStackTrace()
            type ?: "file/*"
        }
    }

    /**
     * Sends the whole file as a single form part, using the file's own name as the filename.
     */
    private fun getMultipartBody(file: File, formPartName: String): MultipartBody {
        val requestFile = RequestBody.create(getMimeType(file).toMediaTypeOrNull(), file)
        return MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(formPartName, file.name, requestFile)
            .build()
    }

    override fun syncSignature(file: File): Flow<SyncFileResponse> =
        flow {
            val multipartBody = getMultipartBody(file, "file[]")
            // The header must carry the same boundary the body was built with, or the server
            // cannot split the parts.
            val contentType = "multipart/form-data; boundary=${multipartBody.boundary}"
            // first() takes only the current token and then stops collecting the session flow.
            val token = sessionRepository.loggedUserAuthorizationToken.first()
            val call = syncFileService.postSyncFile(token, contentType, "no-cache", multipartBody)
            // execute() blocks whatever thread collects this flow, because no dispatcher is
            // switched here.
            val response = call.execute()
            // A non-successful HTTP response throws, so the catch below wraps it as
            // SyncFileError instead of the flow completing empty.
            when {
                response.isSuccessful -> {
                    emit(response.body().convert())
                }
                else -> throw Throwable("Fail to send signature: HTTP ${response.code()}")
            }
        }.catch {
            // This catches upstream failures from reading the token, building the body and the
            // HTTP-error throw above, and wraps them all as SyncFileError. Exceptions thrown by
            // the downstream collector are not caught here.
            throw AppError.SyncFileError(it)
        }

    override fun syncSignatureBulk(
        evaluationId: Int,
        bulkMediasPayload: BulkMediasPayloadApiModel
    ): Flow<SyncBulkMediasApiResponse> {
        return flow {
            val token = sessionRepository.loggedUserAuthorizationToken.first()
            val call = syncPayloadService.postSignaturesBulk(
                token, evaluationId = evaluationId, true, bulkMediasPayload
            )
            val response = call.execute()
            when {
                response.isSuccessful -> {
                    val signaturePayloadResponse = response.body()
                    // A successful response with no body is treated as a failure instead of
                    // letting the flow complete empty.
                    if (signaturePayloadResponse != null) {
                        emit(signaturePayloadResponse)
                    } else {
                        throw AppError.SyncPayloadError(Throwable("Fail to send signature Payload"))
                    }
                }
                else -> throw AppError.SyncPayloadError(
                    Throwable("Fail to send signature Payload: HTTP ${response.code()}")
                )
            }
        }.catch { ex ->
            logErrorService.logError(
                "NetWork Error",
                ex.localizedMessage,
                "/api/v1/evaluations/{evaluationId}/bulk-medias"
            )
            // A SyncPayloadError thrown inside the flow is wrapped again, so its original cause
            // sits two levels deep.
            throw AppError.SyncPayloadError(ex)
        }
    }
}
