/*
 * Uploads a dump file through a fixed sequence: check the file, fetch an upload URL, stream the
 * file with progress callbacks, then record the URL for this installation's ID. Each step raises
 * its own DumpException, and the outer catch rewraps failures from inside the flow as
 * DumpUploadException.
 */
package app.upload

import app.dump.errors.DumpException
import com.google.firebase.installations.FirebaseInstallations
import dump.datasource.UploadDumpDataSource
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class UploadRepository(
    private val uploadDataSource: UploadDumpDataSource,
) {
    private suspend fun getFirebaseId(): String {
        return try {
            FirebaseInstallations.getInstance().id.await()
        } catch (exception: Exception) {
            throw DumpException.FirebaseIdException(exception)
        }
    }

    private suspend fun requestUploadUrl(): String {
        val response = uploadDataSource.getDumpDatabaseUrl().first()
        // Only the first emission is used, and a null response or a blank URL throws
        // S3UploadUrlException.
        return response?.url.takeIf { !it.isNullOrBlank() }
            ?: throw DumpException.S3UploadUrlException()
    }

    private fun validateDumpFile(dumpFile: File) {
        if (!dumpFile.exists() || dumpFile.length() == 0L) {
            throw DumpException.InvalidDumpException()
        }
    }

    fun uploadDump(
        dumpFile: File,
        onProgress: (progress: Long, total: Long) -> Unit,
    ) = flow {
        // This check runs before any network call, so a missing or empty file fails without
        // requesting a URL.
        validateDumpFile(dumpFile)
        val uploadUrl = requestUploadUrl()
        val requestBody = ProgressRequestBody(
            file = dumpFile,
            contentType = "application/octet-stream",
            callback = onProgress,
        )
        val wasUploaded = uploadDataSource.uploadDump(uploadUrl, requestBody)
            .catch { exception -> throw DumpException.DumpUploadException(exception) }
            .first()
        // When the data source reports false, no backup URL is recorded and false is emitted.
        if (wasUploaded) {
            val deviceId = getFirebaseId()
            // The stored backup URL drops the query part of the upload URL
            val url = uploadUrl.substringBefore("?")
            val isSuccess = uploadDataSource.setDatabaseBackupUrl(
                platform = "a",
                deviceId = deviceId,
                origin = "3",
                url = url,
            ).first()
            if (!isSuccess) throw DumpException.BackupUrlException()
        }
        // This emits exactly one value, and true means the backup URL was also stored.
        emit(wasUploaded)
    }.catch { exception ->
        throw DumpException.DumpUploadException(exception)
    }

    companion object
}
