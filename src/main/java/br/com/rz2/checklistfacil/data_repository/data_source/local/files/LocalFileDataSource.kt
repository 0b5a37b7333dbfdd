package br.com.rz2.checklistfacil.data_repository.data_source.local.files

import android.graphics.Bitmap
import android.util.Size
import kotlinx.coroutines.flow.Flow
import app.cache.recovery.LookForFileResponse
import java.io.File

interface LocalFileDataSource {

    /**
     * Emits null when compression yields no bitmap; isNewCompress selects between two compression
     * paths.
     */
    fun saveCompressedPicture(isNewCompress: Boolean, file: File, size: Size): Flow<Bitmap?>

    /**
     * Runs synchronously and returns the written file, unlike the stream-returning calls in this
     * interface.
     */
    fun updateFileSync(bitmap: Bitmap, localFileName: String, rotation: Float): File

    fun get(fileName: String): Flow<File?>

    /**
     * Searches several directories for a file tied to a recovery object; fails with FileNotFound
     * when the file is not found.
     */
    fun lookForFileInDirectories(recoveryObjectId: Long, fileName: String): Flow<LookForFileResponse>

    /**
     * Emits the copied file's path.
     */
    fun copyVideoToInnerDirectory(absolutePath: String, checklistResponseId: Long): Flow<String>
}
