/*
 * Exposes local action-file storage through ActionFilesDatasource, passing each call unchanged to
 * LocalActionFileDataSource: a per-action count stream, and a save that returns the data source's
 * Long result.
 */
package br.com.rz2.checklistfacil.data_repository.repository.actions

import br.com.rz2.checklistfacil.entity.ActionFile
import actionfiles.ActionFilesDatasource
import br.com.rz2.checklistfacil.data_repository.data_source.local.actions.LocalActionFileDataSource
import kotlinx.coroutines.flow.Flow

class ActionFileRepositoryImpl(private val localActionFileDataSource: LocalActionFileDataSource) : ActionFilesDatasource {
    override fun getActionFilesCount(actionId: Long): Flow<Int> {
        return localActionFileDataSource.getActionFilesCount(actionId)
    }

    override fun save(actionFile: ActionFile): Long {
        return localActionFileDataSource.save(actionFile)
    }
}
