/*
 * Maps the session's system colour flow into use-case responses, one for each colour string it
 * emits.
 */
package usecase.systemcolor

import app.session.SessionSettings
import app.usecase.NoRequestUseCase
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class GetUserSystemColorUseCase(
    configuration: NoRequestUseCase.Configuration,
    private val sessionRepository: SessionSettings
) : NoRequestUseCase<GetUserSystemColorUseCase.Response>(configuration) {

    override fun createFlow(): Flow<Response> {
        // transform wraps each colour in a Response, so every update from the session flow passes
        // straight through.
        return sessionRepository.systemColor.transform {
            emit(Response(systemColor = it))
        }
    }


    data class Response(
        val systemColor: String
    ) : UseCase.Response
}
