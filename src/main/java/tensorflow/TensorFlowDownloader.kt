package tensorflow

import android.util.Log
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.FileUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.util.zip.GZIPInputStream

/**
 * Downloads the TensorFlow model of an item into the tensor folder as graph<id>.lite. The server
 * sends the tar archive gzipped twice: the first layer is removed while saving graph<id>.lite.tar,
 * the second while reading the tar.
 */
class TensorFlowDownloader {

    /**
     * Returns the extracted model, or null when the download failed. The returned file may still
     * be missing when the archive held no entry, so callers check exists().
     */
    fun download(tensorflowId: String): File? {
        return try {
            val folder = FileUtils.createOrOpen(FileUtils.FOLDER_TENSORFLOW)
            val tarFile = File(folder, "/graph$tensorflowId.lite.tar")
            val connection = FirebasePerfUrlConnection.instrument(
                URLConnectionInstrumentation.openConnection(
                    URL(String.format(Constant.URL_GET_TENSOR_MODEL, tensorflowId)).openConnection()
                )
            ) as URLConnection
            connection.addRequestProperty("Authorization", RemoteRepository.getDecryptedToken())
            GZIPInputStream(connection.getInputStream()).use { input ->
                tarFile.outputStream().use { output -> input.copyTo(output) }
            }
            val model = File(folder, "/graph$tensorflowId.lite")
            extract(tarFile, model)
            tarFile.delete()
            model
        } catch (e: Exception) {
            Log.e("TensorFlowDownloader", "Erro ao baixar modelo $tensorflowId", e)
            null
        }
    }

    /**
     * Writes everything after the first file header of the gzipped tar into the model file.
     */
    private fun extract(compressed: File, model: File) {
        GZIPInputStream(compressed.inputStream()).use { input ->
            while (true) {
                val header = ByteArray(TAR_HEADER_SIZE)
                if (readHeader(input, header) < TAR_HEADER_SIZE) return
                if (String(header, 0, 100).trim().isEmpty()) return
                // Byte 156 holds the entry type; '5' marks a directory.
                if (header[156] != '5'.code.toByte()) {
                    model.outputStream().use { output -> input.copyTo(output) }
                    return
                }
            }
        }
    }

    private fun readHeader(input: InputStream, header: ByteArray): Int {
        var read = 0
        while (read < header.size) {
            val count = input.read(header, read, header.size - read)
            if (count == -1) break
            read += count
        }
        return read
    }

    private companion object {
        const val TAR_HEADER_SIZE = 512
    }
}
