/*
 * Sends an item's image filenames and any earlier answers to the answer source and returns its
 * result as a RecognizeImageResponse. Null filenames and null answers are removed first, and a
 * missing answer list is sent as empty.
 */
package app.itemresponse

import app.checklist.answers.AnswerSource
import app.usecase.HandleUseCase
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.PreviousAnswer
import br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models.RecognizeImageResponse

class RecognizeImageUseCase(
    private val recognizeImageRepository: AnswerSource
) : HandleUseCase<RecognizeImageUseCase.RecognizeImageRequest, RecognizeImageResponse?>() {

    override suspend fun execute(request: RecognizeImageRequest): RecognizeImageResponse? {
        // A null result passes the cast as null, but a non-null result of another type throws
        // ClassCastException.
        return recognizeImageRepository.fetchAnswers(
            request.itemId,
            request.filenames.filterNotNull(),
            request.previousAnswers.orEmpty().filterNotNull()
        ) as RecognizeImageResponse?
    }

    data class RecognizeImageRequest(
        val itemId: Int,
        val filenames: List<String?>,
        val previousAnswers: List<PreviousAnswer?>?
    ) : HandleUseCase.Request2 {
        override fun toString() =
            "Request(itemId=$itemId, filenames=$filenames, previousAnswers=$previousAnswers)"
    }
}
