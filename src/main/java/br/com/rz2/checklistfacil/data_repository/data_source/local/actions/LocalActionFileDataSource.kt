/*
 * Declares local storage for action files: a save that returns a Long, and a per-action file count
 * as a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.actions

import br.com.rz2.checklistfacil.entity.ActionFile
import kotlinx.coroutines.flow.Flow

interface LocalActionFileDataSource {
    fun save(actionFile: ActionFile): Long

    fun getActionFilesCount(actionId: Long): Flow<Int>
}
