package br.com.rz2.checklistfacil.actions.presentation.converters

import br.com.rz2.checklistfacil.actions.domain.usecase.GetFenvoVioCountUseCase

/**
 * Unwraps the files-count result into the bare count.
 */
class GetFenvoVioCountConverter : p6.Converter<GetFenvoVioCountUseCase.Response, Int>() {
    override fun convertSuccess(input: GetFenvoVioCountUseCase.Response): Int {
        return input.count
    }
}
