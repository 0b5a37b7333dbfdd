/*
 * Contract for reading one checklist response's item validation rows as a stream and for marking a
 * single item response valid or invalid.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import kotlinx.coroutines.flow.Flow

interface ItemResponseDataSource {

    fun getItemResponse(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity>>
    fun updateValidItem(itemResponseId: Long, isValid: Boolean)
}
