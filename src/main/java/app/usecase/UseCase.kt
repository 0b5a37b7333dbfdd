/*
 * Generic base for request-driven operations returning a Flow. A subclass implements process, and
 * execute maps each emitted item to Outcome.Success, moves upstream work onto the configured
 * dispatcher, and converts a thrown failure into a single Outcome.ErrorOutcome.
 */
package app.usecase

import core.result.AppError
import core.result.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

//Define nossa função de fluxo genérica
abstract class UseCase<in I : UseCase.Request,out O: UseCase.Response>(
    val configuration: Configuration
) {
    /**
     * Request and Response are empty marker interfaces used only to bound the type parameters.
     */
    interface Request
    interface Response
    class Configuration(val dispatcher: CoroutineDispatcher)

    /**
     * Implementations return raw items; wrapping and error conversion are left to execute.
     */
    protected abstract fun process(request: I): Flow<O>

    fun execute(request: @UnsafeVariance I): Flow<Outcome<O>> =
         process(request)
             .map<O, Outcome<O>> {  output->  // Mapeando para emitir um DataOutcome
                 Outcome.Success(output) }
             .flowOn(configuration.dispatcher)
             .catch { cause -> // Caso haja erro, executaremos emit chamando ErrorOutcome
                 emit(Outcome.ErrorOutcome(AppError.fromThrowable(cause))) }

}
