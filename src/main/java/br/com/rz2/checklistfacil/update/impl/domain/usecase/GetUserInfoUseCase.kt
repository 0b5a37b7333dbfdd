package br.com.rz2.checklistfacil.update.impl.domain.usecase

import Y7.Output
import Y7.UseCase
import bk.Flow
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository
import kotlinx.coroutines.flow.map

/**
 * Emits one Response for each Session the login repository's flow produces. Errors and completion
 * pass through from that flow.
 */
class GetUserInfoUseCase(
    configuration: UseCase.Configuration,
    private val loginRepository: LoginRepository,
) : UseCase<GetUserInfoUseCase.Response>(configuration) {
    override fun process(): Flow<Response> = loginRepository
        .getUserInfo()
        .map { Response(it) }

    /**
     * Wraps the Session so it can be returned as a use case output value.
     */
    data class Response(val session: Session) : Output.Value
}
