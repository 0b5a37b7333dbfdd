package fenvovio

import br.com.rz2.checklistfacil.entity.ActionFile
import kotlinx.coroutines.flow.Flow

/**
 * Save returns the new row id directly, while the count is observed as a flow.
 */
interface FenvoVioDatasource {
    fun save(actionFile: ActionFile): Long
    fun getFenvoVioCount(actionId: Long): Flow<Int>
}
