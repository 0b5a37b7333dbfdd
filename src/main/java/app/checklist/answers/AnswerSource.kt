package app.checklist.answers

import app.checklist.errors.AnswerFileException
import app.checklist.errors.AnswerItemException
import app.checklist.errors.AnswerRequestException
import app.checklist.errors.AnswerResponseException
import app.checklist.errors.AnswerStateException
import java.io.IOException

/**
 * Loads answers for one checklist item, given its files and any earlier answers.
 */
interface AnswerSource {
    /**
     * Callers must handle each listed failure, since the declared exceptions are visible to Java
     * callers.
     */
    @Throws(
        AnswerRequestException::class,
        AnswerResponseException::class,
        AnswerFileException::class,
        AnswerItemException::class,
        AnswerStateException::class,
        IOException::class
    )
    suspend fun fetchAnswers(
        itemId: Int,
        filenames: List<String>,
        previousAnswers: List<Any>
    ): Any
}
