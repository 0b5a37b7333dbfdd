/*
 * Requests self-signed S3 links and uploads local files to them, each through a flow that emits
 * one value and does no work until collected. getS3SelfSignedLinks picks the V3 or V2 endpoint
 * depending on whether any extension has a path, then emits the returned list. uploadToS3 derives
 * a MIME type from the file name, wraps the file in a request body that streams it in chunks, and
 * emits whether the upload response succeeded.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote

import android.webkit.MimeTypeMap
import br.com.rz2.checklistfacil.kotlin.syncFiles.data.datasource.remote.api.SyncFilesS3Api
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

class SyncFileRemoteDataSourceImpl(private val api: SyncFilesS3Api) : SyncFileRemoteDataSource {

    private fun getMimeType(fileName: String): String? {
        // The text after the last dot is used only when the URL-based lookup returns null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
            ?: fileName.substringAfterLast('.', "").lowercase()
        val mime = MimeTypeMap.getSingleton()

        return mime.getMimeTypeFromExtension(extension.lowercase())
    }

    override suspend fun getS3SelfSignedLinks(bulkExtensions: BulkExtensions): Flow<List<SyncFileSelfSignedResponse>> = flow {
        // The V3 endpoint is used as soon as any extension carries a path
        val hasPathInfo = bulkExtensions.extensions?.any { it.path?.isNotEmpty() == true } ?: false

        val response = if (hasPathInfo) {
            api.getFilesUrlToS3V3(bulkExtensions)
        } else {
            api.getFilesUrlToS3V2(bulkExtensions)
        }

        // A failed response and a missing body both emit an empty list, so collectors cannot tell
        // them apart from a call that returned no links.
        val result = if (response.isSuccessful) {
            response.body() ?: listOf()
        } else {
            listOf()
        }

        emit(result)
    }

    override suspend fun uploadToS3(url: String, path: String): Flow<Boolean> = flow {
        val file = File(path)
        val name = file.name
        var mimeType = getMimeType(name)
        mimeType = mimeType ?: "application/octet-stream"
        // If the type string cannot be parsed, the body is sent with no content type.
        val fileRequestBody = ChunkedFileRequestBody(file, mimeType.toMediaTypeOrNull())
        val response = api.uploadFileSelfSigned(url, fileRequestBody)
        emit(response.isSuccessful)
    }

    private class ChunkedFileRequestBody(
        private val file: File,
        private val contentType: MediaType?,
        private val chunkSize: Int = 64 * 1024
    ) : RequestBody() {

        /**
         * Reports the file's size up front, so the length is known before any bytes are streamed.
         */
        override fun contentLength(): Long = file.length()

        override fun contentType(): MediaType? = contentType

        // Streams the file into the sink in chunks, flushing after each one
        override fun writeTo(sink: BufferedSink) {
            file.source().use { source ->
                val buffer = sink.buffer

                // Each read moves up to 64 KiB into the sink's buffer, and read returns -1 at end
                // of file; a 150 KiB file takes reads of 64, 64 and 22 KiB, and so three flushes.
                while (source.read(buffer, chunkSize.toLong()) != -1L) {
                    sink.flush()
                }
            }
        }
    }
}
