/*
 * Base for use cases whose execute builds a flow; invoke runs that flow's upstream work on the IO
 * dispatcher.
 */
package location3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<Input, Output> {
    protected abstract suspend fun execute(input: Input): Flow<Output>

    suspend operator fun invoke(input: Input): Flow<Output> =
        execute(input)
            .flowOn(Dispatchers.IO)  // Executando nas threads corretas
}
