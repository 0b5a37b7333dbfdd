/*
 * Downloads a remote file into local storage over an authenticated, instrumented URL connection
 * and returns its absolute path, or null on failure. downloadFile does a single attempt on the IO
 * dispatcher and turns every exception into null. downloadFileWithRetry calls it repeatedly,
 * waiting a growing delay between attempts.
 */
package app.filedownload

import android.util.Log
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository
import br.com.rz2.checklistfacil.utils.FileUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.URL
import java.net.URLConnection

class DefaultFileDownloader(
    private val connectTimeoutMs: Int = 30_000,
    private val readTimeoutMs: Int = 60_000,
    private val bufferSize: Int = 1024 * 1024,
    private val retryDelayMs: Long = 1000
) {

    suspend fun downloadFile(fileUrl: String): String? = withContext(Dispatchers.IO) {
        // Both http and https URLs pass this check; anything else returns null without opening a
        // connection or touching a file, and under downloadFileWithRetry it still uses up every
        // attempt.
        if (!fileUrl.startsWith("http")) return@withContext null

        return@withContext try {
            val url = URL(fileUrl)
            val file = FileUtils.getLocalFile(fileUrl)

            // The connection is wrapped by both performance-monitoring instrumentations before the
            // timeouts and the token header are set on it.
            val connection = (FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(url.openConnection())
            ) as URLConnection).apply {
                connectTimeout = connectTimeoutMs
                readTimeout = readTimeoutMs
                addRequestProperty("Authorization", RemoteRepository.getDecryptedToken())
            }

            // The use blocks close the output stream, then the input stream, even when reading or
            // writing throws.
            connection.getInputStream().buffered(bufferSize).use { input ->
                file.outputStream().buffered(bufferSize).use { output ->
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int
                    // read returns -1 only at end of stream, so a zero-length body still creates
                    // the file and returns its path.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                }
            }

            file.absolutePath
        } catch (e: Exception) {
            Log.e("DefaultFileDownloader", "Erro ao baixar arquivo: $fileUrl", e)
            null
        }
    }

    suspend fun downloadFileWithRetry(
        fileUrl: String,
        maxRetries: Int
    ): String? {
        // A null result from downloadFile counts as a failed attempt and is retried; maxRetries
        // of zero or less returns null with no attempt.
        repeat(maxRetries) { attempt ->
            try {
                return downloadFile(fileUrl) ?: error("Download sem resultado: $fileUrl")
            } catch (e: Exception) {
                // With retryDelayMs 1000 and maxRetries 3, the waits are 1000 ms and then 2000 ms,
                // and the third failure is logged instead of waited on.
                if (attempt < maxRetries - 1) {
                    // The wait grows linearly with the attempt number
                    delay(retryDelayMs * (attempt + 1))
                } else {
                    Log.e(
                        "DefaultFileDownloader",
                        "Falha definitiva no download após $maxRetries tentativas: $fileUrl",
                        e
                    )
                }
            }
        }
        return null
    }

    companion object
}
