package br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity

interface ItemResponseRepository {
    /**
     * Each entry of the returned list may be null, so callers must handle it.
     */
    fun getResponsesToValidate(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity?>>
    fun updateValidItem(itemResponseId: Long, isValid: Boolean)
}
