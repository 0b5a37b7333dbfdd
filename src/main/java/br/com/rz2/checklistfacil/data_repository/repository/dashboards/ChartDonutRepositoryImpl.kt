/*
 * Keeps donut charts in local storage, with the chart itself in one local source and its pieces in
 * another, linked by the chart's id. Saving writes the chart first and uses the id it returns to
 * store each piece. Reading rebuilds a ChartDonut from the chart record plus a snapshot of its
 * pieces. Fetching from the web only passes the remote flow through and saves nothing.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import dashboards.ChartDonutRepository
import app.dashboard.ChartDonut
import app.dashboard.ChartDonutPiece
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutPieceDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartDonutDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ChartDonutRepositoryImpl constructor(
    private val localChartDonutDataSource: LocalChartDonutDataSource,
    private val localChartDonutPieceDataSource: LocalChartDonutPieceDataSource,
    private val remoteChartDonutDataSource: RemoteChartDonutDataSource
) : ChartDonutRepository {

    private fun savePiece(piece: ChartDonutPiece, chartDonutId: Long) {
        localChartDonutPieceDataSource.save(piece, chartDonutId)
    }

    /**
     * A null list saves nothing. Pieces are written one by one in list order, with no check for
     * duplicates.
     */
    private fun savePieces(pieces: List<ChartDonutPiece>?, chartDonutId: Long) {
        pieces?.forEach { piece ->
            savePiece(piece, chartDonutId)
        }
    }

    /**
     * Both stores are cleared, so no pieces are left behind for charts that are gone.
     */
    override fun clearAll() {
        localChartDonutDataSource.clearAll()
        localChartDonutPieceDataSource.clearAll()
    }

    override fun getById(id: Long): Flow<ChartDonut> {
        // For each chart the flow emits, the pieces are read once with first(). A change to the
        // pieces alone does not emit a new chart. Pieces are looked up by the id passed in, not by
        // the emitted chart's id.
        return localChartDonutDataSource.getById(id).map {
            ChartDonut(
                id = it.id,
                type = it.type,
                title = it.title,
                date= it.date,
                pieces = getChartDonutPieces(id).first().toMutableList(),
                locked = it.locked
            )
        }
    }

    fun getChartDonutPieces(chartDonutId: Long): Flow<List<ChartDonutPiece>> {
        return localChartDonutPieceDataSource.getByChartDonutId(chartDonutId)
    }

    override fun getFromWeb(id: Long): Flow<ChartDonut> {
        return remoteChartDonutDataSource.get(id)
    }

    /**
     * This is a cold flow, so nothing is written until it is collected. It emits the new chart id
     * once.
     */
    override fun save(chartDonut: ChartDonut): Flow<Long> = flow {
        val chartId = localChartDonutDataSource.save(chartDonut)

        savePieces(
            pieces = chartDonut.pieces,
            chartDonutId = chartId
        )

        emit(chartId)
    }
}
