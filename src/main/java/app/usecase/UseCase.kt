package app.usecase

import core.result.AppError
import core.result.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

//Define nossa função de fluxo genérica
abstract class UseCase<in I : UseCase.Request2,out O: UseCase.Response2>(
    val configuration: Configuration2
) {
    interface Request2
    interface Response2
    class Configuration2(val dispatcher: CoroutineDispatcher)

    protected abstract fun process(request: Request2?): Flow<O>

    /**
     * The request is passed to process as nullable Request2, so implementations must cast it back
     * and handle null.
     */
    fun execute(request: @UnsafeVariance I): Flow<Outcome<O>> =
         process(request)
             .map<O, Outcome<O>> {  output->  // Mapeando para emitir um DataOutcome
                 Outcome.Success(output) }
             .flowOn(configuration.dispatcher)
             .catch { cause -> // Caso haja erro, executaremos emit chamando ErrorOutcome
                 emit(Outcome.ErrorOutcome(AppError.fromThrowable(cause))) }

}
