/*
 * Turns a successful files-count response into its count as a plain Int; this converter overrides
 * only the success case.
 */
package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.usecase.GetActionFilesCountUseCase

class GetActionFilesCountConverter : p6.Converter<GetActionFilesCountUseCase.Response, Int>() {
    override fun convertSuccess(input: GetActionFilesCountUseCase.Response): Int {
        return input.count
    }
}
