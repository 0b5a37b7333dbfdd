package ui.result

import core.result.Outcome

/**
 * Turns a use case outcome into what a screen shows: the converted data, or the error's message.
 */
abstract class ResultConverter<I : Any, O> {
    abstract fun convertSuccess(input: I): O

    fun convert(outcome: Outcome<I>): UiResult<O> = when (outcome) {
        is Outcome.Success -> UiResult.Success(convertSuccess(outcome.data))
        is Outcome.ErrorOutcome -> UiResult.UiResultError(outcome.exception.message ?: "")
    }
}
