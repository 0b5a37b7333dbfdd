/*
 * Stores combo-chart bars under the combo-combo id given to save. Both lookups stream single
 * ChartComboBar values rather than lists, so a lookup by parent is not typed as a collection.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartComboBar
import kotlinx.coroutines.flow.Flow

interface LocalChartComboBarDataSource {

    fun save(chartComboBar : ChartComboBar, chartComboComboId: Long): Long

    fun getById(id: Long): Flow<ChartComboBar>

    fun getByComboComboId(id: Long): Flow<ChartComboBar>

    fun clearAll()
}
