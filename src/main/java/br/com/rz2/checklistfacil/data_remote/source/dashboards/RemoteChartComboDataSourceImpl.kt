/*
 * Fetches one combo chart, a bar series plus a line series, from the remote chart service and maps
 * its response into dashboard domain models. get reads the auth token and dashboard filters from
 * the session settings, calls the service, and passes the payload down through the convert
 * functions from chart to combo to bar or line to points. Each collection of the returned flow
 * emits exactly one chart.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboBarApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboBarPointApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboComboApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboLineApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboLinePointApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartComboService
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartComboDataSource
import app.dashboard.ChartCombo
import app.dashboard.ChartComboBar
import app.dashboard.ChartComboBarPoint
import app.dashboard.ChartComboCombo
import app.dashboard.ChartComboLine
import app.dashboard.ChartComboLinePoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings

/**
 * Holds no state of its own beyond the injected service and session settings.
 */
class RemoteChartComboDataSourceImpl(
    private val chartComboService: ChartComboService,
    private val sessionRepository: SessionSettings
) : RemoteChartComboDataSource {

    /**
     * A null bar model still yields a bar, with id 0, null title and no points. The id passes
     * through its string form, so a value of 7 becomes "7" and then 7L.
     */
    private fun convertChartComboBar(model: ChartComboBarApiModel?): ChartComboBar =
        ChartComboBar(
            id = model?.id?.toString()?.toLong() ?: 0L,
            title = model?.title,
            points = convertChartComboBarPoints(model)
        )

    /**
     * The point id is required here, since it is read without a null check.
     */
    private fun convertChartComboBarPoint(model: ChartComboBarPointApiModel): ChartComboBarPoint =
        ChartComboBarPoint(
            id = model.id.toString().toLong(),
            name = model.name,
            value = model.value
        )

    /**
     * A null model or null points list gives an empty list, and toList hands back a read-only
     * copy.
     */
    private fun convertChartComboBarPoints(model: ChartComboBarApiModel?): List<ChartComboBarPoint> {
        val list = mutableListOf<ChartComboBarPoint>()
        model?.points?.forEach { point -> list.add(convertChartComboBarPoint(point)) }
        return list.toList()
    }

    /**
     * A missing title becomes an empty string, and a null bar or line still produces an empty bar
     * or line.
     */
    private fun convertChartComboCombo(model: ChartComboComboApiModel?): ChartComboCombo =
        ChartComboCombo(
            id = model?.id.toString().toLong(),
            title = model?.title ?: "",
            chartComboBar = convertChartComboBar(model?.bar),
            chartComboLine = convertChartComboLine(model?.line)
        )

    /**
     * The line keeps its points as a mutable list, unlike the bar.
     */
    private fun convertChartComboLine(model: ChartComboLineApiModel?): ChartComboLine =
        ChartComboLine(
            id = model?.id?.toString()?.toLong() ?: 0L,
            title = model?.title,
            points = convertChartComboLinePoints(model).toMutableList()
        )

    private fun convertChartComboLinePoint(model: ChartComboLinePointApiModel): ChartComboLinePoint =
        ChartComboLinePoint(
            id = model.id.toString().toLong(),
            name = model.name,
            value = model.value
        )

    private fun convertChartComboLinePoints(model: ChartComboLineApiModel?): List<ChartComboLinePoint> {
        val list = mutableListOf<ChartComboLinePoint>()
        model?.points?.forEach { point -> list.add(convertChartComboLinePoint(point)) }
        return list.toList()
    }

    /**
     * Public mapping for the top-level payload; only the nested combo goes through the nullable
     * path.
     */
    fun convertChartDashboard(model: ChartComboApiModel): ChartCombo =
        ChartCombo(
            id = model.id.toString().toLong(),
            type = model.type,
            title = model.title,
            date = model.date,
            chartComboCombo = convertChartComboCombo(model.combo),
            locked = model.locked
        )

    /**
     * Each session value is read once with first(), so later changes to the settings do not affect
     * this request. Missing period values are sent as empty strings, and the chart id must fit in
     * an Int for toInt to succeed.
     */
    override fun get(id: Long): Flow<ChartCombo> = flow {
        val token = sessionRepository.loggedUserAuthorizationToken.first()
        val period = sessionRepository.period.first() ?: ""
        val dataInicial = sessionRepository.startPeriod.first() ?: ""
        val dataFinal = sessionRepository.endPeriod.first() ?: ""

        val filiais = sessionRepository.regionItemDashIds.first()
        val usuarios = sessionRepository.userItemDashIds.first()
        val tipos = sessionRepository.checklistItemDashIds.first()

        chartComboService.get(
            authorization = token,
            chartId = id.toString().toInt(),
            period = period,
            periodStart = dataInicial,
            periodEnd = dataFinal,
            regionIds = filiais,
            usersIds = usuarios,
            checklistIds = tipos
        )?.payload?.let { model ->
            val chartPayload = convertChartDashboard(model)
            // If the response or its payload is null, a default ChartCombo is emitted instead, so
            // collectors always receive one value.
            emit(chartPayload)
        } ?: emit(ChartCombo())
    }
}
