/*
 * Drives the unit list screen. Each event from the screen goes through emitEvent, which updates
 * the query, filter or location fields and starts a new load. Results are published on uiStateFlow
 * as Loading, Empty or Success states, and a failed load is sent once as UnitsAction.Initial on
 * effectsFlow. Without a location, the list is pages from loadPage. With one, it is loadNear's
 * sorted units followed by pages from loadOthers, and loadNextPage keeps appending from the source
 * that matches the current location. Every first-page load cancels loadJob, and paging is skipped
 * while loadJob is active, so one load owns the list at a time.
 */
package units.list.viewmodel

import access.schedule.AccessBlockChecker
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationUseCase
import app.units.RibbonType
import app.units.UnitListItem
import app.units.UnitListUiModel
import app.units.UnitsAction
import app.units.UnitsEvent
import app.units.extractSuccess
import app.units.usecase.GetPagedUnitsUseCase
import app.units.usecase.GetUnitsWithDistanceComplementUseCase
import app.units.usecase.GetUnitsWithDistanceUseCase
import app.util2.UnitListUiState
import br.com.rz2.checklistfacil.activity.UnitFilterActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ui.result.UiResult
import unitconverters.LocationWithAddressConverter
import unitconverters.PagedUnitsConverter
import unitconverters.UnitsWithDistanceComplementConverter
import unitconverters.UnitsWithDistanceConverter
import unitlist.UnitListNavigator
import java.util.Locale

/**
 * The unit list: pages of the stored units by name, or, once the user's last location is used,
 * the units around it by distance followed by pages of the others.
 */
