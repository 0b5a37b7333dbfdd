/*
 * Stores the points of a combo-chart bar under the bar id passed to save. Looking points up by
 * that bar id streams a whole List on each emission, while lookup by a point's own id streams
 * single points.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartComboBarPoint
import kotlinx.coroutines.flow.Flow

interface LocalChartComboBarPointDataSource {

    fun save(chartComboBarPoint : ChartComboBarPoint, chartComboBarId: Long): Long

    fun getById(id: Long): Flow<ChartComboBarPoint>

    fun getByChartComboBarId(chartComboBarId: Long): Flow<List<ChartComboBarPoint>>

    fun clearAll()
}
