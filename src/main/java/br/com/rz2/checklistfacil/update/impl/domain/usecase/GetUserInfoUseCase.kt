/*
 * Turns the login repository's session stream into use-case responses, dropping null emissions so
 * that subscribers receive only a present session.
 */
package br.com.rz2.checklistfacil.update.impl.domain.usecase

import app.usecase.NoRequestUseCase
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.repository.LoginRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetUserInfoUseCase(
    configuration: NoRequestUseCase.Configuration,
    private val loginRepository: LoginRepository,
) : NoRequestUseCase<GetUserInfoUseCase.Response>(configuration) {
    /**
     * A null session produces no emission rather than an error or an empty response, and each
     * non-null value becomes exactly one Response.
     */
    override fun createFlow(): Flow<Response> = loginRepository
        .getUserInfo()
        .filterNotNull()
        .map { Response(it) }

    data class Response(val session: Session) : UseCase.Response
}
