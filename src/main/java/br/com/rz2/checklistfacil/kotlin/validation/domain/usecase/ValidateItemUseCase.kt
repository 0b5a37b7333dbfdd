/*
 * Contract that, given a checklist response id, supplies a flow of item responses to validate,
 * whose list entries may be null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.usecase

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import kotlinx.coroutines.flow.Flow

interface ValidateItemUseCase {
    suspend operator fun invoke(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity?>>
}
