package app.recognizeimage

import app.checklist.answers.AnswerSource
import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import java.io.IOException

/**
 * Answers for an item's pictures come from the image recognition service; earlier answers are sent
 * as text.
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
    override suspend fun fetchAnswers(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<Any>
    ): Any = remoteDataSource.recognizeImage(itemId, filenames, previousAnswers.map { it.toString() })
}
