/*
 * Mirrors server-side unit types into the local table, but only when the "units" module is marked
 * incremental; otherwise the step does nothing. Each page returned by the paged API is split into
 * deleted items and items to insert or update. The upserts are persisted and the deletions removed
 * locally. The page's hasMore flag and server time are handed back to parallelDownload, which
 * drives further page loads. After the loop, the newest server time is stored as the starting
 * point for the next run.
 */
package update.steps

import br.com.rz2.checklistfacil.entity.UnitType
import br.com.rz2.checklistfacil.repository.local.UnitTypeLocalRepository
import br.com.rz2.checklistfacil.update.client.UpdateDataRestClient
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import br.com.rz2.checklistfacil.utils.UserPreferences
import app.paging.PagedApiSource
import data.remote.units.UnitsApi
import kotlinx.coroutines.coroutineScope
import update.model.UpdateItem

class UpdateUnitTypesUseCase : UpdateStep() {
    override fun getThemeResId(): Int? = 2132018998

    override suspend fun run() {
        // Only the incremental path exists here; a non-incremental module leaves the local unit
        // types exactly as they are.
        when (isModuleIncremental("units")) {
            true -> downloadIncrementalApi()
            false -> {}
        }
    }

    private suspend fun downloadIncrementalApi() =
        coroutineScope {
            val repository = PagedApiSource(createApi())
            val localRepository = UnitTypeLocalRepository()
            val currentLastSyncTimestamp = UserPreferences.getIncrementalUnitTypesLastSync()

            // A missing timestamp means no incremental sync has ever finished, so the table is
            // emptied and the download rebuilds it from scratch.
            if (currentLastSyncTimestamp == null) {
                localRepository.truncateTable()
            }

            val newestSyncServerTimestamp = parallelDownload(currentLastSyncTimestamp) { lastSyncServerTimestamp ->
                val response = repository.loadPage(currentLastSyncTimestamp, lastSyncServerTimestamp)
                val unitTypesToDelete = mutableListOf<UpdateItem<UnitType>>()
                val unitTypesToUpdateOrInsert = mutableListOf<UpdateItem<UnitType>>()

                response.data.forEach {
                    if (it.deleted) unitTypesToDelete.add(it) else unitTypesToUpdateOrInsert.add(it)
                }

                val listUnitTypesTemp =
                    unitTypesToUpdateOrInsert.mapNotNull {
                        // Items whose content is null are dropped by mapNotNull, so they are
                        // neither inserted nor deleted.
                        val p = it.content as UnitType?
                        p?.let { r -> buildUnitType(it.itemId, r) }
                    }

                val localUnitTypeIdArray = unitTypesToDelete.map { it.itemId }

                localRepository.persistUnitTypes(listUnitTypesTemp)
                localRepository.deleteUnitTypes(localUnitTypeIdArray)
                response.hasMore to response.serverTime
            }

            // A null or empty server time keeps the previous timestamp, so the next run starts
            // again from the old point.
            if (!newestSyncServerTimestamp.isNullOrEmpty()) {
                UserPreferences.setIncrementalUnitTypesLastSync(newestSyncServerTimestamp)
            }
        }

    /**
     * Only the id and name are copied, and the id comes from the update item's itemId rather than
     * from the remote content.
     */
    private fun buildUnitType(
        itemId: Int,
        remote: UnitType,
    ): UnitType = UnitType().apply {
        id = itemId
        name = remote.name
    }

    protected fun createApi(): UnitsApi = UpdateDataRestClient(TenantUrlResolver.getUpdateUrl()).retrofit.create(UnitsApi::class.java)
}
