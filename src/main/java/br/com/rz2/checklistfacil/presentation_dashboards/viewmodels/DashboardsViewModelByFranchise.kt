/*
 * Builds cold flows that load franchise dashboards, checklists, the first dashboard and chart
 * data, each running its use case on Dispatchers.IO. Each public method calls a use case, converts
 * every response and returns the flow for the caller to collect. The chart methods first build a
 * request body map from a ChartDashboard. Nested emitter classes wrap a downstream collector and
 * apply the same converters to values cast to an outside response type. Sink classes write the
 * values they collect into matching LiveData fields.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ia.a
import com.microsoft.clarity.ia.l
import com.microsoft.clarity.ia.n
import com.microsoft.clarity.ia.o
import com.microsoft.clarity.ia.r
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Takes use cases for checklists, the active franchise group, its dashboards, the first dashboard,
 * and line and number charts. It also takes one that supplies the end date sent with line chart
 * requests.
 */
class DashboardsViewModel(
    private val getAllChecklistsUseCase: GetAllChecklistsUseCase,
    private val getEndTimeFrameDateUseCase: GetEndTimeFrameDateUseCase,
    private val getActiveFranchiseGroupIdUseCase: GetActiveFranchiseGroupIdUseCase,
    private val getAllDashboardsByFranchiseIdUseCase: GetAllDashboardsByFranchiseIdUseCase,
    private val getFirstDashboardUseCase: GetFirstDashboardUseCase,
    private val getChartLineUseCase: GetChartLineUseCase,
    private val getChartNumberUseCase: GetChartNumberUseCase
) : ViewModel() {

    /**
     * Log tag used by getFirstDashboardFlow and FirstDashboardEmitter.
     */
    val TAG = "DashboardsViewModel"

    /**
     * Only ItemDashRegionsSink writes this field. dashRegionsState returns this same mutable
     * object.
     */
    private val _dashRegionsState = MutableLiveData<b<List<r?>>>()
    val dashRegionsState get() = _dashRegionsState

    /**
     * Only ItemDashChecklistsSink writes this field.
     */
    private val _dashItemChecklistsState = MutableLiveData<b<List<r?>>>()
    val dashItemChecklistsState get() = _dashItemChecklistsState

    /**
     * Only FirstDashboardSink writes this field, and it accepts a null value.
     */
    private val _firstDashboardState = MutableLiveData<b<o?>?>()
    val firstDashboardState get() = _firstDashboardState

    /**
     * Only ChartLineSink writes this field, and it can store null.
     */
    private val _chartLineState = MutableLiveData<b<a?>?>()
    val chartLineState get() = _chartLineState

    /**
     * Only ChartNumberSink writes this field.
     */
    private val _chartNumberState = MutableLiveData<b<n?>?>()
    val chartNumberState get() = _chartNumberState

    private val _chartGaugeState = MutableLiveData<b<l?>?>()
    val chartGaugeState get() = _chartGaugeState

    /**
     * Resolves the active franchise group id first. For each id emitted, it runs
     * getAllDashboardsByFranchiseIdUseCase and converts those responses. flatMapConcat finishes
     * one inner flow before starting the next, so results keep the order of the ids.
     */
    fun getAllDashboardsByFranchiseIdFlow(): Flow<b<List<r?>>> {
        return getActiveFranchiseGroupIdUseCase.invoke()
            .flatMapConcat {
                getAllDashboardsByFranchiseIdUseCase(it)
                    .map { response ->
                        ItemDashRegionsConverter().convert(response)
                    }
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Converts each checklist response to the same list type that the regions flow emits.
     */
    fun getAllChecklistsFlow(): Flow<b<List<r?>>> {
        return getAllChecklistsUseCase()
            .map { response ->
                ItemDashChecklistsConverter().convert(response)
            }.flowOn(Dispatchers.IO)
    }

    /**
     * Logs each raw response before converting it. The dashboard id is passed to the use case as a
     * String.
     */
    fun getFirstDashboardFlow(dashboardId: String): Flow<b<o?>> {
        return getFirstDashboardUseCase(dashboardId)
            .map { response ->
                Log.i(
                    TAG,
                    "DashboardsViewModel.getFirstDashboard.viewModelScope.launch.getFirstDashboardUseCase "
                )
                Log.i(TAG, "_result: $response")

                FirstDashboardConverter().convert(response)
            }.flowOn(Dispatchers.IO)
    }

    fun getChartLine(chartLine: ChartDashboard): Flow<b<a?>> {
        // The body is built when this method is called, not when the returned flow is collected.
        val body: MutableMap<String?, Any?> = mutableMapOf()
        body["widgetType"] = chartLine.widget_type
        body["frequencyId"] = chartLine.frequency_id
        body["needResults"] = chartLine.need_results
        body["periodTime"] = chartLine.period_time
        // The end date comes from getEndTimeFrameDateUseCase at the moment of the call, while
        // beginDate comes from the chart itself.
        body["endDate"] = getEndTimeFrameDateUseCase()
        body["beginDate"] = chartLine.beginDate
        // Every line chart request sends the same fixed areaId.
        body["areaId"] = "DESIGN"

        return getChartLineUseCase(body)
            .map { response ->
                ChartLineConverter().convert(response)
            }.flowOn(Dispatchers.IO)
    }

    fun getChartNumber(chartNumber: ChartDashboard): Flow<b<n?>> {
        // Unlike the line chart body, this one has no period or dates, only the widget type,
        // frequency, needResults and areaId.
        val body: MutableMap<String?, Any?> = mutableMapOf()
        body["widgetType"] = chartNumber.widget_type
        body["frequencyId"] = chartNumber.frequency_id
        body["needResults"] = chartNumber.need_results
        body["areaId"] = "DESIGN"

        return getChartNumberUseCase(body)
            .map { response ->
                ChartNumberConverter().convert(response)
            }.flowOn(Dispatchers.IO)
    }

    // <editor-fold desc="Inner subclasses to Flows">
    internal class ItemDashRegionsEmitter<T>(
        private val collector: FlowCollector<b<List<r?>>>,
        private val model: DashboardsViewModel
    ) : FlowCollector<T> {
        /**
         * Casts each value to the outside response type before converting it, so a value of any
         * other class throws ClassCastException.
         */
        override suspend fun emit(value: T) {
            collector.emit(
                ItemDashRegionsConverter().convert(value as com.microsoft.clarity.qb.b)
            )
        }
    }

    /**
     * Collector that stores each value in _dashRegionsState. The generic cast checks only the
     * outer class, because type arguments are erased.
     */
    internal class ItemDashRegionsSink<T>(private val model: DashboardsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            publishItemDashRegions(value as b<List<r?>>)
        }

        suspend fun publishItemDashRegions(value: b<List<r?>>) {
            // LiveData.setValue throws when it is not called on the main thread, so this sink must
            // be collected there.
            model._dashRegionsState.value = value
        }
    }

    /**
     * Adapter flow that does nothing until collected. collect then collects source through an
     * emitter that converts each value and passes it downstream.
     */
    internal class ItemDashChecklistsFlow(
        private val source: Flow<Any?>,
        private val model: DashboardsViewModel
    ) : Flow<b<List<r?>>> {
        override suspend fun collect(
            collector: FlowCollector<b<List<r?>>>
        ) {
            source.collect(
                ItemDashChecklistsEmitter(collector, model)
            )
        }

        class ItemDashChecklistsEmitter<T>(
            private val collector: FlowCollector<b<List<r?>>>,
            private val model: DashboardsViewModel
        ) : FlowCollector<T> {
            /**
             * Casts to the outside response type, then converts and forwards each value. A value
             * of another class throws ClassCastException.
             */
            override suspend fun emit(value: T) {
                collector.emit(
                    ItemDashChecklistsConverter().convert(value as com.microsoft.clarity.qb.b)
                )
            }
        }
    }

    /**
     * Collector that stores each value in _dashItemChecklistsState and must run on the main
     * thread.
     */
    internal class ItemDashChecklistsSink<T>(private val model: DashboardsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            publishItemDashChecklists(value as b<List<r?>>)
        }

        suspend fun publishItemDashChecklists(value: b<List<r?>>) {
            model._dashItemChecklistsState.value = value
        }
    }

    /**
     * Adapter flow that converts each source value into a first dashboard result when collected.
     */
    internal class FirstDashboardFlow(
        private val source: Flow<Any?>,
        private val model: DashboardsViewModel
    ) : Flow<b<o?>> {
        override suspend fun collect(collector: FlowCollector<b<o?>>) {
            source.collect(
                FirstDashboardEmitter(collector, model)
            )
        }

        class FirstDashboardEmitter<T>(
            private val collector: FlowCollector<b<o?>>,
            private val model: DashboardsViewModel
        ) : FlowCollector<T> {
            /**
             * Logs the raw value before the cast and conversion, the same way
             * getFirstDashboardFlow does.
             */
            override suspend fun emit(value: T) {
                Log.i(
                    model.TAG,
                    "DashboardsViewModel.getFirstDashboard.viewModelScope.launch.getFirstDashboardUseCase "
                )
                Log.i(model.TAG, "_result: $value")

                collector.emit(
                    FirstDashboardConverter().convert(value as com.microsoft.clarity.qb.b)
                )
            }
        }
    }

    /**
     * Collector that stores each value in _firstDashboardState and must run on the main thread.
     */
    internal class FirstDashboardSink<T>(private val model: DashboardsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            publishFirstDashboard(value as b<o?>)
        }

        suspend fun publishFirstDashboard(value: b<o?>) {
            model._firstDashboardState.value = value
        }
    }

    /**
     * Adapter flow that converts each source value with ChartLineConverter when collected.
     */
    internal class ChartLineFlow(
        private val source: Flow<Any?>,
        private val model: DashboardsViewModel
    ) : Flow<b<a?>> {
        override suspend fun collect(collector: FlowCollector<b<a?>>) {
            source.collect(
                ChartLineEmitter(collector, model)
            )
        }

        class ChartLineEmitter<T>(
            private val collector: FlowCollector<b<a?>>,
            private val model: DashboardsViewModel
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(
                    ChartLineConverter().convert(value as com.microsoft.clarity.qb.b)
                )
            }
        }
    }

    internal class ChartLineSink<T>(private val model: DashboardsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Unlike the other sinks, this cast allows null, so a null value is stored in
            // _chartLineState as it is.
            publishLineChart(value as b<a?>?)
        }

        suspend fun publishLineChart(value: b<a?>?) {
            model._chartLineState.value = value
        }
    }

    /**
     * Adapter flow that converts each source value with ChartNumberConverter when collected.
     */
    internal class ChartNumberFlow(
        private val source: Flow<Any?>,
        private val model: DashboardsViewModel
    ) : Flow<b<n?>> {
        override suspend fun collect(collector: FlowCollector<b<n?>>) {
            source.collect(
                ChartNumberEmitter(collector, model)
            )
        }

        class ChartNumberEmitter<T>(
            private val collector: FlowCollector<b<n?>>,
            private val model: DashboardsViewModel
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(
                    ChartNumberConverter().convert(value as com.microsoft.clarity.qb.b)
                )
            }
        }
    }

    /**
     * Collector that stores each value in _chartNumberState and must run on the main thread.
     */
    internal class ChartNumberSink<T>(private val model: DashboardsViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            publishChartNumber(value as b<n?>)
        }

        suspend fun publishChartNumber(value: b<n?>) {
            model._chartNumberState.value = value
        }
    }

    /**
     * Adapter flow that converts each source value with ChartGaugeConverter when collected.
     */
    internal class ChartGaugeFlow(
        private val source: Flow<Any?>,
        private val model: DashboardsViewModel
    ) : Flow<b<l?>> {
        override suspend fun collect(collector: FlowCollector<b<l?>>) {
            source.collect(
                ChartGaugeEmitter(collector, model)
            )
        }

        class ChartGaugeEmitter<T : Any?>(private val collector: FlowCollector<b<l?>>, private val model: DashboardsViewModel) : FlowCollector<T> {
            /**
             * Casts to the outside response type before converting, so a value of another class
             * throws ClassCastException.
             */
            override suspend fun emit(value: T) {
                collector.emit(
                    ChartGaugeConverter().convert(value as com.microsoft.clarity.qb.b)
                )
            }
        }
    }
    // </editor-fold>
}
