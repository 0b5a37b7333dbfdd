/*
 * Contract for a suspending call that returns a flow of TaskResponsible lists;
 * TaskResponsibleRemoteDataSourceImpl implements it.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote

import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.TaskResponsible
import kotlinx.coroutines.flow.Flow

interface TaskResponsibleRemoteDataSource {
    suspend fun getResponsibleUsers(): Flow<List<TaskResponsible>>
}
