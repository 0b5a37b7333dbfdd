/*
 * Contract for locally stored task responsibles: an observable list read and a bulk insert.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import kotlinx.coroutines.flow.Flow

interface TaskResponsibleLocalDataSource {

    fun getResponsibleUsers(): Flow<List<TaskResponsibleEntity>>

    fun insert(responsibleUsers: List<TaskResponsibleEntity>)

}
