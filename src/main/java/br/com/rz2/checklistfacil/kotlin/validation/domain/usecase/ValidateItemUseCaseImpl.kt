/*
 * Implements that contract by returning the repository's flow for the given checklist response id
 * without transforming it.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository
import kotlinx.coroutines.flow.Flow

class ValidateItemUseCaseImpl(
    private val itemResponseRepository: ItemResponseRepository,
) : ValidateItemUseCase {
    /**
     * Declared suspend to match the interface, though it only returns the flow, and collecting it
     * is left to the caller.
     */
    override suspend fun invoke(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity?>> {
        return itemResponseRepository.getResponsesToValidate(checklistResponseId)
    }
}
