package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ia.r
import com.microsoft.clarity.vb.n
import com.microsoft.clarity.vb.o
import com.microsoft.clarity.vb.p
import com.microsoft.clarity.vb.q
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One flow backs each chart kind, each filter menu, the first dashboard and the system color.
 * Every flow starts as b.d, moves to b.b_2 when its loader is called, and then holds converted
 * results.
 */
class DashboardsViewModel(
    private val updateDashboardUseCase: q,
    private val getSystemColorUseCase: com.microsoft.clarity.gc.a,
    private val getDashboardFiltersUseCase: com.microsoft.clarity.vb.f,
    private val setDashboardStartDateFilterUseCase: p,
    private val setDashboardEndDateFilterUseCase: com.microsoft.clarity.vb.h,
    private val setDashboardFilterPeriodPositionUseCase: com.microsoft.clarity.vb.i,
    private val setDashboardItemDashRegionsFromDatabaseUseCase: com.microsoft.clarity.vb.l,
    private val setDashboardItemDashChecklistsFromDatabaseUseCase: com.microsoft.clarity.vb.j,
    private val setDashboardItemDashResponsiblesFromDatabaseUseCase: n,
    private val setDashboardItemDashRegionsUseCase: com.microsoft.clarity.vb.m,
    private val setDashboardItemDashChecklistsUseCase: com.microsoft.clarity.vb.k,
    private val setDashboardItemDashResponsiblesUseCase: o,
    private val getRegionsListUseCase: com.microsoft.clarity.ec.a,
    private val getChecklistsListUseCase: com.microsoft.clarity.ub.a,
    private val getResponsiblesListUseCase: com.microsoft.clarity.fc.a,
    private val getFirstDashboardUseCase: com.microsoft.clarity.vb.g,
    private val getChartBarByIdUseCase: com.microsoft.clarity.vb.a,
    private val getChartDonutByIdUseCase: com.microsoft.clarity.vb.c,
    private val getChartGaugeByIdUseCase: com.microsoft.clarity.vb.d,
    private val getChartNumberByIdUseCase: com.microsoft.clarity.vb.e,
    private val getChartComboByIdUseCase: com.microsoft.clarity.vb.b,
) : ViewModel() {

    val TAG = "NewDashboard"

    // Loading state and result of the dashboards update
    private val _dashboardsLoading = MutableStateFlow<b<Boolean>>(b.d)
    val dashboardsLoading: StateFlow<b<Boolean>> = _dashboardsLoading


    // State of the first dashboard to be shown
    private val _firstDashboardFlow = MutableStateFlow<b<com.microsoft.clarity.ia.o>>(b.d)
    val firstDashboardFlow: StateFlow<b<com.microsoft.clarity.ia.o>> get() = _firstDashboardFlow

    // Stats for dashboard filters
    private val _filterStates = MutableStateFlow<b<com.microsoft.clarity.ia.p>>(b.d)
    val filterStatesReadOnly: StateFlow<b<com.microsoft.clarity.ia.p>> get() = _filterStates

    // State for regions filter items
    private val _itemDashRegions = MutableStateFlow<b<List<r>>>(b.d)
    val itemDashRegionsFlow: StateFlow<b<List<r>>> get() = _itemDashRegions

    // State for checklists filter items
    private val _itemDashChecklists = MutableStateFlow<b<List<r>>>(b.d)
    val itemDashChecklistsFlow: StateFlow<b<List<r>>> get() = _itemDashChecklists

    // State for responsibles filter items
    private val _itemDashResponsibles = MutableStateFlow<b<List<r>>>(b.d)
    val itemDashResponsiblesFlow: StateFlow<b<List<r>>> get() = _itemDashResponsibles

    // Stats for charts
    private val _chartBarData = MutableStateFlow<b<com.microsoft.clarity.ia.a>>(b.d)
    val chartBar: StateFlow<b<com.microsoft.clarity.ia.a>> = _chartBarData

    private val _chartColumnData = MutableStateFlow<b<com.microsoft.clarity.ia.a>>(b.d)
    val chartColumn: StateFlow<b<com.microsoft.clarity.ia.a>> = _chartColumnData

    private val _chartLineData = MutableStateFlow<b<com.microsoft.clarity.ia.a>>(b.d)
    val chartLine: StateFlow<b<com.microsoft.clarity.ia.a>> = _chartLineData

    private val _chartDonutData = MutableStateFlow<b<com.microsoft.clarity.ia.j>>(b.d)
    val chartDonutReadOnly: StateFlow<b<com.microsoft.clarity.ia.j>> get() = _chartDonutData

    private val _chartGaugeData = MutableStateFlow<b<com.microsoft.clarity.ia.l>>(b.d)
    val chartGaugeReadOnly: StateFlow<b<com.microsoft.clarity.ia.l>> get() = _chartGaugeData

    private val _chartNumberData = MutableStateFlow<b<com.microsoft.clarity.ia.n>>(b.d)
    val chartNumber: StateFlow<b<com.microsoft.clarity.ia.n>> get() = _chartNumberData

    private val _chartComboData = MutableStateFlow<b<com.microsoft.clarity.ia.d>>(b.d)
    val chartCombo: StateFlow<b<com.microsoft.clarity.ia.d>> get() = _chartComboData

    // Stats for general system color
    private val _systemColor = MutableStateFlow<b<String>>(b.d)
    val systemColorFlow: StateFlow<b<String>> get() = _systemColor


    fun resetFilters() {
        // Zero is passed for both dates and for the period position. What the use cases do with a
        // zero value is decided beyond this class, so this method does not itself define "no
        // filter".
        this.setDashboardStartDateFilter(0L)
        this.setDashboardEndDateFilter(0L)
        this.setDashboardFilterPeriodPosition(0)
    }

    fun toChecklistItems(listInput: List<com.microsoft.clarity.ha.a>): List<r> {
        return listInput.map {
            // Checklist items always get id 0 and are never selected. A null name becomes an empty
            // string, so any lookup by id cannot tell checklists apart.
            r(
                0L,
                it.z() ?: "",
                false
            )
        }
    }

    fun toRegionItems(listInput: List<com.microsoft.clarity.na.a>): List<r> {
        return listInput.map {
            r(
                it.a().toString().toLong(),
                it.b(),
                false
            )
        }
    }

    fun toResponsibleItems(listInput: List<com.microsoft.clarity.oa.a>): List<r> {
        return listInput.map {
            // Responsible items also always get id 0 and start unselected. Only the name taken
            // from b() tells them apart.
            r(
                0L,
                it.b(),
                false
            )
        }
    }

    // Updates the dashboards and publishes the result of the update
    fun fetchDashBoards() {
        Log.i(TAG, "DashboardsViewModel.fetchDashBoards")
        // Calling this again starts a second coroutine without cancelling the first. Both
        // collectors write to the same flow, so results can interleave.
        viewModelScope.launch {
            // The flow is set to b.b_2 before the use case runs, so observers see that state until
            // the first converted result is collected. Each later emission replaces the previous
            // value.
            _dashboardsLoading.value = b.b_2
            updateDashboardUseCase.execute(q.a)
                .map { DashboardsFetchConverter().convert(it) }
                .collect { _dashboardsLoading.value = it }
        }
    }

    // This converter matches ChartBarConverter except for the logging. Only getChartBar uses it;
    // column and line use converters without logging.
    inner class ChartBarLogConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.a.b, com.microsoft.clarity.ia.a>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.a.b): com.microsoft.clarity.ia.a {
            Log.i(TAG, "DashboardsViewModel.ChartBarConverter: ")
            Log.i(TAG, "input.chartBar: ${input.a()} ")
            return input.a()
        }
    }

    // Loads the bar chart data by id into its state flow
    fun getChartBar(idDashChart: Long) {
        Log.i(TAG, "DashboardsViewModel.getChartBar: ")
        viewModelScope.launch {
            // Each chart loader starts a new coroutine on every call and does not cancel the
            // earlier one. Two calls with different ids can both write here, and the last emission
            // wins whatever order the calls came in.
            _chartBarData.value = b.b_2
            getChartBarByIdUseCase.execute(com.microsoft.clarity.vb.a.a_2(idDashChart))
                .map { ChartBarLogConverter().convert(it) }
                .collect { _chartBarData.value = it }
        }
    }

    inner class ChartBarConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.a.b, com.microsoft.clarity.ia.a>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.a.b): com.microsoft.clarity.ia.a {
            return input.a()
        }
    }

    // Loads the column chart data by id into its state flow
    fun getChartColumn(idDashChart: Long) {
        viewModelScope.launch {
            _chartColumnData.value = b.b_2
            // Column charts use the same use case and request type as bar charts, but store the
            // result in a separate flow. A column load never overwrites the bar state, and a bar
            // load never overwrites the column state.
            getChartBarByIdUseCase.execute(com.microsoft.clarity.vb.a.a_2(idDashChart))
                .map { ChartBarConverter().convert(it) }
                .collect { _chartColumnData.value = it }
        }
    }

    inner class ChartLineConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.a.b, com.microsoft.clarity.ia.a>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.a.b): com.microsoft.clarity.ia.a {
            return input.a()
        }
    }

    // Loads the line chart data by id into its state flow
    fun getChartLine(idDashChart: Long) {
        viewModelScope.launch {
            _chartLineData.value = b.b_2
            // Line charts also load through the bar chart use case. Only the target flow differs
            // from getChartBar and getChartColumn.
            getChartBarByIdUseCase.execute(com.microsoft.clarity.vb.a.a_2(idDashChart))
                .map { ChartLineConverter().convert(it) }
                .collect { _chartLineData.value = it }
        }
    }

    inner class ChartDonutConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.c.b, com.microsoft.clarity.ia.j>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.c.b): com.microsoft.clarity.ia.j {
            return input.a()
        }
    }

    // Loads the donut chart data by id into its state flow
    fun getChartDonut(idDashChart: Long) {
        viewModelScope.launch {
            _chartDonutData.value = b.b_2
            getChartDonutByIdUseCase.execute(com.microsoft.clarity.vb.c.a(idDashChart))
                .map { ChartDonutConverter().convert(it) }
                .collect { _chartDonutData.value = it }
        }
    }

    inner class ChartGaugeConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.d.b, com.microsoft.clarity.ia.l>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.d.b): com.microsoft.clarity.ia.l {
            return input.a()
        }
    }

    // Loads the gauge chart data by id into its state flow
    fun getChartGauge(idDashChart: Long) {
        viewModelScope.launch {
            _chartGaugeData.value = b.b_2
            getChartGaugeByIdUseCase.execute(com.microsoft.clarity.vb.d.a(idDashChart))
                .map { ChartGaugeConverter().convert(it) }
                .collect { _chartGaugeData.value = it }
        }
    }

    inner class ChartNumberLogConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.e.b, com.microsoft.clarity.ia.n>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.e.b): com.microsoft.clarity.ia.n {
            Log.i(TAG, "DashboardsViewModel.ChartNumberConverter: ")
            Log.i(TAG, "input.chartNumber: ${input.a()} ")
            return input.a()
        }
    }

    // Loads the number chart data by id into its state flow
    fun getChartNumber(idDashChart: Long) {
        Log.i(TAG, "DashboardsViewModel.getChartNumber: ")
        viewModelScope.launch {
            _chartNumberData.value = b.b_2
            getChartNumberByIdUseCase.execute(com.microsoft.clarity.vb.e.a(idDashChart))
                .map { ChartNumberLogConverter().convert(it) }
                .collect { _chartNumberData.value = it }
        }
    }

    inner class ChartComboConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.b.b_2, com.microsoft.clarity.ia.d>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.b.b_2): com.microsoft.clarity.ia.d {
            return input.a()
        }
    }

    // Loads the combination chart data by id into its state flow
    fun getChartCombo(idDashChart: Long) {
        viewModelScope.launch {
            _chartComboData.value = b.b_2
            getChartComboByIdUseCase.execute(com.microsoft.clarity.vb.b.a(idDashChart))
                .map { ChartComboConverter().convert(it) }
                .collect { _chartComboData.value = it }
        }
    }

    inner class FirstDashboardConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.vb.g.b, com.microsoft.clarity.ia.o>() {
        override fun convertSuccess(input: com.microsoft.clarity.vb.g.b): com.microsoft.clarity.ia.o {
            Log.i(TAG, "DashboardsViewModel.FirstDashboardConverter")
            Log.i(TAG, "input.dashboard: ${input.a()}")
            return input.a()
        }
    }

    // Load the first dashboard that should be shown
    fun getFirstDashboard() {
        Log.i(TAG, "DashboardsViewModel.getFirstDashboard")
        viewModelScope.launch {
            Log.i(TAG, "DashboardsViewModel.getFirstDashboard.viewModelScope.launch ")
            _firstDashboardFlow.value = b.b_2
            // This logs the b.b_2 value just assigned, which is the pending state and not a
            // dashboard.
            Log.i(TAG, "_firstDashboardFlow.value: ${_firstDashboardFlow.value} ")
            getFirstDashboardUseCase.execute(com.microsoft.clarity.vb.g.a)
                .map { FirstDashboardConverter().convert(it) }
                .collect { _firstDashboardFlow.value = it }
        }
    }

    inner class RegionsConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.ec.a.b, List<r>>() {
        override fun convertSuccess(input: com.microsoft.clarity.ec.a.b): List<r> {
            // The region list is mapped through toRegionItems. A non-numeric region id therefore
            // fails the whole conversion, not just that item.
            return toRegionItems(input.a())
        }
    }

    // Load regions filter menu items for dashboards global filter
    fun getItemDashRegions() {
        viewModelScope.launch {
            _itemDashRegions.value = b.b_2
            getRegionsListUseCase.execute(com.microsoft.clarity.ec.a.a_2)
                .map { RegionsConverter().convert(it) }
                .collect { _itemDashRegions.value = it }
        }
    }

    inner class ChecklistsConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.ub.a.b, List<r>>() {
        override fun convertSuccess(input: com.microsoft.clarity.ub.a.b): List<r> {
            return toChecklistItems(input.a())
        }
    }

    // Load checklists filter menu items for dashboards global filter
    fun getItemDashChecklists() {
        viewModelScope.launch {
            _itemDashChecklists.value = b.b_2
            getChecklistsListUseCase.execute(com.microsoft.clarity.ub.a.a_2)
                .map { ChecklistsConverter().convert(it) }
                .collect { _itemDashChecklists.value = it }
        }
    }

    inner class ResponsiblesConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.fc.a.b, List<r>>() {
        override fun convertSuccess(input: com.microsoft.clarity.fc.a.b): List<r> {
            return toResponsibleItems(input.a())
        }
    }

    // Load responsibles filter menu items for dashboards global filter
    fun getItemDashResponsibles() {
        viewModelScope.launch {
            _itemDashResponsibles.value = b.b_2
            getResponsiblesListUseCase.execute(com.microsoft.clarity.fc.a.a_2)
                .map { ResponsiblesConverter().convert(it) }
                .collect { _itemDashResponsibles.value = it }
        }
    }

    inner class SystemColorConverter : com.microsoft.clarity.b9.a<com.microsoft.clarity.gc.a.b, String>() {
        override fun convertSuccess(input: com.microsoft.clarity.gc.a.b): String {
            return input.a()
        }
    }

    // load general system color for dashboards
    fun getSystemColor() {
        viewModelScope.launch {
            _systemColor.value = b.b_2
            getSystemColorUseCase.execute(com.microsoft.clarity.gc.a.a_2)
                .map { SystemColorConverter().convert(it) }
                .collect { _systemColor.value = it }
        }
    }

    // Set start date filter
    fun setDashboardStartDateFilter(startDate: Long) {
        viewModelScope.launch {
            // collect() with no arguments runs the use case flow to completion and discards what
            // it emits. Nothing here updates _filterStates, and no failure is surfaced to the UI.
            setDashboardStartDateFilterUseCase.execute(p.a(startDate)).collect()
        }
    }

    // Set end date filter
    fun setDashboardEndDateFilter(endDate: Long) {
        viewModelScope.launch {
            setDashboardEndDateFilterUseCase.execute(com.microsoft.clarity.vb.h.a(endDate)).collect()
        }
    }

    // Set period filter position
    fun setDashboardFilterPeriodPosition(filterPeriodPosition: Int) {
        viewModelScope.launch {
            setDashboardFilterPeriodPositionUseCase.execute(com.microsoft.clarity.vb.i.a(filterPeriodPosition)).collect()
        }
    }

    // Turns the update result into a Boolean for dashboardsLoading. The handling of non-success
    // results comes from the b9.a base class.
    inner class DashboardsFetchConverter : com.microsoft.clarity.b9.a<q.b, Boolean>() {
        override fun convertSuccess(input: q.b): Boolean {
            Log.i(TAG, "fetchDashBoards Result.Success ->: ${input.a()}")
            return input.a()
        }
    }

    // Set the regions from the database; no state flow is changed
    fun setItemDashRegions() {
        viewModelScope.launch {
            setDashboardItemDashRegionsFromDatabaseUseCase.execute(com.microsoft.clarity.vb.l.a).collect()
        }
    }

    // Set the checklists from the database; no state flow is changed
    fun setItemDashChecklists() {
        viewModelScope.launch {
            setDashboardItemDashChecklistsFromDatabaseUseCase.execute(com.microsoft.clarity.vb.j.a).collect()
        }
    }

    // Set the responsibles from the database; no state flow is changed
    fun setItemDashResponsibles() {
        viewModelScope.launch {
            setDashboardItemDashResponsiblesFromDatabaseUseCase.execute(n.a).collect()
        }
    }

    // Set the given regions
    fun setItemDashRegions(itemDashRegions: List<r>?) {
        viewModelScope.launch {
            // A null list is passed through unchanged. How null is treated is up to the use case.
            setDashboardItemDashRegionsUseCase.execute(com.microsoft.clarity.vb.m.a(itemDashRegions)).collect()
        }
    }

    // Set the given checklists
    fun setItemDashChecklists(itemDashChecklists: List<r>?) {
        viewModelScope.launch {
            setDashboardItemDashChecklistsUseCase.execute(com.microsoft.clarity.vb.k.a(itemDashChecklists)).collect()
        }
    }

    // Set the given responsibles
    fun setItemDashResponsibles(itemDashResponsibles: List<r>?) {
        viewModelScope.launch {
            setDashboardItemDashResponsiblesUseCase.execute(o.a(itemDashResponsibles)).collect()
        }
    }

    // Unselect the given checklist items and set them
    fun clearAndSetItemDashChecklists(itemDashChecklists: List<r>?) {
        // The items are changed in place. Any other holder of these same r objects, such as a list
        // already emitted from itemDashChecklistsFlow, sees the deselection too. A null list skips
        // the loop but is still passed to the setter.
        itemDashChecklists?.forEach { it.d(false) }
        setItemDashChecklists(itemDashChecklists)
    }

    // Unselect the given region items and set them
    fun clearAndSetItemDashRegions(itemDashRegions: List<r>?) {
        // This deselects in place before saving, the same as the checklists version. A region list
        // shared with a collector changes immediately.
        itemDashRegions?.forEach { it.d(false) }
        setItemDashRegions(itemDashRegions)
    }

    // Unselect the given responsible items and set them
    fun clearAndSetItemDashResponsibles(itemDashResponsibles: List<r>?) {
        // This deselects in place, then saves. A null list is still forwarded as null.
        itemDashResponsibles?.forEach { it.d(false) }
        setItemDashResponsibles(itemDashResponsibles)
    }

}
