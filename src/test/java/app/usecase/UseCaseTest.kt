/*
 * Drives UseCase subclasses on the Unconfined dispatcher and collects every Outcome. Emitting
 * emits one value and then throws its failure, so each test sees a success followed by the error
 * outcome the failure becomes. A HandleUseCase test checks that the suspend variant returns
 * Result.Failure carrying the thrown exception. A SyncChecklistUseCase test checks that a listener
 * which throws yields exactly one error outcome.
 */
package app.usecase

import app.checklist.item.ChecklistResponse
import app.sync.ChecklistSyncListener
import app.usecase.sync.SyncChecklistUseCase
import core.result.AppError
import core.result.Outcome
import core.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/**
 * Every use case hands its result to the screens as an Outcome; a failure must not escape.
 * (Robolectric: a failing coroutine consults the Android exception pre-handler, which needs the
 * Android runtime.)
 */
@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    private class Value(val text: String) : UseCase.Response
    private object NoInput : UseCase.Request

    /**
     * With a null failure the flow would complete after "first"; every test here passes a failure,
     * so the flow ends by throwing.
     */
    private class Emitting(private val failure: Throwable?) :
        UseCase<NoInput, Value>(UseCase.Configuration(Dispatchers.Unconfined)) {
        override fun process(request: NoInput): Flow<Value> = flow {
            emit(Value("first"))
            failure?.let { throw it }
        }
    }

    @Test
    fun aFailureEndsTheFlowAsAnErrorOutcomeWrappingTheCause() = runBlocking {
        val cause = IOException("offline")
        // toList collects until completion, so the failure has to arrive as an element of the list
        // rather than as an exception thrown out of collection.
        val outcomes = Emitting(cause).execute(NoInput).toList()

        assertEquals("first", ((outcomes[0] as Outcome.Success).data).text)
        val error = (outcomes[1] as Outcome.ErrorOutcome).exception
        // A plain IOException is not passed through as it is: it is wrapped in ThrowableError with
        // the original as its cause.
        assertTrue(error is AppError.ThrowableError)
        assertEquals("offline", error.cause?.message)
    }

    @Test
    fun anAppErrorReachesTheScreenUnwrapped() = runBlocking {
        val notFound = AppError.NotFound(NoSuchElementException())
        val outcomes = Emitting(notFound).execute(NoInput).toList()

        // Coroutines may hand over a copy of the exception; what matters is that it is not wrapped.
        assertTrue((outcomes.last() as Outcome.ErrorOutcome).exception is AppError.NotFound)
    }

    @Test
    fun aHandleUseCaseReturnsItsExceptionAsAFailure() = runBlocking {
        val useCase = object : HandleUseCase<NoRequest, Int>(Dispatchers.Unconfined) {
            // The exception leaves execute directly; the call below must still return normally
            // with a Failure.
            override suspend fun execute(request: NoRequest): Int = throw IllegalStateException("no session")
        }

        val result = useCase(NoRequest)

        assertEquals("no session", (result as Result.Failure).exception.message)
    }

    @Test
    fun aChecklistSyncThatFailsEndsAsAnErrorOutcome() = runBlocking {
        val failing = object : ChecklistSyncListener {
            // Throws on the first call, so the use case has nothing to emit before the error.
            override fun syncChecklistResponse(checklistResponse: ChecklistResponse) = throw IOException("offline")
        }
        val outcomes = SyncChecklistUseCase(UseCase.Configuration(Dispatchers.Unconfined), failing)
            .execute(SyncChecklistUseCase.Request(ChecklistResponse())).toList()

        // single() also proves that no success outcome comes before the error.
        assertEquals("offline", ((outcomes.single() as Outcome.ErrorOutcome).exception as AppError.ThrowableError).cause?.message)
    }

    private object NoRequest : HandleUseCase.Request2
}
