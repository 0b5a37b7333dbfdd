/*
 * Loads every dependency row for one checklist, where a row links an item's answer option to a
 * category. The join through the category table keeps only categories that belong to that
 * checklist, and each row is copied into a DTO.
 */
package br.com.rz2.checklistfacil.kotlin.dependencies.data.repository

import android.content.Context
import br.com.rz2.checklistfacil.entity.DependencyItemCategory
import br.com.rz2.checklistfacil.kotlin.dependencies.data.dto.DependencyItemCategoryDTO
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao

class DependencyItemResponseRepositoryImpl(context: Context) : LocalRepository(context) {
    private val dao: Dao<DependencyItemCategory, Int> =
        database.getDao(DependencyItemCategory::class.java)

    fun getByChecklistId(checklistId: Int): List<DependencyItemCategoryDTO> {

        val query =
            "SELECT dic.* FROM dependencyitemcategory dic JOIN category c on c.id = dic.categoryId WHERE c.checklistId = $checklistId"

        // The raw row mapper builds entities from the selected dic.* columns. An empty result
        // gives an empty list.
        return dao.queryRaw(query, dao.rawRowMapper).results.map {
            DependencyItemCategoryDTO(
                id = it.id,
                itemId = it.itemId,
                categoryId = it.categoryId,
                option = it.option
            )
        }
    }

}
