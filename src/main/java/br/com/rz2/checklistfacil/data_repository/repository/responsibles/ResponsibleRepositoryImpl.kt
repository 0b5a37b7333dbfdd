/*
 * Exposes responsible records by forwarding every call unchanged to LocalResponsibleDataSource,
 * with no caching or mapping added. The Flow methods hand back the source's stream as it is, while
 * the Sync variants return a list directly on the caller's thread.
 */
package br.com.rz2.checklistfacil.data_repository.repository.responsibles

import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource
import kotlinx.coroutines.flow.Flow
import app.users.ResponsibleRepository
import app.responsible.Responsible2

class ResponsibleRepositoryImpl(private val localResponsibleDataSource: LocalResponsibleDataSource) : ResponsibleRepository {
    override fun getAll(): Flow<List<Responsible2>> {
        return localResponsibleDataSource.getAll()
    }

    override fun getAllButUsersSync(): List<Responsible2> {
        return localResponsibleDataSource.getAllButUsersSync()
    }

    fun getAllSync(): List<Responsible2> {
        return localResponsibleDataSource.getAllSync()
    }

    override fun getOnlyUsersResponsibles(): Flow<List<Responsible2>> {
        return localResponsibleDataSource.getOnlyUsersResponsibles()
    }
}