class UnitListViewModel(
    private val getPagedUnitsUseCase: GetPagedUnitsUseCase,
    private val pagedUnitsConverter: PagedUnitsConverter,
    private val accessBlockChecker: AccessBlockChecker,
    private val getUnitsWithDistanceUseCase: GetUnitsWithDistanceUseCase,
    private val unitsWithDistanceConverter: UnitsWithDistanceConverter,
    private val unitListNavigator: UnitListNavigator,
    private val getLocationWithAddressUseCase: LocationUseCase,
    private val locationWithAddressConverter: LocationWithAddressConverter,
    private val getUnitsWithDistanceComplementUseCase: GetUnitsWithDistanceComplementUseCase,
    private val unitsWithDistanceComplementConverter: UnitsWithDistanceComplementConverter,
) : ViewModel() {

    /**
     * Only the initial value and searchWithLastLocation set Loading, so Refresh, Retry and filter
     * changes keep the current list on screen until the new one replaces it.
     */
    private val _uiStateFlow = MutableStateFlow<UnitListUiState<UnitListUiModel>>(UnitListUiState.Loading)
    /**
     * A Channel built with no capacity is a rendezvous channel, so the send in orFail suspends the
     * load until the screen collects the effect.
     */
    private val _effectsFlow = Channel<UnitsAction>()

    private var query = ""
    private var withoutQrCodeOnly = false
    private var isSienge = false
    private var siengeType = -1

    // Id 0 means the filter is not applied; the positions go back to the filter screen.
    private var regionId = 0
    private var unitTypeId = 0
    private var countryId = 0
    private var stateId = 0
    private var cityId = 0
    /**
     * These stay null until a filter result carrying EXTRA_REGION_POSITION arrives, and
     * ResetFilters sets them back to null; getUnitFilterIntent passes them as they are.
     */
    private var regionPosition: Int? = null
    private var unitTypePosition: Int? = null
    private var countryPosition: Int? = null
    private var statePosition: Int? = null
    private var cityPosition: Int? = null

    /**
     * This is the offset of the last page appended to the list. It is 0 after a first page and
     * grows by PAGE_SIZE only when a next page has arrived; after two next pages it is 40.
     */
    private var offset = 0
    /**
     * Only searchWithLastLocation sets this, and only ClearLocation or a failed lookup clears it.
     * While it is set, every load, including Refresh and filter changes, uses the near-plus-others
     * mode.
     */
    private var location: Location? = null
    private var loadJob: Job? = null

    val uiStateFlow: StateFlow<UnitListUiState<UnitListUiModel>>
        get() = _uiStateFlow.asStateFlow()

    /**
     * receiveAsFlow hands each effect to one collector only, and an effect is not replayed to a
     * later one.
     */
    val effectsFlow: Flow<UnitsAction>
        get() = _effectsFlow.receiveAsFlow()

    /**
     * Every branch except Dismiss first stores its input and then loads. The stored query and
     * filters stay in effect for all later loads, including next pages.
     */
    fun emitEvent(event: UnitsEvent) {
        when (event) {
            is UnitsEvent.GetPagedUnits -> {
                isSienge = event.isSienge
                siengeType = event.siengeType
                loadFirstPage()
            }
            is UnitsEvent.SearchPagedUnits -> {
                query = event.query
                loadFirstPage()
            }
            is UnitsEvent.SearchPagedUnitsWithDistance -> {
                query = event.query
                searchWithLastLocation()
            }
            UnitsEvent.LoadNextPage -> loadNextPage()
            UnitsEvent.Refresh, UnitsEvent.Retry -> loadFirstPage()
            // updateModel changes nothing unless the state is Success, so Dismiss during Loading
            // or Empty has no effect.
            UnitsEvent.Dismiss -> updateModel { it.copy(showLocationWithAddressDialog = false) }
            is UnitsEvent.HandleExtras -> {
                // The extras are applied before the load starts, so the first page already uses
                // the new filters and mode.
                handleExtras(event.extras)
                loadFirstPage()
            }
            UnitsEvent.ClearSearch -> {
                query = ""
                loadFirstPage()
            }
            UnitsEvent.ClearLocation -> {
                location = null
                loadFirstPage()
            }
            UnitsEvent.ResetFilters -> {
                // Ids go back to 0, which means no filter, and positions go back to null, so the
                // next filter intent carries no positions.
                regionId = 0; unitTypeId = 0; countryId = 0; stateId = 0; cityId = 0
                regionPosition = null; unitTypePosition = null; countryPosition = null
                statePosition = null; cityPosition = null
                loadFirstPage()
            }
        }
    }

    /**
     * Checked at click time: whether the user's access schedule lets the units be opened now.
     */
    fun isUnitsFilterEnabled(): Boolean = accessBlockChecker.hasUserAccess()

    fun getUnitFilterIntent(context: Context): Intent =
        unitListNavigator.getUnitFilterActivityIntent(
            context, regionPosition, unitTypePosition, countryPosition, statePosition, cityPosition
        )

    /**
     * The unit opens with the isSienge and siengeType from the last GetPagedUnits event or extras.
     */
    fun onUnitClick(context: Context, unitId: Int) =
        unitListNavigator.onUnitClick(context, unitId, isSienge, siengeType)

    fun onUnitInfoClick(unitId: Int) = unitListNavigator.onUnitInfoClick(unitId)

    // The screen's own extras and the filter screen's result arrive here; absent keys keep the
    // current values.
    private fun handleExtras(extras: Bundle) {
        withoutQrCodeOnly = extras.getBoolean("extra_without_qrcode_only", withoutQrCodeOnly)
        isSienge = extras.getBoolean("extra_sienge", isSienge)
        siengeType = extras.getInt("extra_sienge_type", siengeType)
        regionId = extras.getInt("extra_region", regionId)
        unitTypeId = extras.getInt("extra_unit_type", unitTypeId)
        countryId = extras.getInt("extra_country", countryId)
        stateId = extras.getInt("extra_state", stateId)
        cityId = extras.getInt("extra_city", cityId)
        // The region position key gates all five positions. If it is present, any of the other
        // four that is missing is read as 0 by Bundle.getInt.
        if (extras.containsKey(UnitFilterActivity.EXTRA_REGION_POSITION)) {
            regionPosition = extras.getInt(UnitFilterActivity.EXTRA_REGION_POSITION)
            unitTypePosition = extras.getInt(UnitFilterActivity.EXTRA_UNIT_TYPE_POSITION)
            countryPosition = extras.getInt(UnitFilterActivity.EXTRA_COUNTRY_POSITION)
            statePosition = extras.getInt(UnitFilterActivity.EXTRA_STATE_POSITION)
            cityPosition = extras.getInt(UnitFilterActivity.EXTRA_CITY_POSITION)
        }
    }

    /**
     * This sets Loading and waits for the first emission of the location use case. A missing or
     * failed lookup falls back to name-ordered pages with the LAST_LOCATION_NOT_FOUND ribbon. A
     * found location gives the near units plus the first page of the others, opens the dialog and
     * stores the found address in the model.
     */
    private fun searchWithLastLocation() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiStateFlow.value = UnitListUiState.Loading
            val result = getLocationWithAddressUseCase.execute()
                .map { locationWithAddressConverter.convert(it) }
                .first()
            val found = (result as? UiResult.Success)?.data
            // This overwrites any earlier location, so a failed lookup also switches later loads
            // back to plain pages.
            location = found?.location
            val current = location
            if (current == null) {
                showUnits(loadPage(0), 0, RibbonType.LAST_LOCATION_NOT_FOUND)
            } else {
                // orFail has already sent the Initial effect. Returning here leaves the state at
                // Loading.
                val near = loadNear(current) ?: return@launch
                val others = loadOthers(current, 0) ?: return@launch
                // endLoading counts only the others, because only they are paged: 5 near and 20
                // others leave paging open, and the next page asks for the others at offset 20.
                showUnits(near + others, 0, RibbonType.USING_LAST_LOCATION, others.size < PAGE_SIZE,
                    showDialog = true, locationWithAddress = found)
            }
        }
    }

    /**
     * No Loading state is set. With a location, showDialog stays false and the address shown is
     * the one already in the current Success model.
     */
    private fun loadFirstPage() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val current = location
            if (current == null) {
                showUnits(loadPage(0), 0, RibbonType.USE_LAST_LOCATION)
            } else {
                val near = loadNear(current) ?: return@launch
                val others = loadOthers(current, 0) ?: return@launch
                showUnits(near + others, 0, RibbonType.USING_LAST_LOCATION, others.size < PAGE_SIZE)
            }
        }
    }

    /**
     * The model is captured before launching, and the page is appended to that snapshot. The
     * isActive check stops a second request for the same offset while a load runs.
     */
    private fun loadNextPage() {
        val model = _uiStateFlow.extractSuccess() ?: return
        if (model.endLoading || loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            // offset is updated only after the page arrives, so a failed page leaves offset as it
            // was, and the next attempt asks for the same offset.
            val next = offset + PAGE_SIZE
            val current = location
            val page = (if (current == null) loadPage(next) else loadOthers(current, next)) ?: return@launch
            offset = next
            // A short page ends paging: pages of 20 and then 7 units end the list at 27 others.
            _uiStateFlow.value = UnitListUiState.Success(
                model.copy(unitList = model.unitList + page, endLoading = page.size < PAGE_SIZE)
            )
        }
    }

    /**
     * The default arguments are evaluated at call time. endLoading comes from the size of units,
     * and locationWithAddress is read from the current Success state before this call replaces it.
     */
    private fun showUnits(
        units: List<UnitListItem>?,
        newOffset: Int,
        ribbonType: RibbonType,
        endLoading: Boolean = (units?.size ?: 0) < PAGE_SIZE,
        showDialog: Boolean = false,
        locationWithAddress: location2.LocationWithAddress? = _uiStateFlow.extractSuccess()?.locationWithAddress,
    ) {
        // A null list means orFail already reported the failure, so the state and offset stay as
        // they were.
        if (units == null) return
        offset = newOffset
        // An empty result shows Empty only when no query is set. An empty search result stays a
        // Success with an empty list and the chosen ribbon.
        _uiStateFlow.value = if (units.isEmpty() && query.isEmpty()) UnitListUiState.Empty
        else UnitListUiState.Success(
            UnitListUiModel(units, ribbonType, endLoading, showDialog, locationWithAddress)
        )
    }

    /**
     * Only the first emission of the use case is used, and a failure becomes null after sending
     * the Initial effect.
     */
    private suspend fun loadPage(pageOffset: Int): List<UnitListItem>? =
        getPagedUnitsUseCase.execute(
            GetPagedUnitsUseCase.Request(
                PAGE_SIZE, query, regionId, unitTypeId, countryId, stateId, cityId,
                withoutQrCodeOnly, isSienge, siengeType, pageOffset
            )
        ).map { pagedUnitsConverter.convert(it) }.first().orFail()

    // The units inside the box around the user, nearest first.
    private suspend fun loadNear(current: Location): List<UnitListItem>? =
        getUnitsWithDistanceUseCase.execute(
            GetUnitsWithDistanceUseCase.Request(
                query, regionId, unitTypeId, countryId, stateId, cityId, withoutQrCodeOnly,
                isSienge, siengeType, current.latitude, current.longitude
            )
        ).map { unitsWithDistanceConverter.convert(it) }.first().orFail()
            ?.map { it.withDistanceFrom(current) }
            ?.sortedBy { it.distanceValue }

    // One page of the units outside that box, by name.
    private suspend fun loadOthers(current: Location, pageOffset: Int): List<UnitListItem>? =
        getUnitsWithDistanceComplementUseCase.execute(
            GetUnitsWithDistanceComplementUseCase.Request(
                PAGE_SIZE, query, regionId, unitTypeId, countryId, stateId, cityId,
                withoutQrCodeOnly, isSienge, siengeType, pageOffset, current.latitude, current.longitude
            )
        ).map { unitsWithDistanceComplementConverter.convert(it) }.first().orFail()
            ?.map { it.withDistanceFrom(current) }

    // A failed load closes the screen through the Initial effect; null tells the caller to stop.
    private suspend fun UiResult<List<UnitListItem>>.orFail(): List<UnitListItem>? {
        // Any result other than Success sends the effect and returns null.
        if (this is UiResult.Success) return data
        _effectsFlow.send(UnitsAction.Initial)
        return null
    }

    /**
     * A unit without latitude or longitude comes back unchanged, with no distance set.
     * distanceBetween writes the distance in meters into result[0].
     */
    private fun UnitListItem.withDistanceFrom(current: Location): UnitListItem {
        val lat = latitude ?: return this
        val lng = longitude ?: return this
        val result = FloatArray(1)
        Location.distanceBetween(current.latitude, current.longitude, lat, lng, result)
        val meters = result[0].toDouble()
        // The check runs on the unrounded value: 850.4 shows as "850 m", 999.6 as "1000 m", and
        // 1234 as "1.2 km" with the locale's decimal separator.
        val text = if (meters < 1000) String.format(Locale.getDefault(), "%.0f m", meters)
        else String.format(Locale.getDefault(), "%.1f km", meters / 1000)
        return copy(distanceValue = meters, distanceString = text)
    }

    /**
     * A change in any state other than Success is dropped.
     */
    private fun updateModel(change: (UnitListUiModel) -> UnitListUiModel) {
        val model = _uiStateFlow.extractSuccess() ?: return
        _uiStateFlow.value = UnitListUiState.Success(change(model))
    }

    companion object {
        /**
         * The same size is used for name pages and for pages of the others, and a page shorter
         * than this ends paging.
         */
        private const val PAGE_SIZE = 20
    }
}
