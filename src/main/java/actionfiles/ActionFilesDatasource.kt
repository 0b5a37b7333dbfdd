/*
 * Contract for storing action files and observing how many files an action has.
 */
package actionfiles

import br.com.rz2.checklistfacil.entity.ActionFile
import kotlinx.coroutines.flow.Flow

interface ActionFilesDatasource {
    fun save(actionFile: ActionFile): Long
    fun getActionFilesCount(actionId: Long): Flow<Int>
}
