package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetFenvoVioCountUseCase
import ui.result.ResultConverter

/**
 * Exposes only the file count from the use case response.
 */
class GetFenvoVioCountConverter : ResultConverter<GetFenvoVioCountUseCase.Response, Int>() {

    override fun convertSuccess(input: GetFenvoVioCountUseCase.Response): Int {
        return input.count
    }
}
