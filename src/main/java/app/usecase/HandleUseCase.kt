package app.usecase

import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Failures come back as Result.Failure instead of being thrown, but only for Exception; other
 * Throwables still propagate.
 */
abstract class HandleUseCase<in I : HandleUseCase.Request2,out O>(
    val dispatcher: CoroutineDispatcher =  Dispatchers.Default
){

    interface Request2
    // Sendo de fato o verdadeiro lógica de funcionamento da classe
    protected abstract suspend fun execute( request: I): O

    suspend operator fun invoke(request2: @UnsafeVariance I) =
        // Executa a operação no dispatcher informado
        withContext(dispatcher){
            // Any CancellationException is also caught here and wrapped as a Failure.
            try {
                Result.Success(execute(request2))
            }catch (exceptio: Exception){
                Result.Failure(exceptio)
            }
        }

}
