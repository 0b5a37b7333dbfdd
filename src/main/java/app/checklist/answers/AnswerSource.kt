/*
 * Declares one suspending operation that returns answers for an item, given filenames and earlier
 * answers.
 */
package app.checklist.answers

import app.errors.UploadErrorException
import app.errors.SyncErrorException
import app.errors.DependentItemException
import app.errors.ApiErrorException
import app.errors.StorageErrorException
import java.io.IOException

interface AnswerSource {
    @Throws(
        DependentItemException::class,
        ApiErrorException::class,
        UploadErrorException::class,
        SyncErrorException::class,
        StorageErrorException::class,
        IOException::class
    )
    suspend fun fetchAnswers(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<Any>
    ): Any
}
