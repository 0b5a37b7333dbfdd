/*
 * Streams a file as an OkHttp request body and reports the cumulative bytes written, against the
 * file length, after each chunk.
 */
package app.upload

import app.dump.errors.DumpException
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: (progress: Long, total: Long) -> Unit,
) : RequestBody() {
    /**
     * Any exception while reading the length surfaces as DumpOpenException, including from
     * writeTo, which calls this method.
     */
    override fun contentLength(): Long = try {
        file.length()
    } catch (e: Exception) {
        throw DumpException.DumpOpenException(e)
    }

    override fun contentType(): MediaType? = contentType.toMediaTypeOrNull()
    override fun writeTo(sink: BufferedSink) {
        val fileLength = contentLength()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded: Long = 0

        file.inputStream().use { inputStream ->
            var read: Int
            // For example, a 20000-byte file read in full 8192-byte chunks reports 8192, 16384 and
            // then 20000, each against a total of 20000.
            while (inputStream.read(buffer).also { read = it } != -1) {
                uploaded += read
                sink.write(buffer, 0, read)
                callback(uploaded, fileLength)
            }
        }
    }
}
