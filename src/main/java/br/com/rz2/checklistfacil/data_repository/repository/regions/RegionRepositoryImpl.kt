/*
 * Serves the regions list by passing through the Flow from LocalRegionDataSource, so timing,
 * updates and threading are whatever that source provides.
 */
package br.com.rz2.checklistfacil.data_repository.repository.regions

import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource
import kotlinx.coroutines.flow.Flow
import regions.RegionRepository
import app.regions.Region

class RegionRepositoryImpl(private val localRegionDataSource: LocalRegionDataSource) : RegionRepository {

    fun getAll(): Flow<List<Region>> {
        return localRegionDataSource.getAll()
    }
}
