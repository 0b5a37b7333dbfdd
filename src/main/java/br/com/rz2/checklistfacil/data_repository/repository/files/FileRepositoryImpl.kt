/*
 * Exposes local file work for checklists: copying a video into an inner directory, looking up
 * files by name or across directories, compressing a picture and rewriting a file from a bitmap.
 * Every method forwards its arguments unchanged to the local file source. The flow methods return
 * that source's flows as they are, while updateFileSync returns its result directly.
 */
package br.com.rz2.checklistfacil.data_repository.repository.files

import android.graphics.Bitmap
import android.util.Size
import br.com.rz2.checklistfacil.data_repository.data_source.local.files.LocalFileDataSource
import app.storage.FileRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import app.cache.recovery.LookForFileResponse

class FileRepositoryImpl(
    private val localFileDataSource: LocalFileDataSource
): FileRepository {

    override fun copyVideToInnerDirectory(
        absolutePath: String,
        checklistResponseId: Long
    ): Flow<String> {
        return localFileDataSource.copyVideoToInnerDirectory(absolutePath, checklistResponseId)
    }

    override fun get(filename: String): Flow<File?> =
        localFileDataSource.get(filename)

    override fun saveCompressedPicture(
        isNewCompress: Boolean,
        file: File,
        size: Size
    ): Flow<Bitmap?> {
        return localFileDataSource.saveCompressedPicture(isNewCompress, file, size)
    }

    /**
     * Unlike the other methods, this returns the File or null at once rather than through a flow.
     */
    override fun updateFileSync(
        bitmap: Bitmap,
        localFileName: String,
        rotation: Float
    ): File? {
        return localFileDataSource.updateFileSync(bitmap, localFileName, rotation)
    }

    override fun lookForFileInDirectories(
        recoveryObjectId: Long,
        fileName: String
    ): Flow<LookForFileResponse> =
        localFileDataSource.lookForFileInDirectories(recoveryObjectId, fileName)
}
