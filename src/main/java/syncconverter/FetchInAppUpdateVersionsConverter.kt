/*
 * Only the success case is mapped; it returns the InAppUpdateVersions the response carries,
 * unchanged, as the converted result.
 */
package syncconverter

import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import ui.result.ResultConverter
import update.usecase.FetchInAppUpdateVersionsUseCase

/**
 * The versions the company requires.
 */
class FetchInAppUpdateVersionsConverter : ResultConverter<FetchInAppUpdateVersionsUseCase.Response, InAppUpdateVersions>() {

    override fun convertSuccess(input: FetchInAppUpdateVersionsUseCase.Response): InAppUpdateVersions = input.inAppUpdateVersions
}
