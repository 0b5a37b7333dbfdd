/*
 * Reads every region from a local table through an ORMLite DAO and delivers them as a Flow that
 * emits one list of app-side Region2 values.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.data_local.db.regions.RegionEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.regions.LocalRegionDataSource
import br.com.rz2.checklistfacil.entity.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.j256.ormlite.dao.Dao
import app.regions.Region as Region2

class LocalRegionDataSourceImpl(
    private val dao: Dao<Region, Int>
) : LocalRegionDataSource {

    /**
     * The id passes through its text form into a Long, and a null name becomes an empty string.
     */
    fun convert(model: RegionEntity): Region2 =
        Region2(model.id.toString().toLong(), model.name ?: "")

    fun convert(list: List<RegionEntity>): List<Region2> = list.map { convert(it) }

    override fun getAll(): Flow<List<Region2>> = flow {
        // closeLastIterator is called only after emit returns, so the collector runs before it.
        val result = dao.queryBuilder().query()
        // Each id is turned into a Long through its text form, and the name is passed on as
        // stored.
        emit(result.map { Region2(it.id.toString().toLong(), it.name) })
        dao.closeLastIterator()
    }
}
