/*
 * Exposes stored regions as domain Region objects by mapping each list that RegionDao's flow
 * emits, entity by entity, into Region values.
 */
package br.com.rz2.checklistfacil.data_local.source.regions

import br.com.rz2.checklistfacil.data_local.db.regions.RegionDao
import br.com.rz2.checklistfacil.data_local.db.regions.RegionEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.regions.Region

class LocalRegionDataSourceImpl(
    private val regionDao: RegionDao
) : LocalRegionDataSource {

    /**
     * Each DAO emission is converted as a whole list, so the returned flow emits once per DAO
     * emission.
     */
    override fun getAll(): Flow<List<Region>> =
        regionDao.getAll().map { convert(it) }

    /**
     * A null entity name becomes an empty string, e.g. an entity with id 5 and a null name maps to
     * a Region with id 5 and name "".
     */
    fun convert(model: RegionEntity): Region =
        Region(
            id = model.id,
            name = model.name.orEmpty()
        )

    fun convert(list: List<RegionEntity>): List<Region> =
        list.map { convert(it) }

}
