/*
 * Implements ItemResponseRepository by forwarding each call unchanged to an
 * ItemResponseDataSource: responses for a checklist response are read as a Flow, and per-item
 * validity flags are written through the same source.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.repository

import kotlinx.coroutines.flow.Flow

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.ItemResponseDataSource
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import br.com.rz2.checklistfacil.kotlin.validation.domain.repository.local.ItemResponseRepository

class ItemResponseRepositoryImpl(
    private val dataSource: ItemResponseDataSource
): ItemResponseRepository {

    override fun getResponsesToValidate(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity>> {
        return dataSource.getItemResponse(checklistResponseId)
    }

    override fun updateValidItem(
        itemResponseId: Long,
        isValid: Boolean
    ) {
        // The data source call returns Unit, so returning it only ends the method and hands no
        // result back to callers.
        return dataSource.updateValidItem(itemResponseId, isValid)
    }
}
