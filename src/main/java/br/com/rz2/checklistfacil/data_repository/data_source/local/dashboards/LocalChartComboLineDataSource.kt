/*
 * Stores combo-chart lines under the combo-combo id passed to save. The parent lookup streams
 * single ChartComboLine values, not lists, just as the lookup by the line's own id does.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartComboLine
import kotlinx.coroutines.flow.Flow

interface LocalChartComboLineDataSource {

    fun save(chartComboLine: ChartComboLine, chartComboComboId : Long): Long

    fun getById(id: Long): Flow<ChartComboLine>

    fun getByChartComboComboId(id: Long): Flow<ChartComboLine>

    fun clearAll()
}
