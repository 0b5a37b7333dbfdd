/*
 * Base for operations with no input that return a Flow. execute wraps each item from createFlow in
 * Outcome.Success, runs the upstream on the configured dispatcher, and turns a failure into one
 * final ErrorOutcome.
 */
package app.usecase

import core.result.AppError
import core.result.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class NoRequestUseCase<out O : UseCase.Response>(
    open val configuration: Configuration
) {

    protected abstract fun createFlow(): Flow<O>

    /**
     * Because catch comes after flowOn, the error item is emitted in the collector's context, and
     * then the flow completes.
     */
    fun execute(): Flow<Outcome<O>> {
        return createFlow()
            // Caso seja bem sucedido mapeia resultado para emitir em um DataOutcome
            .map<O, Outcome<O>> { output -> Outcome.Success(output) }
            .flowOn(configuration.dispatcher)
            .catch { cause -> emit(Outcome.ErrorOutcome(AppError.fromThrowable(cause))) }
    }

    class Configuration(val dispatcher: CoroutineDispatcher)
}
