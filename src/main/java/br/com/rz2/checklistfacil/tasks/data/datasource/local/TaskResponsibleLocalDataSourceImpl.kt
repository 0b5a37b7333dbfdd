/*
 * Passes both calls straight to TaskResponsibleDao with no mapping.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskResponsibleDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import kotlinx.coroutines.flow.Flow

class TaskResponsibleLocalDataSourceImpl(
    private val dao: TaskResponsibleDao,
) : TaskResponsibleLocalDataSource {

    /**
     * The DAO query returns only rows with deleted = 0, and the Flow emits again when the table
     * changes.
     */
    override fun getResponsibleUsers(): Flow<List<TaskResponsibleEntity>> {
        return dao.listResponsible()
    }

    /**
     * Rows whose key already exists are replaced rather than duplicated.
     */
    override fun insert(responsibleUsers: List<TaskResponsibleEntity>) {
        dao.insert(responsibleUsers)
    }

}
