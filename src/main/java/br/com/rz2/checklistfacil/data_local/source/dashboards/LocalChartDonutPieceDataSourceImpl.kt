/*
 * Adapts ChartDonutPieceDao to LocalChartDonutPieceDataSource, converting between
 * ChartDonutPieceEntity rows and ChartDonutPiece models. A piece belongs to a donut chart through
 * a chartDonutId that the model itself does not hold. For that reason save takes the id as a
 * separate argument, and lookups by donut return converted lists from the DAO's flow.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutPieceEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutPieceDataSource
import app.dashboard.ChartDonutPiece
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartDonutPieceDataSourceImpl(
        private val chartDonutPieceDao: ChartDonutPieceDao
) : LocalChartDonutPieceDataSource {
    override fun clearAll() {
        chartDonutPieceDao.clearAll()
    }

    override fun getByChartDonutId(id: Long): Flow<List<ChartDonutPiece>> {
        // Two maps are nested here. The outer one transforms each emitted list and the inner one
        // converts every entity in it, so an empty list stays empty.
        return chartDonutPieceDao.getByChartDonutId(id).map { list -> list.map(::convertFromEntitiy) }
    }

    override fun getById(id: Long): Flow<ChartDonutPiece> = chartDonutPieceDao.getById(id).map(::convertFromEntitiy)

    override fun save(chartDonutPiece: ChartDonutPiece, chartDonutId: Long): Long = chartDonutPieceDao.insert(convertToEntity(chartDonutPiece, chartDonutId))

    private fun convertFromEntitiy(model: ChartDonutPieceEntity): ChartDonutPiece =
            ChartDonutPiece(
                    model.id,
                    model.name,
                    model.value
            )

    /**
     * The parent chartDonutId is written into the entity here because ChartDonutPiece has no field
     * for it. Reading back through convertFromEntitiy drops it again, and a null piece id becomes
     * 0.
     */
    private fun convertToEntity(model: ChartDonutPiece, chartDonutId: Long): ChartDonutPieceEntity =
            ChartDonutPieceEntity(
                    model.id ?: 0,
                    chartDonutId,
                    model.name,
                    model.value
            )

}
