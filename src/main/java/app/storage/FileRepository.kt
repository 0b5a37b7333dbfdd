package app.storage

import android.graphics.Bitmap
import java.io.File
import reactive.Flow2

interface FileRepository {
    /**
     * Synchronous, unlike the video copy, which reports through a Flow2.
     */
    fun updateFileSync(bitmap: Bitmap, localFileName: String, rotation: Float): File?
    fun copyVideToInnerDirectory(absolutePath: String, checklistResponseId: Long): Flow2<Unit>
}
