package br.com.rz2.checklistfacil.data_repository.data_source.local.regions

import flow.Flow2
import region.Region2

interface LocalRegionDataSource {
    fun getAll(): Flow2<List<Region2>>
}
