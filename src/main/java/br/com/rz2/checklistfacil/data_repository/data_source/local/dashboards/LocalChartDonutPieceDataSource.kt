/*
 * Stores donut pieces under the donut id passed to save. Lookup by donut id streams a List of
 * pieces on each emission, while lookup by a piece's own id streams single values.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartDonutPiece
import kotlinx.coroutines.flow.Flow

interface LocalChartDonutPieceDataSource {

    fun save(chartDonutPiece: ChartDonutPiece, chartDonutId: Long): Long

    fun getById(id: Long): Flow<ChartDonutPiece>

    fun getByChartDonutId(id: Long): Flow<List<ChartDonutPiece>>

    fun clearAll()
}
