/*
 * Maps a successful save-action use-case response to the Long id it carries and discards the rest
 * of the response.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.usecase.SaveActionUseCase
import ui.result.ResultConverter

class SaveActionConverter : ResultConverter<SaveActionUseCase.Response, Long>() {

    override fun convertSuccess(input: SaveActionUseCase.Response): Long {
        return input.id
    }
}
