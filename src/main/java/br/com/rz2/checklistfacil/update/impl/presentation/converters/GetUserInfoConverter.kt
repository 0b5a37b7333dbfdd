/*
 * Maps a successful GetUserInfoUseCase.Response to the Session it already carries, with no copying
 * or checks of its own.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.converters

import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.usecase.GetUserInfoUseCase
import ui.result.ResultConverter

class GetUserInfoConverter : ResultConverter<GetUserInfoUseCase.Response, Session>() {
    override fun convertSuccess(input: GetUserInfoUseCase.Response): Session {
        // Delegates to convert so the ResultConverter path and direct callers share one mapping.
        return convert(input)
    }

    /**
     * Public so callers can map a response without going through ResultConverter.
     */
    fun convert(input: GetUserInfoUseCase.Response): Session {
        return input.session
    }
}
