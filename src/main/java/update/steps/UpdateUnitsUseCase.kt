/*
 * Synchronizes units into local storage, choosing by module flag between an incremental paged API
 * and a full download driven by UpdateUnitBL. The incremental path splits each page into upserts
 * and deletions, persists them, and clears unit checklist links for every item in the page. It
 * then stores the newest server time. The full path turns a callback API into a suspend call: it
 * wraps the continuation in UnitUpdateCallback and keeps the business-logic object in unitsBL. The
 * callback reads unitsBL to decide whether to trigger a background save or to finish, so unitsBL
 * must be assigned before the download starts.
 */
package update.steps

import br.com.rz2.checklistfacil.entity.City
import br.com.rz2.checklistfacil.entity.Country
import br.com.rz2.checklistfacil.entity.State
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.repository.local.UnitChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitFieldLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitRegionLocalRepository
import br.com.rz2.checklistfacil.update.businessLogic.UpdateUnitBL
import br.com.rz2.checklistfacil.update.client.UpdateDataRestClient
import br.com.rz2.checklistfacil.update.utils.UpdateCallback
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import br.com.rz2.checklistfacil.utils.UserPreferences
import data.remote.units.RemoteUnitContent
import data.remote.units.UnitsApi
import data.remote.units.UnitsRepository
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import sessionupdate.UpdateDataException
import update.model.UpdateItem

class UpdateUnitsUseCase : UpdateStep() {
    /**
     * Assigned only in downloadFullApi and read by UnitUpdateCallback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var unitsBL: UpdateUnitBL

    override fun getThemeResId(): Int? = 2132018998

    override suspend fun run() {
        when (isModuleIncremental("units")) {
            true -> downloadIncrementalApi()
            false -> downloadFullApi()
        }
    }

    private suspend fun downloadIncrementalApi() =
        coroutineScope {
            val repository = UnitsRepository(createApi())
            val localRepository = UnitLocalRepository()
            val currentLastSyncTimestamp = UserPreferences.getIncrementalUnitsLastSync()

            // On a first incremental sync, the units table and its checklist, region and field
            // tables are all emptied, so stale links cannot survive the rebuild.
            if (currentLastSyncTimestamp == null) {
                localRepository.truncateTable()
                UnitChecklistLocalRepository().truncateTable()
                UnitRegionLocalRepository().truncateTable()
                UnitFieldLocalRepository().truncateTable()
            }

            val newestSyncServerTimestamp = parallelDownload(currentLastSyncTimestamp) { lastSyncServerTimestamp ->
                val response = repository.loadUnits(currentLastSyncTimestamp, lastSyncServerTimestamp)
                val unitsToDelete = mutableListOf<UpdateItem<RemoteUnitContent>>()
                val unitsToUpdateOrInsert = mutableListOf<UpdateItem<RemoteUnitContent>>()

                response.data.forEach {
                    if (it.deleted) unitsToDelete.add(it) else unitsToUpdateOrInsert.add(it)
                }

                val listUnitsTemp =
                    unitsToUpdateOrInsert.mapNotNull {
                        // Null content is skipped, so such an item is not upserted, though its id
                        // still reaches clearUnitChecklists below.
                        val p = it.content as RemoteUnitContent?
                        p?.let { r -> mapUnit(it.itemId, r) }
                    }

                val localUnitIdArray = unitsToDelete.map { it.itemId }

                localRepository.persistUnits(listUnitsTemp)
                localRepository.deleteUnits(localUnitIdArray)
                // Receives the ids of every item in the page, whether deleted or updated, after
                // persisting and deleting.
                localRepository.clearUnitChecklists(response.data.map { it.itemId })
                response.hasMore to response.serverTime
            }

            if (!newestSyncServerTimestamp.isNullOrEmpty()) {
                UserPreferences.setIncrementalUnitsLastSync(newestSyncServerTimestamp)
            }
        }

    private suspend fun downloadFullApi() =
        suspendCancellableCoroutine<kotlin.Unit> { continuation ->
            unitsBL =
                UpdateUnitBL(SessionManager.getDataPagination(), createCallback(continuation)).apply {
                    // The scheduler is set before initUnitsFromCloud, so the download's results
                    // are observed on the IO scheduler.
                    observeOn = Schedulers.io()
                }
            // Started only after unitsBL is assigned, because the callback dereferences unitsBL
            // when it fires.
            unitsBL.initUnitsFromCloud()
        }

    private fun createCallback(continuation: CancellableContinuation<kotlin.Unit>): UpdateCallback = UnitUpdateCallback(continuation)

    private fun mapUnit(
        itemId: Int,
        remote: RemoteUnitContent,
    ): Unit =
        Unit().apply {
            id = itemId
            name = remote.name
            address = remote.address
            email = remote.email
            // Country, state and city become entities carrying only the converted id; a null
            // remote id leaves the field null.
            country = remote.countryId?.let { Country().apply { id = it.toInt() } }
            state = remote.stateId?.let { State().apply { id = it.toInt() } }
            city = remote.cityId?.let { City().apply { id = it.toInt() } }
            latitude = remote.latitude
            longitude = remote.longitude
            zipCode = remote.zipCode
            number = remote.number
            adjunct = remote.adjunct
            qrCode = remote.qrCode
            qrCodeRequired = remote.qrCodeRequired
            siengeEnterprise = remote.siengeEnterprise
            siengePurchaseOrders = remote.siengePurchaseOrders
            // A missing type id is stored as 0.
            typeId = remote.typeId ?: 0
            checklists = remote.checklistsIds
            unitRegion = remote.regionsIds
            unitFieldsJson = remote.additionalFields
        }

    protected fun createApi(): UnitsApi = UpdateDataRestClient(TenantUrlResolver.getUpdateUrl()).retrofit.create(UnitsApi::class.java)

    private inner class UnitUpdateCallback(
        private val continuation: CancellableContinuation<kotlin.Unit>,
    ) : UpdateCallback {
        // A failed download resumes with StepFailure naming this step. On success, the legacy flow
        // starts a background save and defers completion to onSaveDatabase, while the new flow
        // finishes immediately.
        override fun onDownloadComplete(status: Boolean) {
            if (!status) {
                continuation.resumeWithException(UpdateDataException.StepFailure(getStepName()))
                return
            }
            if (!unitsBL.shouldUseNewUpdate()) {
                unitsBL.backgroundSaveData()
            } else {
                finishWithStatus(status, continuation)
            }
        }

        // Only the legacy flow finishes here, so in each flow the continuation is resumed by just
        // one of the two callbacks; a second resume would throw IllegalStateException.
        override fun onSaveDatabase(status: Boolean) {
            if (!unitsBL.shouldUseNewUpdate()) {
                finishWithStatus(status, continuation)
            }
        }

        // Progress text is ignored by this step.
        override fun onProgress(progress: String) = kotlin.Unit
    }
}
