/*
 * Stores combo-combo entries under the chart combo id given to save. Both the lookup by own id and
 * the lookup by parent id stream single ChartComboCombo values, not lists.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartComboCombo
import kotlinx.coroutines.flow.Flow

interface LocalChartComboComboDataSource {

    fun save(chartComboCombo : ChartComboCombo, chartComboId: Long): Long

    fun getById(id: Long): Flow<ChartComboCombo>

    fun getByChartComboId(id: Long): Flow<ChartComboCombo>

    fun clearAll()
}
