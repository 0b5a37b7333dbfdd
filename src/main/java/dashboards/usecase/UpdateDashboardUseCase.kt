/*
 * Fetches the dashboard from the web, stores it, then goes through its items and fetches and
 * stores each chart's data with the repository that matches the item's type. The Get…ByIdUseCase
 * classes read those charts back by id. Charts are fetched one after another in item order. A
 * chart whose fetch yields nothing is skipped, and the Response does not change because of it.
 */
package dashboards.usecase

import app.dashboard.Dashboard
import app.usecase.UseCase
import br.com.rz2.checklistfacil.dashboards.utils.Constants
import br.com.rz2.checklistfacil.data_repository.repository.dashboards.ChartBarRepositoryImpl
import dashboards.ChartComboRepository
import dashboards.ChartDonutRepository
import dashboards.ChartGaugeRepository
import dashboards.ChartNumberRepository
import dashboards.DashboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Downloads the user's dashboard and the data of each of its charts, and stores them so the
 * screen reads them back by id. Emits true once everything is stored; a dashboard that the server
 * does not send leaves the stored one in place and emits false.
 */
class UpdateDashboardUseCase(
    configuration: UseCase.Configuration,
    private val dashboardRepository: DashboardRepository,
    private val chartBarRepository: ChartBarRepositoryImpl,
    private val chartComboRepository: ChartComboRepository,
    private val chartDonutRepository: ChartDonutRepository,
    private val chartGaugeRepository: ChartGaugeRepository,
    private val chartNumberRepository: ChartNumberRepository
) : UseCase<UpdateDashboardUseCase.Request, UpdateDashboardUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = flow {
        // firstOrNull keeps only the first emission, so an empty flow and a null first value both
        // lead to the false Response.
        val dashboard = dashboardRepository.getDashboardsFromWeb().firstOrNull()
        if (dashboard == null) {
            emit(Response(false))
            return@flow
        }
        // The dashboard is stored before any chart is fetched, so if a chart fetch or save throws,
        // the new dashboard is already stored and no Response is emitted.
        dashboardRepository.save(dashboard)
        saveCharts(dashboard)
        emit(Response(true))
    }

    /**
     * A null items list stores no charts, and items without an id are skipped. Example: items of
     * type bar, donut and one with a null id lead to two fetches and two saves.
     */
    private suspend fun saveCharts(dashboard: Dashboard) {
        dashboard.items?.forEach { item ->
            val id = item.id ?: return@forEach
            // A type that matches none of the branches falls through the when, and nothing is
            // fetched or stored for that item.
            when (item.type) {
                // Bar, column and line items all go to the bar repository. Each save returns a
                // Flow, and collect() is what runs it; without collect the chart would not be
                // stored.
                Constants.CHART_TYPE_BAR, Constants.CHART_TYPE_COLUMN, Constants.CHART_TYPE_LINE ->
                    chartBarRepository.getFromWeb(id).firstOrNull()
                        ?.let { chartBarRepository.save(it).collect() }
                Constants.CHART_TYPE_DONUT ->
                    chartDonutRepository.getFromWeb(id).firstOrNull()
                        ?.let { chartDonutRepository.save(it).collect() }
                Constants.CHART_TYPE_GAUGE ->
                    chartGaugeRepository.getFromWeb(id).firstOrNull()
                        ?.let { chartGaugeRepository.save(it).collect() }
                Constants.CHART_TYPE_NUMBER ->
                    chartNumberRepository.getFromWeb(id).firstOrNull()
                        ?.let { chartNumberRepository.save(it).collect() }
                Constants.CHART_TYPE_COMBO ->
                    chartComboRepository.getFromWeb(id).firstOrNull()
                        ?.let { chartComboRepository.save(it).collect() }
            }
        }
    }

    object Request : UseCase.Request

    /**
     * updated is true only when the dashboard has been stored and every item has been processed.
     */
    data class Response(val updated: Boolean) : UseCase.Response
}
