/*
 * Reduces a delete-action use case response to its success flag for the presentation layer.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.usecase.DeleteActionUseCase

class DeleteActionConverter : p6.Converter<DeleteActionUseCase.Response, Boolean>() {
    override fun convertSuccess(input: DeleteActionUseCase.Response): Boolean {
        return input.success
    }
}
