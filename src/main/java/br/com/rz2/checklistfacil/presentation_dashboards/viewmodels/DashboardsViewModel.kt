/*
 * Exposes dashboard data to the UI as StateFlows of UiResult, and each one is filled by a
 * coroutine launched in viewModelScope. Every loader first sets its flow to UiResult.Loading and
 * then runs a use case that returns a flow. It maps each emission through a ResultConverter inner
 * class and stores the result as the flow's new value. Most converters return one field of the
 * response, while the three list converters map through the ItemDash helpers. The filter setters
 * run a use case and collect it only for its effect, so they publish nothing.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.checklist.Checklist
import app.dashboard.ChartBar
import app.dashboard.ChartCombo
import app.dashboard.ChartDonut
import app.dashboard.ChartGauge
import app.dashboard.ChartNumber
import app.dashboard.Dashboard
import app.dashboard.DashboardFilter
import app.regions.Region
import app.responsible.Responsible2
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import dashboards.usecase.GetChartBarByIdUseCase
import dashboards.usecase.GetChartComboByIdUseCase
import dashboards.usecase.GetChartDonutByIdUseCase
import dashboards.usecase.GetChartGaugeByIdUseCase
import dashboards.usecase.GetChartNumberByIdUseCase
import dashboards.usecase.GetChecklistsListUseCase
import dashboards.usecase.GetDashboardFiltersUseCase
import dashboards.usecase.GetFirstDashboardUseCase
import dashboards.usecase.GetRegionsListUseCase
import dashboards.usecase.GetResponsiblesListUseCase
import dashboards.usecase.SetDashboardEndDateFilterUseCase
import dashboards.usecase.SetDashboardFilterPeriodPositionUseCase
import dashboards.usecase.SetDashboardItemDashChecklistsFromDatabaseUseCase
import dashboards.usecase.SetDashboardItemDashChecklistsUseCase
import dashboards.usecase.SetDashboardItemDashRegionsFromDatabaseUseCase
import dashboards.usecase.SetDashboardItemDashRegionsUseCase
import dashboards.usecase.SetDashboardItemDashResponsiblesFromDatabaseUseCase
import dashboards.usecase.SetDashboardItemDashResponsiblesUseCase
import dashboards.usecase.SetDashboardStartDateFilterUseCase
import dashboards.usecase.UpdateDashboardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.result.ResultConverter
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

/**
 * One flow backs each chart kind, each filter menu, the first dashboard and the system color.
 * Every flow starts as b.d, moves to UiResult.Loading when its loader is called, and then holds converted
 * results.
 */
