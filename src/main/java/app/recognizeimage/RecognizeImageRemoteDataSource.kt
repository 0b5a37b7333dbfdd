/*
 * Declares how to ask a remote service to recognize the images attached to one checklist item,
 * given the item id, the uploaded file names and the answers given before.
 */
package app.recognizeimage

import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer
import java.io.IOException

interface RecognizeImageRemoteDataSource {
    /**
     * Callers must handle all of these; the implementation in this package raises every type here
     * except IOException from specific HTTP error codes.
     */
    @Throws(
        DependentItemException::class,
        ApiErrorException::class,
        UploadErrorException::class,
        SyncErrorException::class,
        StorageErrorException::class,
        IOException::class
    )
    suspend fun recognizeImage(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<PreviousAnswer>
    ): Any
}
