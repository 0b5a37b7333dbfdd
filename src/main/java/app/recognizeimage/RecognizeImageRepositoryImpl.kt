/*
 * Adapts the image recognition remote source to AnswerSource: fetchAnswers passes the item id and
 * picture names through and narrows the earlier answers to the one type the source takes.
 */
package app.recognizeimage

import app.checklist.answers.AnswerSource
import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer
import java.io.IOException

/**
 * Answers for an item's pictures come from the image recognition service, with the item's earlier
 * answers.
 */
class RecognizeImageRepositoryImpl(
    private val remoteDataSource: RecognizeImageRemoteDataSource
) : AnswerSource {

    @Throws(
        DependentItemException::class,
        ApiErrorException::class,
        UploadErrorException::class,
        SyncErrorException::class,
        StorageErrorException::class,
        IOException::class
    )
    /**
     * Any element of previousAnswers that is not a PreviousAnswer is dropped, so the source gets
     * an empty list when none match.
     */
    override suspend fun fetchAnswers(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<Any>
    ): Any = remoteDataSource.recognizeImage(itemId, filenames, previousAnswers.filterIsInstance<PreviousAnswer>())
}
