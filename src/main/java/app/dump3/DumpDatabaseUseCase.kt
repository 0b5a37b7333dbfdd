/*
 * Builds a dump from the directory holding a named app database, uploads it, and deletes the local
 * dump once the upload reports success. createDumpAndUpload runs createDumpFile and then
 * uploadDumpFile, and turns any thrown exception into a failed Result. Work runs on ioDispatcher,
 * which also backs the class's own coroutine scope.
 */
package app.dump3

import android.content.Context
import app.dump.DatabaseDumper
import app.upload.UploadRepository
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class DumpDatabaseUseCase(
    private val context: Context,
    private val fileRepository: DatabaseDumper,
    private val uploadRepository: UploadRepository,
    private val ioDispatcher: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    private val scope = CoroutineScope(ioDispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Creates a database dump and uploads it to a remote server.
     */
    suspend fun createDumpAndUpload(
        databaseName: String,
        onProgress: (bytesWritten: Long, totalBytes: Long) -> Unit
    ): Result<Boolean> = withContext(ioDispatcher) {
        try {
            // getOrThrow rethrows a dump failure so the catch below returns it and the upload is
            // skipped.
            val dumpFile = createDumpFile(databaseName).getOrThrow()
            uploadDumpFile(dumpFile, onProgress)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Creates a database dump file.
     */
    internal suspend fun createDumpFile(databaseName: String): Result<File> = withContext(ioDispatcher) {
        try {
            val databasePath = context.getDatabasePath(databaseName) ?: return@withContext Result.failure(NullPointerException("Database file not found"))
            // The dumper receives the whole directory containing the database, not the single
            // database file.
            val databaseDir = databasePath.parentFile ?: return@withContext Result.failure(NullPointerException("Database directory not found"))
            // The dump is written under the app's internal files directory.
            val dumpDir = context.filesDir.absolutePath
            val dumpFile = fileRepository.createDump(databaseDir, dumpDir)
            Result.success(dumpFile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Uploads a dump file to a remote server.
     */
    internal suspend fun uploadDumpFile(
        dumpFile: File,
        onProgress: ((bytesWritten: Long, totalBytes: Long) -> Unit)?
    ): Result<Boolean> {
        val uploadFlow = uploadRepository.uploadDump(
            dumpFile = dumpFile,
            onProgress = onProgress ?: { _, _ -> }
        )

        // Only the first emitted value is awaited, and first() throws if the flow completes
        // without emitting.
        val success = uploadFlow.first()
        // On failure the dump file is left on disk.
        if (success) {
            withContext(ioDispatcher) {
                fileRepository.deleteFile(dumpFile) // Clean up the file if successful
            }
        }
        return if (success) {
            Result.success(true)
        } else {
            Result.failure(Exception("Upload failed"))
        }
    }
}
