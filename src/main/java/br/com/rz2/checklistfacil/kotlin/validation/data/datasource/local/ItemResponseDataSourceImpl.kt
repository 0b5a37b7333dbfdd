/*
 * Local ItemResponseDataSource backed by ItemResponseDao, which passes each call straight to the
 * DAO with no mapping, caching or threading of its own.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local

import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.dao.ItemResponseDao
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import kotlinx.coroutines.flow.Flow

class ItemResponseDataSourceImpl(private val itemResponseDao: ItemResponseDao) :
    ItemResponseDataSource {
    /**
     * The DAO returns a Flow of MutableList, which fits the declared Flow of List because Flow is
     * covariant; each emission comes unchanged from the DAO query.
     */
    override fun getItemResponse(checklistResponseId: Int): Flow<List<ItemResponseValidationEntity>> {
        return itemResponseDao.getItemResponseByChecklistResponseId(checklistResponseId)
    }

    override fun updateValidItem(itemResponseId: Long, isValid: Boolean) {
        itemResponseDao.updateValidItem(itemResponseId, isValid)
    }

}
