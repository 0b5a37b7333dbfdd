/*
 * Implements the validity update by passing the response id and flag straight to the item response
 * repository, adding no checks of its own.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase

import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository

class UpdateValidItemUseCaseImpl(
    private val itemResponseRepository: ItemResponseRepository,
) : UpdateValidItemUseCase {
    override fun invoke(itemResponseId: Long, isValid: Boolean) {
        itemResponseRepository.updateValidItem(itemResponseId, isValid)
    }
}
