/*
 * Exposes all locally held regions as a Flow that emits whole lists.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.regions

import kotlinx.coroutines.flow.Flow
import app.regions.Region

interface LocalRegionDataSource {
    fun getAll(): Flow<List<Region>>
}