class DashboardsViewModel(
    private val updateDashboardUseCase: UpdateDashboardUseCase,
    private val getSystemColorUseCase: GetUserSystemColorUseCase,
    private val getDashboardFiltersUseCase: GetDashboardFiltersUseCase,
    private val setDashboardStartDateFilterUseCase: SetDashboardStartDateFilterUseCase,
    private val setDashboardEndDateFilterUseCase: SetDashboardEndDateFilterUseCase,
    private val setDashboardFilterPeriodPositionUseCase: SetDashboardFilterPeriodPositionUseCase,
    private val setDashboardItemDashRegionsFromDatabaseUseCase: SetDashboardItemDashRegionsFromDatabaseUseCase,
    private val setDashboardItemDashChecklistsFromDatabaseUseCase: SetDashboardItemDashChecklistsFromDatabaseUseCase,
    private val setDashboardItemDashResponsiblesFromDatabaseUseCase: SetDashboardItemDashResponsiblesFromDatabaseUseCase,
    private val setDashboardItemDashRegionsUseCase: SetDashboardItemDashRegionsUseCase,
    private val setDashboardItemDashChecklistsUseCase: SetDashboardItemDashChecklistsUseCase,
    private val setDashboardItemDashResponsiblesUseCase: SetDashboardItemDashResponsiblesUseCase,
    private val getRegionsListUseCase: GetRegionsListUseCase,
    private val getChecklistsListUseCase: GetChecklistsListUseCase,
    private val getResponsiblesListUseCase: GetResponsiblesListUseCase,
    private val getFirstDashboardUseCase: GetFirstDashboardUseCase,
    private val getChartBarByIdUseCase: GetChartBarByIdUseCase,
    private val getChartDonutByIdUseCase: GetChartDonutByIdUseCase,
    private val getChartGaugeByIdUseCase: GetChartGaugeByIdUseCase,
    private val getChartNumberByIdUseCase: GetChartNumberByIdUseCase,
    private val getChartComboByIdUseCase: GetChartComboByIdUseCase,
) : ViewModel() {

    // Log tag used by every Log call in this class, including the calls made inside the inner
    // converters.
    val TAG = "NewDashboard"

    // Loading state and result of the dashboards update
    internal val _dashboardsLoading = MutableStateFlow<UiResult<Boolean>>(UiResult.Empty)
    // This flow is assigned directly, so it is the same instance as _dashboardsLoading. It stays
    // Empty until fetchDashBoards sets it to Loading and then to the converted updated flag.
    val dashboardsLoading: StateFlow<UiResult<Boolean>> = _dashboardsLoading


    // State of the first dashboard to be shown
    private val _firstDashboardFlow = MutableStateFlow<UiResult<Dashboard>>(UiResult.Empty)
    // Only getFirstDashboard writes this flow, so it stays Empty until that method is called.
    val firstDashboardFlow: StateFlow<UiResult<Dashboard>> get() = _firstDashboardFlow

    // Stats for dashboard filters
    private val _filterStates = MutableStateFlow<UiResult<DashboardFilter>>(UiResult.Empty)
    // Only getDashboardFilters fills this flow. The date and period setters below write through
    // use cases and never touch it, so it shows their changes only after it is reloaded.
    val filterStatesReadOnly: StateFlow<UiResult<DashboardFilter>> get() = _filterStates

    // State for regions filter items
    private val _itemDashRegions = MutableStateFlow<UiResult<List<ItemDash>>>(UiResult.Empty)
    // Only getItemDashRegions fills this flow. Neither setItemDashRegions overload nor
    // clearAndSetItemDashRegions updates it.
    val itemDashRegionsFlow: StateFlow<UiResult<List<ItemDash>>> get() = _itemDashRegions

    // State for checklists filter items
    private val _itemDashChecklists = MutableStateFlow<UiResult<List<ItemDash>>>(UiResult.Empty)
    // Only getItemDashChecklists fills this flow. The checklist setters do not update it.
    val itemDashChecklistsFlow: StateFlow<UiResult<List<ItemDash>>> get() = _itemDashChecklists

    // State for responsibles filter items
    internal val _itemDashResponsibles = MutableStateFlow<UiResult<List<ItemDash>>>(UiResult.Empty)
    // Only getItemDashResponsibles fills this flow. The responsible setters do not update it.
    val itemDashResponsiblesFlow: StateFlow<UiResult<List<ItemDash>>> get() = _itemDashResponsibles

    // Stats for charts
    internal val _chartBarData = MutableStateFlow<UiResult<ChartBar>>(UiResult.Empty)
    // The bar, column and line charts all load through GetChartBarByIdUseCase into ChartBar. They
    // differ only in which flow gets the result, so each can hold a different chart at the same
    // time.
    val chartBar: StateFlow<UiResult<ChartBar>> = _chartBarData

    // Only getChartColumn writes this flow.
    internal val _chartColumnData = MutableStateFlow<UiResult<ChartBar>>(UiResult.Empty)
    val chartColumn: StateFlow<UiResult<ChartBar>> = _chartColumnData

    // Only getChartLine writes this flow.
    private val _chartLineData = MutableStateFlow<UiResult<ChartBar>>(UiResult.Empty)
    val chartLine: StateFlow<UiResult<ChartBar>> = _chartLineData

    // Only getChartDonut writes this flow.
    internal val _chartDonutData = MutableStateFlow<UiResult<ChartDonut>>(UiResult.Empty)
    val chartDonutReadOnly: StateFlow<UiResult<ChartDonut>> get() = _chartDonutData

    // Only getChartGauge writes this flow.
    internal val _chartGaugeData = MutableStateFlow<UiResult<ChartGauge>>(UiResult.Empty)
    val chartGaugeReadOnly: StateFlow<UiResult<ChartGauge>> get() = _chartGaugeData

    // Only getChartNumber writes this flow.
    private val _chartNumberData = MutableStateFlow<UiResult<ChartNumber>>(UiResult.Empty)
    val chartNumber: StateFlow<UiResult<ChartNumber>> get() = _chartNumberData

    // Only getChartCombo writes this flow.
    internal val _chartComboData = MutableStateFlow<UiResult<ChartCombo>>(UiResult.Empty)
    val chartCombo: StateFlow<UiResult<ChartCombo>> get() = _chartComboData

    // Stats for general system color
    internal val _systemColor = MutableStateFlow<UiResult<String>>(UiResult.Empty)
    // Holds the systemColor string from GetUserSystemColorUseCase once getSystemColor has run.
    val systemColorFlow: StateFlow<UiResult<String>> get() = _systemColor


    // Writes 0 to the start date, the end date and the period position. Each setter launches its
    // own coroutine, so this method returns before any write finishes, and the three writes have
    // no set order among themselves.
    fun resetFilters() {
        this.setDashboardStartDateFilter(0L)
        this.setDashboardEndDateFilter(0L)
        this.setDashboardFilterPeriodPosition(0)
    }

    // Returns one ItemDash per checklist in input order, and an empty list gives an empty list.
    // The id passes through its text form, so toInt throws NumberFormatException when that text is
    // not an Int, for example 3000000000.
    fun toChecklistItems(listInput: List<Checklist>): List<ItemDash> {
        return listInput.map {
            // Checklist items take the checklist id and are never selected. A null name becomes an
            // empty string.
            ItemDash(
                it.id.toString().toInt(),
                it.name ?: "",
                false
            )
        }
    }

    // Returns one unselected ItemDash per region in input order, with the name passed as it is.
    fun toRegionItems(listInput: List<Region>): List<ItemDash> {
        return listInput.map {
            // The id passes through toString and toInt as in toChecklistItems, so a value beyond
            // Int range throws.
            ItemDash(
                it.id.toString().toInt(),
                it.name,
                false
            )
        }
    }

    // Reads the id and name through getId and getName calls. The id then goes through the same
    // string-to-Int conversion as the other helpers.
    fun toResponsibleItems(listInput: List<Responsible2>): List<ItemDash> {
        return listInput.map {
            // Responsible items take the responsible id and start unselected.
            ItemDash(
                it.getId().toString().toInt(),
                it.getName(),
                false
            )
        }
    }

    // Updates the dashboards and publishes the result of the update
    fun fetchDashBoards() {
        Log.i(TAG, "DashboardsViewModel.fetchDashBoards")
        viewModelScope.launch {
            // The flow is set to UiResult.Loading before the use case runs, so observers see that state until
            // the first converted result is collected. Each later emission replaces the previous
            // value.
            _dashboardsLoading.value = UiResult.Loading
            // Only convertSuccess is defined in DashboardsFetchConverter, so ResultConverter
            // decides the UiResult for any result that is not a success.
            updateDashboardUseCase.execute(UpdateDashboardUseCase.Request)
                .map { DashboardsFetchConverter().convert(it) }
                .collect { _dashboardsLoading.value = it }
        }
    }

    // Returns the same ChartBar as ChartBarConverter but logs the response's chartBar on each
    // success. Only getChartBar uses it.
    inner class ChartBarLogConverter : ResultConverter<GetChartBarByIdUseCase.Response, ChartBar>() {
        override fun convertSuccess(input: GetChartBarByIdUseCase.Response): ChartBar {
            Log.i(TAG, "DashboardsViewModel.ChartBarConverter: ")
            Log.i(TAG, "input.chartBar: ${input.chartBar} ")
            return input.chartBar
        }
    }

    // Loads the bar chart data by id into its state flow
    fun getChartBar(idDashChart: Long) {
        Log.i(TAG, "DashboardsViewModel.getChartBar: ")
        viewModelScope.launch {
            // Each call resets the flow to Loading. If two calls overlap, both coroutines write
            // into this one flow, and whichever emits last decides the shown value.
            _chartBarData.value = UiResult.Loading
            // The chart id is wrapped in a Request, and each emitted result replaces the flow's
            // value.
            getChartBarByIdUseCase.execute(GetChartBarByIdUseCase.Request(idDashChart))
                .map { ChartBarLogConverter().convert(it) }
                .collect { _chartBarData.value = it }
        }
    }

    // Only getChartColumn uses this converter. It returns the response's chartBar unchanged and
    // logs nothing.
    inner class ChartBarConverter : ResultConverter<GetChartBarByIdUseCase.Response, ChartBar>() {
        override fun convertSuccess(input: GetChartBarByIdUseCase.Response): ChartBar {
            return input.chartBar
        }
    }

    // Loads the column chart data by id into its state flow
    fun getChartColumn(idDashChart: Long) {
        viewModelScope.launch {
            _chartColumnData.value = UiResult.Loading
            // Uses the same use case and request as getChartBar, so the same id gives the same
            // ChartBar. Only the target flow differs.
            getChartBarByIdUseCase.execute(GetChartBarByIdUseCase.Request(idDashChart))
                .map { ChartBarConverter().convert(it) }
                .collect { _chartColumnData.value = it }
        }
    }

    // Its body matches ChartBarConverter, and only getChartLine uses it.
    inner class ChartLineConverter : ResultConverter<GetChartBarByIdUseCase.Response, ChartBar>() {
        override fun convertSuccess(input: GetChartBarByIdUseCase.Response): ChartBar {
            return input.chartBar
        }
    }

    // Loads the line chart data by id into its state flow
    fun getChartLine(idDashChart: Long) {
        viewModelScope.launch {
            _chartLineData.value = UiResult.Loading
            // Uses the bar use case again, and the result is stored in _chartLineData.
            getChartBarByIdUseCase.execute(GetChartBarByIdUseCase.Request(idDashChart))
                .map { ChartLineConverter().convert(it) }
                .collect { _chartLineData.value = it }
        }
    }

    // Returns the response's chartDonut for getChartDonut.
    inner class ChartDonutConverter : ResultConverter<GetChartDonutByIdUseCase.Response, ChartDonut>() {
        override fun convertSuccess(input: GetChartDonutByIdUseCase.Response): ChartDonut {
            return input.chartDonut
        }
    }

    // Loads the donut chart data by id into its state flow
    fun getChartDonut(idDashChart: Long) {
        viewModelScope.launch {
            _chartDonutData.value = UiResult.Loading
            // The donut id goes into its own Request, and each converted result replaces
            // _chartDonutData.
            getChartDonutByIdUseCase.execute(GetChartDonutByIdUseCase.Request(idDashChart))
                .map { ChartDonutConverter().convert(it) }
                .collect { _chartDonutData.value = it }
        }
    }

    // Returns the response's chartGauge for getChartGauge.
    inner class ChartGaugeConverter : ResultConverter<GetChartGaugeByIdUseCase.Response, ChartGauge>() {
        override fun convertSuccess(input: GetChartGaugeByIdUseCase.Response): ChartGauge {
            return input.chartGauge
        }
    }

    // Loads the gauge chart data by id into its state flow
    fun getChartGauge(idDashChart: Long) {
        viewModelScope.launch {
            _chartGaugeData.value = UiResult.Loading
            // The gauge id goes into its own Request, and each converted result replaces
            // _chartGaugeData.
            getChartGaugeByIdUseCase.execute(GetChartGaugeByIdUseCase.Request(idDashChart))
                .map { ChartGaugeConverter().convert(it) }
                .collect { _chartGaugeData.value = it }
        }
    }

    // Logs the response's chartNumber on each success before returning it.
    inner class ChartNumberLogConverter : ResultConverter<GetChartNumberByIdUseCase.Response, ChartNumber>() {
        override fun convertSuccess(input: GetChartNumberByIdUseCase.Response): ChartNumber {
            Log.i(TAG, "DashboardsViewModel.ChartNumberConverter: ")
            Log.i(TAG, "input.chartNumber: ${input.chartNumber} ")
            return input.chartNumber
        }
    }

    // Loads the number chart data by id into its state flow
    fun getChartNumber(idDashChart: Long) {
        Log.i(TAG, "DashboardsViewModel.getChartNumber: ")
        viewModelScope.launch {
            _chartNumberData.value = UiResult.Loading
            // The number chart id is wrapped in a Request, and each converted result replaces
            // _chartNumberData.
            getChartNumberByIdUseCase.execute(GetChartNumberByIdUseCase.Request(idDashChart))
                .map { ChartNumberLogConverter().convert(it) }
                .collect { _chartNumberData.value = it }
        }
    }

    // Returns the response's chartCombo for getChartCombo.
    inner class ChartComboConverter : ResultConverter<GetChartComboByIdUseCase.Response, ChartCombo>() {
        override fun convertSuccess(input: GetChartComboByIdUseCase.Response): ChartCombo {
            return input.chartCombo
        }
    }

    // Loads the combination chart data by id into its state flow
    fun getChartCombo(idDashChart: Long) {
        viewModelScope.launch {
            _chartComboData.value = UiResult.Loading
            // The combo id goes into its own Request, and each converted result replaces
            // _chartComboData.
            getChartComboByIdUseCase.execute(GetChartComboByIdUseCase.Request(idDashChart))
                .map { ChartComboConverter().convert(it) }
                .collect { _chartComboData.value = it }
        }
    }

    // Logs the response's dashboard on each success before returning it.
    inner class FirstDashboardConverter : ResultConverter<GetFirstDashboardUseCase.Response, Dashboard>() {
        override fun convertSuccess(input: GetFirstDashboardUseCase.Response): Dashboard {
            Log.i(TAG, "DashboardsViewModel.FirstDashboardConverter")
            Log.i(TAG, "input.dashboard: ${input.dashboard}")
            return input.dashboard
        }
    }

    // Load the first dashboard that should be shown
    fun getFirstDashboard() {
        Log.i(TAG, "DashboardsViewModel.getFirstDashboard")
        viewModelScope.launch {
            Log.i(TAG, "DashboardsViewModel.getFirstDashboard.viewModelScope.launch ")
            _firstDashboardFlow.value = UiResult.Loading
            // This logs the UiResult.Loading value just assigned, which is the pending state and not a
            // dashboard.
            Log.i(TAG, "_firstDashboardFlow.value: ${_firstDashboardFlow.value} ")
            // Unlike the chart loaders, the Request here takes no id, so the dashboard to load is
            // chosen by the use case.
            getFirstDashboardUseCase.execute(GetFirstDashboardUseCase.Request)
                .map { FirstDashboardConverter().convert(it) }
                .collect { _firstDashboardFlow.value = it }
        }
    }

    // Reuses toRegionItems, so every region arrives in the menu unselected whatever was chosen
    // before.
    inner class RegionsConverter : ResultConverter<GetRegionsListUseCase.Response, List<ItemDash>>() {
        override fun convertSuccess(input: GetRegionsListUseCase.Response): List<ItemDash> {
            return toRegionItems(input.regions)
        }
    }

    // Load regions filter menu items for dashboards global filter
    fun getItemDashRegions() {
        viewModelScope.launch {
            _itemDashRegions.value = UiResult.Loading
            // The Request takes no arguments, and each converted list replaces _itemDashRegions.
            getRegionsListUseCase.execute(GetRegionsListUseCase.Request)
                .map { RegionsConverter().convert(it) }
                .collect { _itemDashRegions.value = it }
        }
    }

    // Reuses toChecklistItems, so checklist items arrive unselected and a null name becomes an
    // empty string.
    inner class ChecklistsConverter : ResultConverter<GetChecklistsListUseCase.Response, List<ItemDash>>() {
        override fun convertSuccess(input: GetChecklistsListUseCase.Response): List<ItemDash> {
            return toChecklistItems(input.checklists)
        }
    }

    // Load checklists filter menu items for dashboards global filter
    fun getItemDashChecklists() {
        viewModelScope.launch {
            _itemDashChecklists.value = UiResult.Loading
            // The Request takes no arguments, and each converted list replaces
            // _itemDashChecklists.
            getChecklistsListUseCase.execute(GetChecklistsListUseCase.Request)
                .map { ChecklistsConverter().convert(it) }
                .collect { _itemDashChecklists.value = it }
        }
    }

    // Reuses toResponsibleItems, so responsible items arrive unselected.
    inner class ResponsiblesConverter : ResultConverter<GetResponsiblesListUseCase.Response, List<ItemDash>>() {
        override fun convertSuccess(input: GetResponsiblesListUseCase.Response): List<ItemDash> {
            return toResponsibleItems(input.responsibles)
        }
    }

    // Load responsibles filter menu items for dashboards global filter
    fun getItemDashResponsibles() {
        viewModelScope.launch {
            _itemDashResponsibles.value = UiResult.Loading
            // The Request takes no arguments, and each converted list replaces
            // _itemDashResponsibles.
            getResponsiblesListUseCase.execute(GetResponsiblesListUseCase.Request)
                .map { ResponsiblesConverter().convert(it) }
                .collect { _itemDashResponsibles.value = it }
        }
    }

    // Returns the response's systemColor string.
    inner class SystemColorConverter : ResultConverter<GetUserSystemColorUseCase.Response, String>() {
        override fun convertSuccess(input: GetUserSystemColorUseCase.Response): String {
            return input.systemColor
        }
    }

    // load general system color for dashboards
    fun getSystemColor() {
        viewModelScope.launch {
            _systemColor.value = UiResult.Loading
            // Unlike the other use cases, execute is called here with no request.
            getSystemColorUseCase.execute()
                .map { SystemColorConverter().convert(it) }
                .collect { _systemColor.value = it }
        }
    }

    // Returns the response's dashboardFilter as the value for _filterStates.
    inner class DashboardFiltersConverter : ResultConverter<GetDashboardFiltersUseCase.Response, DashboardFilter>() {
        override fun convertSuccess(input: GetDashboardFiltersUseCase.Response): DashboardFilter {
            return input.dashboardFilter
        }
    }

    // Load the stored dashboards filter (period position and dates)
    fun getDashboardFilters() {
        viewModelScope.launch {
            _filterStates.value = UiResult.Loading
            // The Request takes no arguments, and each converted filter replaces _filterStates.
            getDashboardFiltersUseCase.execute(GetDashboardFiltersUseCase.Request)
                .map { DashboardFiltersConverter().convert(it) }
                .collect { _filterStates.value = it }
        }
    }

    // Set start date filter
    fun setDashboardStartDateFilter(startDate: Long) {
        // Collecting with no action runs the use case to completion. Nothing is published, and
        // _filterStates keeps its old value until getDashboardFilters runs again.
        viewModelScope.launch {
            setDashboardStartDateFilterUseCase.execute(SetDashboardStartDateFilterUseCase.Request(startDate)).collect()
        }
    }

    // Set end date filter
    fun setDashboardEndDateFilter(endDate: Long) {
        // Works like setDashboardStartDateFilter, but for the end date.
        viewModelScope.launch {
            setDashboardEndDateFilterUseCase.execute(SetDashboardEndDateFilterUseCase.Request(endDate)).collect()
        }
    }

    // Set period filter position
    fun setDashboardFilterPeriodPosition(filterPeriodPosition: Int) {
        // The position is passed as given, with no range check here.
        viewModelScope.launch {
            setDashboardFilterPeriodPositionUseCase.execute(SetDashboardFilterPeriodPositionUseCase.Request(filterPeriodPosition)).collect()
        }
    }

    // Logs and returns the response's updated flag, which becomes the Boolean in
    // dashboardsLoading.
    inner class DashboardsFetchConverter : ResultConverter<UpdateDashboardUseCase.Response, Boolean>() {
        override fun convertSuccess(input: UpdateDashboardUseCase.Response): Boolean {
            Log.i(TAG, "fetchDashBoards Result.Success ->: ${input.updated}")
            return input.updated
        }
    }

    // Set the regions from the database; no state flow is changed
    fun setItemDashRegions() {
        viewModelScope.launch {
            // The Request takes no arguments. The flow is collected only to run the use case, and
            // the regions flow is not refreshed.
            setDashboardItemDashRegionsFromDatabaseUseCase.execute(SetDashboardItemDashRegionsFromDatabaseUseCase.Request).collect()
        }
    }

    // Set the checklists from the database; no state flow is changed
    fun setItemDashChecklists() {
        viewModelScope.launch {
            // Collected only to run the use case, so the checklists flow is not refreshed.
            setDashboardItemDashChecklistsFromDatabaseUseCase.execute(SetDashboardItemDashChecklistsFromDatabaseUseCase.Request).collect()
        }
    }

    // Set the responsibles from the database; no state flow is changed
    fun setItemDashResponsibles() {
        viewModelScope.launch {
            // Collected only to run the use case, so the responsibles flow is not refreshed.
            setDashboardItemDashResponsiblesFromDatabaseUseCase.execute(SetDashboardItemDashResponsiblesFromDatabaseUseCase.Request).collect()
        }
    }

    // Set the given regions
    fun setItemDashRegions(itemDashRegions: List<ItemDash>?) {
        viewModelScope.launch {
            // The list, which may be null, goes into the Request as given.
            setDashboardItemDashRegionsUseCase.execute(SetDashboardItemDashRegionsUseCase.Request(itemDashRegions)).collect()
        }
    }

    // Set the given checklists
    fun setItemDashChecklists(itemDashChecklists: List<ItemDash>?) {
        viewModelScope.launch {
            // The list, which may be null, goes into the Request as given.
            setDashboardItemDashChecklistsUseCase.execute(SetDashboardItemDashChecklistsUseCase.Request(itemDashChecklists)).collect()
        }
    }

    // Set the given responsibles
    fun setItemDashResponsibles(itemDashResponsibles: List<ItemDash>?) {
        viewModelScope.launch {
            // The list, which may be null, goes into the Request as given.
            setDashboardItemDashResponsiblesUseCase.execute(SetDashboardItemDashResponsiblesUseCase.Request(itemDashResponsibles)).collect()
        }
    }

    // Unselect the given checklist items and set them
    fun clearAndSetItemDashChecklists(itemDashChecklists: List<ItemDash>?) {
        // Changes the caller's ItemDash objects in place, so anything else holding them also sees
        // them unselected. A null list skips the loop, and setItemDashChecklists is still called
        // with null.
        itemDashChecklists?.forEach { it.setSelected(false) }
        setItemDashChecklists(itemDashChecklists)
    }

    // Unselect the given region items and set them
    fun clearAndSetItemDashRegions(itemDashRegions: List<ItemDash>?) {
        // Unselects the items in place before the same list is stored, and a null list is passed
        // through.
        itemDashRegions?.forEach { it.setSelected(false) }
        setItemDashRegions(itemDashRegions)
    }

    // Unselect the given responsible items and set them
    fun clearAndSetItemDashResponsibles(itemDashResponsibles: List<ItemDash>?) {
        // Unselects the items in place before the same list is stored, and a null list is passed
        // through.
        itemDashResponsibles?.forEach { it.setSelected(false) }
        setItemDashResponsibles(itemDashResponsibles)
    }

}
