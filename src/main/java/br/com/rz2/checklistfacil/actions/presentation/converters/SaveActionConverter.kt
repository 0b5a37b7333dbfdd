/*
 * Reduces a save-action use case response to the id of the saved action.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.usecase.SaveActionUseCase

class SaveActionConverter : p6.Converter<SaveActionUseCase.Response, Long>() {
    override fun convertSuccess(input: SaveActionUseCase.Response): Long {
        return input.id
    }
}
