/*
 * Stores the points of a combo-chart line under the line id given to save. Lookup by that line id
 * streams a List on each emission, while lookup by a point's own id streams single points.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartComboLinePoint
import kotlinx.coroutines.flow.Flow

interface LocalChartComboLinePointDataSource {

    fun save(chartComboLinePoint: ChartComboLinePoint, chartComboLineId : Long): Long

    fun getById(id: Long): Flow<ChartComboLinePoint>

    fun getByChartComboLineId(id: Long): Flow<List<ChartComboLinePoint>>

    fun clearAll()
}
