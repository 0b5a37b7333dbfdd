/*
 * Base for operations with no input. invoke runs the subclass's execute on the given dispatcher
 * and wraps its value in Result.Success; any Exception thrown becomes Result.Failure instead of
 * propagating.
 */
package app.usecase

import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class NoRequestHandleUseCase<out O>(
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    protected abstract suspend fun execute(): O

    suspend operator fun invoke() =
        // Executa a operação no dispatcher informado
        withContext(dispatcher){
            try {
                Result.Success(execute())
            }catch (exceptio: Exception){
                Result.Failure(exceptio)
            }
        }
}
