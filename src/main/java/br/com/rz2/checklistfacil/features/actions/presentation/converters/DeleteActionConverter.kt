/*
 * Maps a successful delete-action use-case response to the UI's Boolean by taking only its success
 * flag.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.usecase.DeleteActionUseCase
import ui.result.ResultConverter

class DeleteActionConverter : ResultConverter<DeleteActionUseCase.Response, Boolean>() {

    override fun convertSuccess(input: DeleteActionUseCase.Response): Boolean = input.success
}
