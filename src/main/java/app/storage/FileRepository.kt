/*
 * Declares file operations for media: rewriting a bitmap into a file, copying a video into an
 * inner directory, loading a file by name, compressing a picture and searching directories for a
 * recovery object's file, most of them reporting through a Flow.
 */
package app.storage

import android.graphics.Bitmap
import android.util.Size
import app.cache.recovery.LookForFileResponse
import java.io.File
import kotlinx.coroutines.flow.Flow

interface FileRepository {
    /**
     * Synchronous, unlike the video copy, which reports through a Flow.
     */
    fun updateFileSync(bitmap: Bitmap, localFileName: String, rotation: Float): File?
    fun copyVideToInnerDirectory(absolutePath: String, checklistResponseId: Long): Flow<String>
    fun get(filename: String): Flow<File?>
    fun saveCompressedPicture(isNewCompress: Boolean, file: File, size: Size): Flow<Bitmap?>
    fun lookForFileInDirectories(recoveryObjectId: Long, fileName: String): Flow<LookForFileResponse>
}
