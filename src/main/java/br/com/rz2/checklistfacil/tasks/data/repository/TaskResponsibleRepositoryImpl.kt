/*
 * Supplies the list of users a task can be assigned to. It feeds remote, saveToLocal and local
 * lambdas to syncAndCache, with the sync decision taken from ConnectivityChecker when
 * getResponsibleUsers is called. Users fetched from the remote source are stored locally behind a
 * fixed "unassigned" entry. The returned flow runs on Dispatchers.IO through flowOn.
 */
package br.com.rz2.checklistfacil.tasks.data.repository

import android.util.Log
import br.com.rz2.checklistfacil.tasks.R
import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskResponsibleLocalDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskResponsibleEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.TaskResponsibleRemoteDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.remote.model.TaskResponsible
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import location3.ConnectivityChecker
import location3.ResourceProvider
import location3.syncAndCache

class TaskResponsibleRepositoryImpl(
    private val remoteDataSource: TaskResponsibleRemoteDataSource,
    private val localDataSource: TaskResponsibleLocalDataSource,
    private val resourceProvider: ResourceProvider,
) : TaskResponsibleRepository {

    /**
     * shouldSync is read once, when this function is called, not each time the returned flow is
     * collected.
     */
    override suspend fun getResponsibleUsers(): Flow<List<TaskResponsibleEntity>> =
        syncAndCache(
            shouldSync = ConnectivityChecker.isConnected(),
            remote = {
                remoteDataSource.getResponsibleUsers()
                    .catch { error ->
                        Log.e(TaskResponsibleRepositoryImpl::class.java.name, error.message, error)
                    }
                    .first()
            },
            saveToLocal = { list ->
                localDataSource.insert(
                    buildList {
                        // Placeholder entry for tasks without a responsible user
                        add(
                            TaskResponsibleEntity(
                                id = 0L,
                                name = resourceProvider.getString(R.string.unassigned),
                                email = resourceProvider.getString(R.string.unassigned)
                            )
                        )
                        // Remote users follow the placeholder in the order the remote source
                        // returned them, so the placeholder is always first in the inserted list.
                        addAll(list.map { mapToEntity(it) })
                    }
                )
            },
            local = {
                localDataSource.getResponsibleUsers()
            }
        ).flowOn(Dispatchers.IO)

    /**
     * Copies only name and email. Every mapped entry gets id 0, the same as the placeholder, so
     * any distinct ids depend on how the local data source inserts them.
     */
    private fun mapToEntity(responsibleUser: TaskResponsible): TaskResponsibleEntity {
        return TaskResponsibleEntity(
            id = 0L,
            name = responsibleUser.name,
            email = responsibleUser.email
        )
    }
}
