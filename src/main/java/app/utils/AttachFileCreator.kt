/*
 * Contract for creating an attachment from a path and returning an Int, for building a file name
 * from a response id, and for resolving a Uri to a path.
 */
package app.utils

import android.net.Uri
import app.errors.EmptyFileException
import app.errors.FileTooLargeException
import java.sql.SQLException

interface AttachFileCreator {
    /**
     * Java callers must handle these three exceptions.
     */
    @Throws(EmptyFileException::class, FileTooLargeException::class, SQLException::class)
    fun createAttachFile(
        path: String,
        itemId: Int,
        checklistResponseId: Int,
        isFromAI: Boolean
    ): Int

    fun generateFileName(checklistResponseId: Int): String
    fun getPath(uri: Uri): String
}
