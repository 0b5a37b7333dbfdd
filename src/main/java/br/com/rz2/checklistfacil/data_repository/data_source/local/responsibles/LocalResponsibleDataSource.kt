/*
 * Reads locally held Responsible2 records; the Sync methods return a list directly, while the
 * others return a Flow of lists.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles

import kotlinx.coroutines.flow.Flow
import app.responsible.Responsible2

interface LocalResponsibleDataSource {
    fun getAllSync(): List<Responsible2>
    fun getAllButUsersSync(): List<Responsible2>
    fun getAll(): Flow<List<Responsible2>>
    fun getOnlyUsersResponsibles(): Flow<List<Responsible2>>
}
