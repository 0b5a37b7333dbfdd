/*
 * Turns a successful files-count result of the use case into the bare count; only the success
 * branch is overridden here.
 */
package br.com.rz2.checklistfacil.features.actions.presentation.converters

import br.com.rz2.checklistfacil.features.actions.domain.usecase.GetActionFilesCountUseCase
import ui.result.ResultConverter

class GetActionFilesCountConverter : ResultConverter<GetActionFilesCountUseCase.Response, Int>() {

    override fun convertSuccess(input: GetActionFilesCountUseCase.Response): Int {
        return input.count
    }
}
