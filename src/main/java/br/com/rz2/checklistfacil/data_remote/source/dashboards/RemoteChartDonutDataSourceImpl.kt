/*
 * Builds a dashboard donut chart by calling the remote service with the session's token, period
 * and filter ids, then mapping the returned payload to app-level models. get reads each session
 * value once and hands the payload to convertChartDashboard, which maps the slices through
 * convertChartDonutPieces and convertChartDonutPiece.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartDonutApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartDonutPieceApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartDonutService
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource
import app.dashboard.ChartDonut
import app.dashboard.ChartDonutPiece
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings

class RemoteChartDonutDataSourceImpl(
    private val chartDonutService: ChartDonutService,
    private val sessionRepository: SessionSettings
) : RemoteChartDonutDataSource {

    /**
     * This is a cold flow: the session reads and the request run again on every collection, and
     * each run emits exactly one chart.
     */
    override fun get(id: Long): Flow<ChartDonut> = flow {
        val authorizationToken = sessionRepository.loggedUserAuthorizationToken.first()
        // A missing period, start or end is sent as an empty string rather than null.
        val periodType = sessionRepository.period.first() ?: ""
        val startPeriod = sessionRepository.startPeriod.first() ?: ""
        val endPeriod = sessionRepository.endPeriod.first() ?: ""

        val regionItemIds = sessionRepository.regionItemDashIds.first()
        val userItemIds = sessionRepository.userItemDashIds.first()
        val checklistItemIds = sessionRepository.checklistItemDashIds.first()

        // The id reaches Int through its decimal string, so 42L is sent as 42, while an id above
        // Int.MAX_VALUE throws NumberFormatException. Filter lists are passed in region,
        // checklist, user order. The safe call also sends a null response to the default branch.
        val result = chartDonutService.get(authorizationToken, id.toString().toInt(), periodType, startPeriod, endPeriod, regionItemIds, checklistItemIds, userItemIds)?.payload
        if (result == null) {
            // No payload: emit a chart built entirely from default values
            this.emit(
                ChartDonut()
            )
        } else {
            this.emit(convertChartDashboard(result))
        }
    }

    fun convertChartDonutPieces(model: ChartDonutApiModel): List<ChartDonutPiece> {
        val pieces = mutableListOf<ChartDonutPiece>()
        // A null piece list gives an empty result, and the slices keep the payload's order.
        model.pieces?.forEach { data ->
            pieces.add(convertChartDonutPiece(data))
        }
        return pieces.toList()
    }

    fun convertChartDonutPiece(chartDonutPieceApiModel: ChartDonutPieceApiModel): ChartDonutPiece {
        // The id goes through its string form into a Long, which throws if that form is not a
        // whole number.
        return ChartDonutPiece(
            chartDonutPieceApiModel.id.toString().toLong(),
            chartDonutPieceApiModel.name,
            chartDonutPieceApiModel.value
        )
    }

    fun convertChartDashboard(model: ChartDonutApiModel): ChartDonut {
        return ChartDonut(
            model.id.toString().toLong(),
            model.type,
            model.title,
            model.date,
            convertChartDonutPieces(model).toMutableList(),
            model.locked
        )
    }
}
